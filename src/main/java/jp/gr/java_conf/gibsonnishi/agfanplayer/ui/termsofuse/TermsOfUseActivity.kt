/*
 * Shows the terms of use in a WebView and lets the user agree or decline. onCreate wires store
 * state to the views: TermsRead enables the agree button, and Finish closes the screen and starts
 * the boot activity if the user agreed. When MissingWebViewDetector reports no usable WebView, the
 * WebView and agree button are hidden and decline becomes close. The error HTML is then fetched
 * from assets and shown through ErrorMessage.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings

import androidx.databinding.DataBindingUtil

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityTermsOfUseBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.MissingWebViewDetector
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.flux.observeLunchResumed
import jp.gr.java_conf.gibsonnishi.logger.Logger

class TermsOfUseActivity : DaggerAppCompatActivity() {
    companion object {
        fun intent(context: Context) = Intent(context, TermsOfUseActivity::class.java).apply {
            // NO_HISTORY keeps the screen out of the back stack once the user leaves it, and
            // SINGLE_TOP reuses an instance already on top.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }

    @Inject
    lateinit var storeProvider: StoreProvider
    private val store by lazy { storeProvider.get(this, TermsOfUseStore::class) }
    /**
     * The layout is set on first use of binding, which happens inside onCreate.
     */
    private val binding by lazy<ActivityTermsOfUseBinding> {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_terms_of_use
        )
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below API level O, the 0x30 bits of uiMode are cleared before the configuration is
            // applied.
            overrideConfiguration.uiMode = overrideConfiguration.uiMode and 0x30.inv()
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        store.stateTermsRead.observeLunchResumed(this) {
            binding.agreementButton.isEnabled = it
        }

        store.eventFinish.observeLunchResumed(this) {
            // Only a Finish of true, sent after agreeing, starts the boot activity, and declining
            // just closes this screen.
            finish()
            if (it) store.actionCreator.showMainActivity(this)
        }

        store.stateErrorMessage.observeLunchResumed(this) { content ->
            binding.webViewErrorMessage.setHtml(content)
        }

        binding.agreementButton.setOnClickListener {
            store.actionCreator.initialized()
        }
        binding.declineButton.setOnClickListener {
            store.actionCreator.decline()
        }

        // setup WebView
        if (MissingWebViewDetector.readyWebView(this)) {
            binding.webViewErrorLayout.visibility = View.GONE
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.loadWithOverviewMode = false
            binding.webView.settings.useWideViewPort = false
            try {
                val defaultUserAgent = WebSettings.getDefaultUserAgent(this)
                binding.webView.settings.userAgentString = defaultUserAgent
            } catch (e: Exception) {
                Logger.e(e)
            }
            binding.webView.loadUrl("file:///android_asset/firstboot.html")
            // Reaching the end of the page marks the terms as read, which enables the agree button
            // through stateTermsRead. The first lambda ignores scroll positions.
            binding.webView.setOnScrollEndListener({ _, _, _, _ -> }) { store.actionCreator.scrollState(true) }
        } else {
            binding.webView.visibility = View.GONE
            binding.webViewErrorLayout.visibility = View.VISIBLE
            binding.agreementButton.visibility = View.GONE
            binding.declineButton.setText(R.string.txt_close)
            binding.webViewErrorMessage.setOnUrlClickListener { _, uri ->
                store.actionCreator.showOpenAppStoreUrl(this, uri)
            }
            store.actionCreator.fetchWebViewErrorMessage("webview_error.html", assets)
        }
    }

    /**
     * Stops loading, clears history, matches and cache, detaches the chrome client and destroys
     * the WebView. All of this is skipped when no usable WebView was set up.
     */
    private fun releaseWebView() {
        if (MissingWebViewDetector.readyWebView(this)) {
            binding.webView.stopLoading()
            binding.webView.clearHistory()
            binding.webView.clearMatches()
            binding.webView.clearCache(true)
            binding.webView.webChromeClient = null
            binding.webView.destroy()
        }
    }

    override fun onDestroy() {
        releaseWebView()
        super.onDestroy()
    }
}
