package jp.gr.java_conf.gibsonnishi.agfanplayer.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

object AndroidTV {
    /**
     * True when the app runs on a TV device (television UI mode).
     */
    fun isDirectToTV(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
}
