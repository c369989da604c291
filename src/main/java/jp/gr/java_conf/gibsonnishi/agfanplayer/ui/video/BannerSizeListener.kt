/*
 * Sizes the activity's main banner from the container's width and loads it, once the container has
 * first been measured with a non-zero size.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import jp.gr.java_conf.gibsonnishi.activity_ktx.dp2Px

class BannerSizeListener(
    private val view: View,
    private val activity: MainVideoActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // The listener is unregistered first, so sizing and loading happen once; otherwise
            // every later layout pass would request and load again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            (view as FrameLayout).apply {
                activity.mainBanner.requestLayoutSize(view.width - activity.dp2Px(16f))
                activity.mainBanner.smartLoadAd()
            }
        }
    }
}
