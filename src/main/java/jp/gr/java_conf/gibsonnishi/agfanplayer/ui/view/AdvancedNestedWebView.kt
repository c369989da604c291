package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * AdvancedWebView that takes part in nested scrolling, e.g. inside a NestedScrollView.
 */
open class AdvancedNestedWebView(context: Context, attrs: AttributeSet) : AdvancedWebView(context, attrs) {

    init {
        isNestedScrollingEnabled = true
    }
}
