package jp.gr.java_conf.gibsonnishi.agfanplayer.util

import android.content.Context
import android.provider.Settings

object OverlayPermission {
    /**
     * True when the app may draw over other apps.
     */
    fun isGranted(context: Context): Boolean = Settings.canDrawOverlays(context)
}
