/*
 * Holds on to the Configuration it was given and passes it to activity.initMultiWindowLayout, but
 * only after the view has been measured with a non-zero size.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import android.content.res.Configuration
import android.view.View
import android.view.ViewTreeObserver

class ConfigurationLayoutListener(
    private val view: View,
    private val activity: MainVideoActivity,
    private val newConfig: Configuration
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // A pass that still reports zero width or height leaves the listener registered, so it
        // waits for the next pass.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            activity.apply {
                initMultiWindowLayout(newConfig)
            }
        }
    }

}
