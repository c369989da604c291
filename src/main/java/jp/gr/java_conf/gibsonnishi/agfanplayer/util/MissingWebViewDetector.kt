package jp.gr.java_conf.gibsonnishi.agfanplayer.util

import android.app.Activity
import android.webkit.CookieManager

import jp.gr.java_conf.gibsonnishi.logger.Logger

object MissingWebViewDetector {
    /**
     * False when no WebView implementation can be loaded (for example while it is being updated),
     * in which case creating a WebView would throw.
     */
    fun readyWebView(activity: Activity): Boolean {
        return try {
            CookieManager.getInstance()
            true
        } catch (e: Exception) {
            Logger.e("WebView is missing: ${activity.javaClass.simpleName}", e)
            false
        }
    }
}
