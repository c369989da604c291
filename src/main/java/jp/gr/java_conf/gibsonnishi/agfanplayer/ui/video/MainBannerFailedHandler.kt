/*
 * Handles a LoadAdError by clearing the container and releasing the activity's native video ad, if
 * there is one, and the main banner's view. It then adds a fresh banner view and leaves sizing and
 * loading to BannerSizeListener.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import android.widget.FrameLayout
import com.google.android.gms.ads.LoadAdError
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.NativeVideoAd

class MainBannerFailedHandler(
    private val layout: FrameLayout,
    private val activity: MainVideoActivity
) : (LoadAdError) -> Unit {
    override fun invoke(error: LoadAdError) {
        layout.removeAllViews()
        val ad: NativeVideoAd? = activity.nativeVideoAd
        ad?.safeReleaseView()
        activity.mainBanner.apply {
            safeReleaseView()
            // The listener is attached after addView, so the layout pass triggered by the new view
            // runs the sizing and loading.
            layout.addView(requestAdView())
            layout.viewTreeObserver
                .addOnGlobalLayoutListener(BannerSizeListener(layout, activity))
        }
    }
}
