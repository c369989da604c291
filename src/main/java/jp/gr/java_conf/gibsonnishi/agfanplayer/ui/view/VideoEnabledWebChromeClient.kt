/*
 * Moves a page's fullscreen video into videoLayout and back. onShowCustomView hides the scroll
 * view and adds the video view, and onHideCustomView undoes that and notifies the WebView.
 * onBackPressed lets the host leave fullscreen first. isVideoFullscreen and the stored callback
 * keep the two paths in step.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.widget.NestedScrollView

/**
 * Shows a page's fullscreen video in videoLayout in place of nestedScrollView and reports each
 * switch to the toggled-fullscreen callback.
 */
open class VideoEnabledWebChromeClient(
    private val nestedScrollView: NestedScrollView,
    private val videoLayout: ViewGroup,
    private val videoProgressView: View?,
    webView: WebView
) : WebChromeClient() {

    /**
     * Guards onHideCustomView, so leaving fullscreen runs at most once per show.
     */
    private var isVideoFullscreen = false
    private var videoViewCallback: CustomViewCallback? = null
    /**
     * Optional; if none is set, the switches still happen but nothing is reported.
     */
    private var onToggledFullscreen: ((Boolean) -> Unit)? = null

    fun setOnToggledFullscreen(callback: (Boolean) -> Unit) {
        onToggledFullscreen = callback
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        isVideoFullscreen = true
        videoViewCallback = callback
        nestedScrollView.visibility = View.INVISIBLE
        videoLayout.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        videoLayout.visibility = View.VISIBLE
        onToggledFullscreen?.invoke(true)
    }

    override fun onHideCustomView() {
        // A hide with no video showing changes nothing and does not call the callback.
        if (!isVideoFullscreen) return
        isVideoFullscreen = false
        videoLayout.visibility = View.INVISIBLE
        videoLayout.removeAllViews()
        nestedScrollView.visibility = View.VISIBLE
        // Tells the WebView the custom view is gone, then clears the callback so a later hide
        // cannot call it twice.
        videoViewCallback?.onCustomViewHidden()
        videoViewCallback = null
        onToggledFullscreen?.invoke(false)
    }

    /**
     * A null videoProgressView falls back to WebChromeClient's default.
     */
    override fun getVideoLoadingProgressView(): View? = videoProgressView ?: super.getVideoLoadingProgressView()

    /**
     * Leaves fullscreen video if it is showing; true when back was handled here.
     */
    fun onBackPressed(): Boolean {
        if (!isVideoFullscreen) return false
        onHideCustomView()
        return true
    }
}
