/*
 * Implements CalendarHelper with a time zone and locale fixed at construction. It creates
 * calendars in that zone and formats epoch milliseconds as compact dates or minute-precision
 * date-times.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.timeZone

class AppCalendar(
        private val timeZone: TimeZone,
        private var locale: Locale
) : CalendarHelper {

    override fun now(): Calendar = Calendar.getInstance(timeZone, locale)

    override fun now(timeZone: TimeZone, locale: Locale): Calendar {
        return Calendar.getInstance(timeZone, locale)
    }

    override fun dateFormat(timeInMillis: Long): String {
        // A new formatter is built on every call, so no formatter state is shared between calls.
        return SimpleDateFormat("yyyyMMdd", locale)
                .timeZone(timeZone)
                .format(timeInMillis)
    }

    override fun timeFormat(timeInMillis: Long): String {
        return SimpleDateFormat("yyyy/MM/dd HH:mm", locale)
                .timeZone(timeZone)
                .format(timeInMillis)
    }

    override fun localTimeFormat(timeInMillis: Long): String {
        // Uses the default locale and default time zone instead of the configured ones, so the
        // same instant can print differently from timeFormat.
        return SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                .timeZone(TimeZone.getDefault())
                .format(timeInMillis)
    }

    /**
     * Formats through timeFormat with the configured zone, not with the zone held by the given
     * calendar.
     */
    override fun toString(calendar: Calendar): String = timeFormat(calendar.timeInMillis)
}
