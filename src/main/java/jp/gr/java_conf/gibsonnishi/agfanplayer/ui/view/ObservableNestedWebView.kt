/*
 * Reports every scroll change of a nested web view to one replaceable listener, and also signals
 * when the bottom of the content is reached.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view

import android.content.Context
import android.util.AttributeSet

class ObservableNestedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AdvancedNestedWebView(context, attrs) {

    var onScrollChangeListener: OnScrollChangeListener? = null

    interface OnScrollChangeListener {
        fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int)
        fun onScrollEnd()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangeListener?.onScrollChanged(l, t, oldl, oldt)
        // Bottom is reached when the top offset plus the visible height covers the content height:
        // range 2000, extent 800 and t 1200 gives 2000 <= 2000, so onScrollEnd fires, and it fires
        // again on each scroll event while the view stays there.
        if (computeVerticalScrollRange() <= t + computeVerticalScrollExtent()) {
            onScrollChangeListener?.onScrollEnd()
        }
    }

    fun setOnScrollEndListener(onScrollChanged: (l: Int, t: Int, oldL: Int, oldT: Int) -> Unit, onScrollEnd: () -> Unit) {
        onScrollChangeListener = object : OnScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) { onScrollChanged.invoke(l, t, oldL, oldT) }
            override fun onScrollEnd() = onScrollEnd.invoke()
        }
    }
}
