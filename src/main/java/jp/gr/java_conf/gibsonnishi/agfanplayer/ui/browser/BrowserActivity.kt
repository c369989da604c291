/*
 * Hosts an in-app web view that loads either a URL or an HTML string passed in intent extras, with
 * a fade-in controller overlay for stop/reload and forward. onCreate first checks that the WebView
 * is available and sets isWebViewReady, which every later lifecycle override checks before
 * touching the lazily inflated binding. It then wires the listeners and a video-capable chrome
 * client that hides the app bar and system UI in fullscreen. Page start and finish callbacks keep
 * the refresh icon, progress bar and forward button in step with the WebView's loading and history
 * state. The companion builds the launching intents.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.activity_ktx.decorFitsSystemWindows
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityBrowserBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.AdvancedWebView
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.VideoEnabledWebChromeClient
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SystemUiController
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.MissingWebViewDetector
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.setNavigationIcon
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.logger.Logger

class BrowserActivity : DaggerAppCompatActivity() {

    /**
     * True while a controller fade is running; showMenu and hideMenu both refuse to start while it
     * is set, so taps during a fade are ignored.
     */
    private var isRunAnimation = false
    /**
     * Set only after onCreate passes the WebView check; while it is false the lifecycle overrides
     * skip every WebView call, which also keeps them from inflating the lazy binding in an
     * activity that returned early.
     */
    private var isWebViewReady = false
    /**
     * Kept as a field so the back callback can ask it to leave fullscreen video first.
     */
    private var webChromeClient: VideoEnabledWebChromeClient? = null

    @Inject
    lateinit var storeProvider: StoreProvider

    @Inject
    lateinit var systemUiController: SystemUiController

    /**
     * Resolved on first use, so it relies on storeProvider having already been injected.
     */
    private val store: BrowserStore by lazy { storeProvider.get(this, BrowserStore::class) }

    /**
     * The first read calls setContentView, so the moment binding is first touched decides when the
     * layout is inflated.
     */
    private val binding: ActivityBrowserBinding by lazy {
        DataBindingUtil.setContentView<ActivityBrowserBinding>(this, R.layout.activity_browser)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the check fails, the activity stays open with no content set and isWebViewReady left
        // false.
        if (!MissingWebViewDetector.readyWebView(this)) {
            return
        }
        isWebViewReady = true

        val url = intent.getStringExtra("url")
        val data = intent.getStringExtra("data")
        // At least one extra is required; a data-only intent loads the HTML with a null base URL.
        if (url == null && data == null) {
            finish()
            return
        }

        // Applied before the binding is first read below, so the layout inflates with this theme.
        setTheme(R.style.AppTheme)

        // Reading root forces the lazy binding, so the layout is inflated and set here.
        binding.root
        store.actionCreator.setBarColor(this)
        binding.progressIndicator.max = 100
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_close_24px, R.color.white, theme)
        // Swipe Refresh
        val colorAccent = TypedValue()
        theme.resolveAttribute(R.attr.colorAccent, colorAccent, true)
        val attributeResourceId = colorAccent.resourceId
        // resourceId is 0 when the attribute is missing or holds a literal colour, so the fixed
        // accent resource is used instead.
        binding.swipeRefreshLayout.setColorSchemeResources(if (attributeResourceId != 0) attributeResourceId else R.color.colorAccent)
        // Pull-to-refresh reloads only when a page is loaded; with no URL the spinner is stopped
        // at once, since no onPageFinished would arrive to clear it.
        binding.swipeRefreshLayout.setOnRefreshListener {
            val currentUrl = binding.webView.url
            if (currentUrl != null) {
                binding.webView.reload()
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.buttonMore.setOnClickListener { showMenu() }
        // The overlay consumes every touch: a press starts the fade-out and the release counts as
        // a click.
        binding.controllerScreen.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> hideMenu()
                MotionEvent.ACTION_UP -> v.performClick()
                else -> {
                }
            }
            true
        }
        // Consumes every touch on the controller icon and reports a click on release.
        binding.controllerIcon.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                v.performClick()
            }
            true
        }
        // One button serves both roles: stop while a page is loading, reload otherwise;
        // loadingPageState swaps its icon to match.
        binding.buttonRefresh.setOnClickListener {
            hideMenu()
            if (binding.webView.isLoadingPage) {
                Logger.d("stop loading")
                binding.webView.stopLoading()
            } else {
                Logger.d("reload")
                binding.webView.reload()
            }
        }
        binding.buttonForward.setOnClickListener {
            hideMenu()
            if (binding.webView.canGoForward()) {
                Logger.d("GoForward")
                binding.webView.goForward()
            }
        }
        // JavaScript is on, pages are not laid out on a wide viewport or zoomed out to fit, and
        // pinch zoom is allowed.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = false
            useWideViewPort = false
            setSupportZoom(true)
        }
        // Subclassed only to feed load progress (0 to 100, matching the indicator's max) to the
        // progress bar.
        webChromeClient = object : VideoEnabledWebChromeClient(
                nestedScrollView = binding.nestedScrollView,
                videoLayout = binding.videoLayout,
                videoProgressView = null,
                webView = binding.webView
        ) {
            override fun onProgressChanged(view: WebView, progress: Int) {
                binding.progressIndicator.setProgressCompat(progress, false)
            }
        }.apply {
            // Entering fullscreen hides the app bar and system UI and lets the window draw behind
            // the system bars; leaving reverses each step.
            setOnToggledFullscreen { fullscreen ->
                Logger.d("fullscreen:$fullscreen")
                binding.appbar.visibility = if (fullscreen) View.GONE else View.VISIBLE
                this@BrowserActivity.window.decorFitsSystemWindows(!fullscreen)
                if (fullscreen) {
                    systemUiController.systemUiHide()
                } else {
                    systemUiController.systemUiShow()
                }
            }
        }
        binding.webView.setWebChromeClient(webChromeClient)

        try {
            // Sets the platform default user agent explicitly; if the lookup throws, the WebView
            // keeps its existing one.
            val dUA = WebSettings.getDefaultUserAgent(this)
            binding.webView.settings.userAgentString = dUA
        } catch (e: Exception) {
            e.stackTrace
        }
        binding.webView.onStateListener = object : AdvancedWebView.OnStateListener {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                loadingPageState()
            }

            // Loading the URL here and returning true keeps every navigation inside this WebView.
            override fun onUrlLoading(view: WebView?, title: String, url: String): Boolean {
                view?.loadUrl(url.toString())
                return true
            }

            // Page end is where the title, spinner, refresh icon and forward button are updated
            // for the finished page.
            override fun onPageFinished(title: String, url: String?) {
                binding.toolbar.title = title
                binding.swipeRefreshLayout.isRefreshing = false
                loadingPageState()
                goForwardState()
            }
        }
        // Back order: the chrome client may consume the press (returns true) to leave fullscreen
        // video; otherwise the menu closes and the WebView steps back, and the activity finishes
        // only when no history is left.
        onBackPressedDispatcher.addCallback(this) {
            val onBackPressed = webChromeClient?.onBackPressed()
            if (onBackPressed == null || !onBackPressed) {
                hideMenu()
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finishAfterTransition()
                }
            }
        }
        when {
            // After recreation the WebView history is restored; the extras are loaded again only
            // if restoring left no current URL.
            savedInstanceState != null -> {
                binding.webView.restoreState(savedInstanceState)
                goForwardState()
                when {
                    data != null -> {
                        if (binding.webView.url == null) {
                            Logger.d("reset url")
                            // The url extra serves as the base URL for relative links in the HTML
                            // and may be null.
                            binding.webView.loadDataWithBaseURL(url, data, "text/html", "UTF8", null)
                        }
                    }
                    url != null -> {
                        if (binding.webView.url == null) {
                            Logger.d("reset url")
                            binding.webView.loadUrl(url)
                        }
                    }
                }
            }
            data != null -> {
                binding.webView.loadDataWithBaseURL(url, data, "text/html", "UTF8", null)
            }
            url != null -> {
                binding.webView.loadUrl(url)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // releaseWebView stops, clears and destroys the WebView after the activity itself has been
        // torn down.
        if (isWebViewReady) releaseWebView()
    }

    override fun onPause() {
        super.onPause()
        if (isWebViewReady) binding.webView.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (isWebViewReady) binding.webView.restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (isWebViewReady) binding.webView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // WebView history goes into the same bundle that onCreate and onRestoreInstanceState read
        // back.
        if (isWebViewReady) binding.webView.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Below API 26 the night-mode bits are cleared from the override
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            overrideConfiguration.uiMode = overrideConfiguration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    private fun showMenu() {
        // Runs only when the overlay is hidden and no fade is running; the overlay appears at once
        // while only the icon fades in.
        if (binding.controllerScreen.visibility != View.VISIBLE && !isRunAnimation) {
            binding.controllerScreen.visibility = View.VISIBLE
            val cfIn = AnimationUtils.loadAnimation(applicationContext, R.anim.controller_fade_in)
            cfIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    isRunAnimation = false
                }

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationStart(animation: Animation) {
                    isRunAnimation = true
                }
            })
            binding.controllerIcon.visibility = View.VISIBLE
            binding.controllerIcon.startAnimation(cfIn)
            // Set at once rather than waiting for onAnimationStart, so a second call before the
            // first frame is already blocked.
            isRunAnimation = true
        }
    }

    private fun hideMenu() {
        // The overlay stays visible through the fade-out and is set GONE only when the fade ends,
        // and not at all if the activity is finishing.
        if (binding.controllerScreen.visibility == View.VISIBLE && !isRunAnimation) {
            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.controller_fade_out)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    isRunAnimation = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    isRunAnimation = false
                    if (!isFinishing)
                        binding.controllerScreen.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            binding.controllerIcon.startAnimation(animation)
        }
    }

    /**
     * Called on page start and finish: while loading, the button shows stop and the bar restarts
     * at 0; otherwise it shows reload and the bar is hidden at 100.
     */
    private fun loadingPageState() {
        if (binding.webView.isLoadingPage) {
            binding.buttonRefresh.setImageResource(R.drawable.ic_webview_stop)
            binding.progressIndicator.visibility = View.VISIBLE
            binding.progressIndicator.setProgressCompat(0, false)
        } else {
            binding.buttonRefresh.setImageResource(R.drawable.ic_webview_reload)
            binding.progressIndicator.visibility = View.GONE
            binding.progressIndicator.setProgressCompat(100, false)
        }
    }

    /**
     * With no forward history the button is disabled and shows the off icon; refreshed after page
     * finish and after state restore.
     */
    private fun goForwardState() {
        if (binding.webView.canGoForward()) {
            binding.buttonForward.setImageResource(R.drawable.ic_webview_forward)
            binding.buttonForward.isEnabled = true
        } else {
            binding.buttonForward.setImageResource(R.drawable.ic_webview_forward_off)
            binding.buttonForward.isEnabled = false
        }

    }

    /**
     * The chrome client is detached before destroy, so the WebView no longer calls back into it.
     */
    private fun releaseWebView() {
        binding.webView.stopLoading()
        binding.webView.clearHistory()
        binding.webView.clearMatches()
        binding.webView.clearCache(true)
        binding.webView.setWebChromeClient(null)
        binding.webView.destroy()
    }

    companion object {
        /**
         * Both builders set FLAG_ACTIVITY_NEW_TASK; browseIntent sets only url, while
         * browseDataIntent also puts the HTML in data with an optional base url.
         */
        fun browseIntent(activity: Activity, url: String): Intent =
                Intent(activity, BrowserActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("url", url)
                }

        fun browseDataIntent(activity: Activity, url: String?, data: String): Intent =
                Intent(activity, BrowserActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("url", url)
                    putExtra("data", data)
                }
    }
}
