/*
 * Sets a SimpleDateFormat's time zone and returns the same formatter, so setup can be chained.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext

import java.text.SimpleDateFormat
import java.util.TimeZone

fun SimpleDateFormat.timeZone(timeZone: TimeZone) = apply {
    this.timeZone = timeZone
}
