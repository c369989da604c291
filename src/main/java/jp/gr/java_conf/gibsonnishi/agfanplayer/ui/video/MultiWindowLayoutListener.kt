/*
 * Calls activity.initSystemUiLayout() on the first layout pass where the view has a positive
 * measured size. It removes itself first, so later passes skip it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import android.view.View
import android.view.ViewTreeObserver

class MultiWindowLayoutListener(
    private val view: View,
    private val activity: MainVideoActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            activity.apply {
                initSystemUiLayout()
            }
        }
    }
}
