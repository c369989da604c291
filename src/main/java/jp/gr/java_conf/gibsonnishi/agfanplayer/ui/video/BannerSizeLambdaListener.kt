/*
 * Runs once after the first layout pass in which the view has a positive measured width and
 * height, then unregisters itself so that no later pass sizes or loads the main banner again.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import jp.gr.java_conf.gibsonnishi.activity_ktx.dp2Px

/**
 * レイアウト確定後、幅から16dpを引いたサイズでバナーを読み込むレイアウトリスナー
 */
class BannerSizeLambdaListener(
    private val view: View,
    private val activity: MainVideoActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            (view as FrameLayout).apply {
                // The size is the view's width minus dp2Px(16f), and the load comes only after the
                // size is set. For example, a 1080px-wide view with dp2Px(16f) returning 48
                // requests 1032.
                activity.mainBanner.requestLayoutSize(view.width - activity.dp2Px(16f))
                activity.mainBanner.smartLoadAd()
            }
        }
    }
}
