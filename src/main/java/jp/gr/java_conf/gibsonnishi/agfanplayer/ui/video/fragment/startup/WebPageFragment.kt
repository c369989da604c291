/*
 * Shows a URL in a WebView as one page of a pager, with up to two optional buttons. Their clicks
 * are sent to the parent through the fragment result API under REQUEST_KEY, tagged with this
 * page's tab position. The arguments supply the URL and both button labels. An empty label hides
 * its button, and an empty or missing URL loads a bundled 404 page. The right button hides itself
 * once clicked, and that hidden state is saved and restored across recreation. Button height and
 * vertical margins come from dimension resources and are applied when the view is created and on
 * each later configuration change.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FragmentWebPageBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.FragmentPagerItem
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared
import jp.gr.java_conf.gibsonnishi.logger.Logger

class WebPageFragment : Fragment() {

    private var binding: FragmentWebPageBinding by autoCleared()

    /**
     * Stays -1 until onAttach reads the position from the arguments; it is sent with every result.
     */
    private var tabPosition: Int = -1

    /**
     * Null until the view is built, so onSaveInstanceState only writes a value after the button
     * has been set up.
     */
    private var ignoreVisible: Boolean? = null

    /**
     * Gates both button handlers, so a click reaches the parent only while this page is resumed.
     */
    private val isCurrentVisible: Boolean
        get() = isResumed

    companion object {
        /**
         * Public so the parent can register a result listener and read the tab and button flags.
         */
        const val REQUEST_KEY = "WebPageFragment.request_code_key"
        const val RESULT_TAB = "WebPageFragment.result_tab_position.key"
        const val RESULT_LEFT = "WebPageFragment.result_left_button.key"
        const val RESULT_RIGHT = "WebPageFragment.result_right_button.key"

        private const val URL_KEY = "url.key"
        private const val BUTTON_LEFT_KEY = "custom_button_left.key"
        private const val BUTTON_RIGHT_KEY = "custom_button_right.key"

        private const val IGNORE_STATE_KEY = "ignore_state.key"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tabPosition = FragmentPagerItem.getPosition(arguments)
        Logger.d("onAttach:$tabPosition")
    }

    /**
     * Runs only when the activity handles the change itself instead of being recreated, so the
     * button sizes follow the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        layoutUpdate(newConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger.d("onCreateView:$tabPosition")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_page, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        Logger.d("onDestroyView:$tabPosition")
        super.onDestroyView()
    }

    override fun onDetach() {
        Logger.d("onDetach:$tabPosition")
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // When nothing is written, a later restore falls back to checking the label.
        ignoreVisible?.let { outState.putBoolean(IGNORE_STATE_KEY, it) }
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.d("onCreate:$tabPosition")

        val url = arguments?.getString(URL_KEY)?.takeIf { it.isNotEmpty() } ?: "file:///android_asset/404.html"
        val leftButtonText = arguments?.getString(BUTTON_LEFT_KEY) ?: ""
        val rightButtonText = arguments?.getString(BUTTON_RIGHT_KEY) ?: ""

        binding.btnAction.let {
            it.isVisible = leftButtonText.isNotEmpty()
            it.text = leftButtonText
            it.setOnClickListener {
                if (isCurrentVisible) {
                    setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(
                            RESULT_TAB to tabPosition,
                            RESULT_LEFT to true
                        )
                    )
                }
            }
        }
        binding.btnIgnore.let {
            // A restored flag wins over the label; for example, after Ignore was tapped, a saved
            // false keeps it hidden even though its label is not empty.
            it.isVisible = savedInstanceState?.getBoolean(IGNORE_STATE_KEY, true) ?: rightButtonText.isNotEmpty()
            ignoreVisible = it.isVisible
            it.text = rightButtonText
            it.setOnClickListener {
                if (isCurrentVisible) {
                    // The button hides and the flag is recorded, so it stays hidden after
                    // recreation.
                    binding.btnIgnore.isVisible = false
                    ignoreVisible = false
                    setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(
                            RESULT_TAB to tabPosition,
                            RESULT_RIGHT to true
                        )
                    )
                }
            }
        }
        binding.btnShadow.let {
            // Depends only on the labels, so it stays visible after Ignore hides itself.
            it.isVisible = rightButtonText.isNotEmpty() || leftButtonText.isNotEmpty()
        }

        // Back is consumed only while the WebView has history. Both key down and key up are
        // consumed, but navigation happens on key up, so one press goes back one page. With no
        // history it returns false and the host handles Back.
        binding.webView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                if (event.action == KeyEvent.ACTION_UP) binding.webView.goBack()
                true
            } else {
                false
            }
        }

        binding.webView.settings.apply {
            javaScriptEnabled = true
            // With overview mode and the wide viewport off, the page is laid out at the WebView's
            // own width.
            setLoadWithOverviewMode(false)
            useWideViewPort = false
        }

        try {
            // Any exception here is logged, and the WebView keeps its existing user agent.
            binding.webView.settings.userAgentString = WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            Logger.e(e)
        }

        binding.webView.loadUrl(url)

        // The first layout uses the current configuration, because onConfigurationChanged covers
        // only later changes.
        layoutUpdate(requireActivity().resources.configuration)
    }

    private fun layoutUpdate(newConfig: Configuration) {
        val buttonHeight = requireContext().resources.getDimensionPixelSize(R.dimen.webview_button_height)
        val orientation = newConfig.orientation
        val margin = requireContext().resources.getDimensionPixelSize(R.dimen.webview_button_margin_vertical)

        binding.btnIgnore.let { v ->
            v.layoutParams = (v.layoutParams.apply {
                height = buttonHeight
            } as ViewGroup.MarginLayoutParams).apply {
                setMargins(leftMargin, margin, rightMargin, margin)
            }
        }

        // The action button gets the same height and vertical margins as the ignore button, so the
        // two stay matched.
        binding.btnAction.let { v ->
            v.layoutParams = (v.layoutParams.apply {
                height = buttonHeight
            } as ViewGroup.MarginLayoutParams).apply {
                setMargins(leftMargin, margin, rightMargin, margin)
            }
        }
    }
}
