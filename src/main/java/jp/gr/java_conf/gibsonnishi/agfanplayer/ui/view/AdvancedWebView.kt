/*
 * Wraps a WebView so that page lifecycle events reach one listener, and a JavaScript bridge is
 * registered before content first loads. The constructors install a WebViewClient. It sets
 * isLoadingPage to true when a page starts and back to false when it finishes. It forwards page
 * start, page finish (with the current title) and navigation decisions to onStateListener. Each
 * load override registers the bridge object once, under the name "_VideoEnabledWebView". When page
 * script calls notifyVideoEnd, the call is posted to the main looper. There it asks the stored
 * chrome client to hide its custom view, if setWebChromeClient received a
 * VideoEnabledWebChromeClient.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import jp.gr.java_conf.gibsonnishi.logger.Logger

abstract class AdvancedWebView : WebView {

    /**
     * Set only by setWebChromeClient. It stays null for any other client type, and then
     * notifyVideoEnd has no effect.
     */
    private var videoEnabledWebChromeClient: VideoEnabledWebChromeClient? = null
    /**
     * Guards the bridge registration so that repeated loads add it only once.
     */
    private var addedJavascriptInterface = false
    var onStateListener: OnStateListener? = null

    /**
     * True between onPageStarted and onPageFinished of the client installed below. The private
     * setter leaves those callbacks as the only writers.
     */
    var isLoadingPage: Boolean = false
        private set

    /**
     * Callbacks fired from the internal WebViewClient; the value returned by onUrlLoading becomes
     * the result of shouldOverrideUrlLoading.
     */
    interface OnStateListener {
        fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
        fun onPageFinished(title: String, url: String?)
        fun onUrlLoading(view: WebView?, title: String, url: String): Boolean
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initObservableWebView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initObservableWebView()
    }

    private fun initObservableWebView() {
        // Installed from every constructor; if a caller later replaces the client with
        // setWebViewClient, isLoadingPage and the listener stop receiving these events.
        setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Logger.d("onPageFinished url:$url")
                isLoadingPage = false
                if(onStateListener != null) {
                    // A null view gives an empty title, and so does a view whose title is null.
                    val title = view?.title ?: ""
                    onStateListener?.onPageFinished(title, url)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isLoadingPage = true
                onStateListener?.onPageStarted(view, url, favicon)
                Logger.d("onPageStarted url:$url")
            }

            // Returns true, which cancels the WebView's own load, only when the listener says so.
            // A null request URL or a missing listener lets the WebView load normally. The log
            // shows the page's current URL, not the requested one.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Logger.d("shouldOverrideUrlLoading url:" + this@AdvancedWebView.getUrl())
                var result = false

                val url = request?.url?.toString()
                if(url != null) {
                    if (onStateListener != null) {
                        val title = view?.title ?: ""
                        result = onStateListener?.onUrlLoading(view, title, url) ?: false
                    }
                }
                return result
            }
        })
    }

    override fun setWebChromeClient(client: WebChromeClient?) {
        // The safe cast keeps null for other client types, while super still receives the client
        // unchanged.
        videoEnabledWebChromeClient = client as? VideoEnabledWebChromeClient
        super.setWebChromeClient(client)
    }

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        // Every load entry point below registers the bridge first, so it is in place before the
        // content it loads runs.
        addJavascriptInterface()
        super.loadData(data, mimeType, encoding)
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
        addJavascriptInterface()
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    override fun loadUrl(url: String) {
        addJavascriptInterface()
        super.loadUrl(url)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        addJavascriptInterface()
        super.loadUrl(url, additionalHttpHeaders)
    }

    /**
     * Check whether the addJavascriptInterface() has already been called and call it if not.
     */
    private fun addJavascriptInterface() {
        if (!addedJavascriptInterface) {
            addJavascriptInterface(JavascriptInterface(), "_VideoEnabledWebView")
            addedJavascriptInterface = true
        }
    }

    /**
     * Inner so it can reach videoEnabledWebChromeClient; only the annotated method is callable
     * from page script.
     */
    inner class JavascriptInterface {
        @android.webkit.JavascriptInterface
        fun notifyVideoEnd()
        {
            Logger.d("GOT IT")
            // WebView calls bridge methods on a background thread, so the view work is posted to
            // the main looper.
            Handler(Looper.getMainLooper()).post {
                videoEnabledWebChromeClient?.onHideCustomView()
            }
        }
    }
}
