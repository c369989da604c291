package jp.gr.java_conf.gibsonnishi.agfanplayer.util

import android.app.PendingIntent

object PendingIntentCompat {
    /**
     * FLAG_UPDATE_CURRENT with FLAG_IMMUTABLE, which API 31 and later require.
     */
    fun flagUpdateCurrent(): Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
}
