/*
 * Waits for the first layout pass in which the view has a positive width and height, detaches,
 * then calls activity.requestToolbarAutoHide() once. The view must be a ConstraintLayout for the
 * cast to succeed.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

class LandscapeToolbarAutoHideListener(private val view: View, private val activity: MainVideoActivity) :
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
