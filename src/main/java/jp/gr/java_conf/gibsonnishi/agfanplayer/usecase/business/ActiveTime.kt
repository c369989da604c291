/*
 * Reports whether the current Tokyo time lies outside 03:00 to 16:00 of the same calendar day,
 * returning true outside that window.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import java.util.Calendar
import java.util.Locale
import javax.inject.Singleton
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.TimeZoneUtil
import jp.gr.java_conf.gibsonnishi.logger.Logger

@Singleton
class ActiveTime {
    fun isActive(): Boolean {
        val jpCalender = getJpCalender()
        val nowTime = jpCalender.time

        // スタート時間を設定
        jpCalender.set(Calendar.HOUR_OF_DAY, 3)
        jpCalender.set(Calendar.MINUTE, 0)
        jpCalender.set(Calendar.SECOND, 0)
        val timeStart = jpCalender.time

        // 終了時間を設定
        jpCalender.set(Calendar.HOUR_OF_DAY, 16)
        val timeEnd = jpCalender.time

        Logger.d("start < now < end: ${nowTime.after(timeStart) && nowTime.before(timeEnd)}")

        // スタート～終了の間以外で true
        return !(nowTime.after(timeStart) && nowTime.before(timeEnd))
    }

    private fun getJpCalender(): Calendar {
        return Calendar.getInstance(TimeZoneUtil.tokyo, Locale.JAPANESE)
    }
}
