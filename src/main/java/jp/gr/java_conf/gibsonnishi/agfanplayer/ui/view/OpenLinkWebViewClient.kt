/*
 * Sends each navigation in the web view to an outside ACTION_VIEW activity instead of loading it
 * inline.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import jp.gr.java_conf.gibsonnishi.logger.Logger

class OpenLinkWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        try {
            view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Logger.e(e)
        }
        // True is returned even when no activity could open the link, so the WebView never
        // navigates by itself.
        return true
    }
}
