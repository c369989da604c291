package jp.gr.java_conf.gibsonnishi.agfanplayer.util

import java.util.TimeZone

object TimeZoneUtil {
    val tokyo: TimeZone = TimeZone.getTimeZone("Asia/Tokyo")
}
