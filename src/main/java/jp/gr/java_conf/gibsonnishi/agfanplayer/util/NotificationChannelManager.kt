/*
 * Registers a notification channel with the system NotificationManager and skips the call on
 * releases without channels.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

object NotificationChannelManager {
    /**
     * Registers the channel. A null channel (API below 26) does nothing.
     */
    fun create(context: Context, channel: NotificationChannel?) {
        // createNotificationChannel exists only from API 26, hence the version check.
        if (channel == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }
}
