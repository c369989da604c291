/*
 * After the first layout pass with a positive measured size, removes itself and sets all four
 * paddings of the view to zero.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

class LandscapePaddingListener(private val view: View) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            (view as ConstraintLayout).apply {
                // The view must be a ConstraintLayout, or the cast above throws.
                setPadding(0, 0, 0, 0)
            }
        }
    }
}
