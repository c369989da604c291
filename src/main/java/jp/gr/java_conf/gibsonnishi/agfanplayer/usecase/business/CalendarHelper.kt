/*
 * Declares calendar creation and formatting operations. Its default methods build a 30-hour clock,
 * in which hours before 06:00 belong to the previous day, on top of now(timeZone, locale), and
 * parse "H:m" labels onto that day.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

interface CalendarHelper {
    fun now(): Calendar

    fun now(
        timeZone: TimeZone,
        locale: Locale
    ): Calendar

    /**
     * 現在の30時間表記を取得する
     */
    fun now30hs(): Calendar {
        val tokyo = this.now(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPANESE)
        // 0時以降は24時以降の計算を行う
        if (tokyo.get(Calendar.HOUR_OF_DAY) < 6) {
            tokyo.add(Calendar.DATE, -1)
        }
        return tokyo
    }

    fun dateFormat(timeInMillis: Long): String

    fun timeFormat(timeInMillis: Long): String

    fun localTimeFormat(timeInMillis: Long): String

    fun toString(calendar: Calendar): String

    fun timeInMillisTo(timeInMillis: Long): Calendar {
        // Uses now(), so the result keeps the implementation's zone and locale and only the
        // instant is replaced.
        return now().also {
            it.timeInMillis = timeInMillis
        }
    }

    /**
     * Sunday maps to 0 and Saturday to 6.
     */
    fun weekIndex(calendar: Calendar): Int {
        // Calendar.SUNDAY == 1 で返ってくるので1を引く
        return calendar.get(Calendar.DAY_OF_WEEK) - 1
    }

    /**
     * 時間のラベル文字列を元にCalendarを生成. "11:59"
     */
    fun convertTimeLabel30hs(timeString30hs: String): Calendar {
        // Hours above 23 are not clamped. On a lenient calendar, "25:30" rolls forward to 01:30 of
        // the day after the now30hs date.
        val hs = convertTimeLabelSplit30hs(timeString30hs)
        return now30hs().apply {
            this[Calendar.HOUR_OF_DAY] = hs[0]
            this[Calendar.MINUTE] = hs[1]
            this[Calendar.SECOND] = 0
        }
    }

    /**
     * @param timeString30hs 11:59
     */
    fun convertTimeLabelSplit30hs(timeString30hs: String): List<Int> {
        // A label without a colon throws IndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException.
        val times = timeString30hs.split(":")
        return arrayListOf<Int>(times[0].toInt(), times[1].toInt())
    }
}
