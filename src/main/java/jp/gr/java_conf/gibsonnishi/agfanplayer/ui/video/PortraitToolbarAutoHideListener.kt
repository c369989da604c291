/*
 * Once the view has a non-zero width and height, unregisters itself and asks the activity to
 * auto-hide the toolbar, a single time. The view must be a ConstraintLayout or the cast fails.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

class PortraitToolbarAutoHideListener(private val view: View, private val activity: MainVideoActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            (view as ConstraintLayout).apply {
                activity.requestToolbarAutoHide()
            }
        }
    }
}
