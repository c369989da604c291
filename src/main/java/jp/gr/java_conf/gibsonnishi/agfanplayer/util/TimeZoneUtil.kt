package jp.gr.java_conf.gibsonnishi.agfanplayer.util

import java.util.TimeZone

/** The station's time zone: its timetable and broadcast days are in Tokyo time. */
object TimeZoneUtil {
    val tokyo: TimeZone = TimeZone.getTimeZone("Asia/Tokyo")
}
