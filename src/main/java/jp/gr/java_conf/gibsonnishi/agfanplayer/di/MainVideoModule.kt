/*
 * Provides the video screen's objects: three banner types, a BannerSet of the two finish banners,
 * UI helpers tied to the MainVideoActivity, and two dispatchers. No method is scoped, so every
 * request builds a new object. For example, a MainVideoDispatcher injected in two places gives two
 * separate dispatchers.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module
import dagger.Provides
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.AdKey
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.BannerSet
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.FinishBanner
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.FinishRectangleBanner
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.MainBanner
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoDispatcher
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.TimerDispatcher
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.OrientationManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SystemUiController
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ToolbarAnimationManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.partner.PartnerServiceHelper

@Module
class MainVideoModule {

    @Provides
    fun provideFinishBanner(activity: MainVideoActivity): FinishBanner{
        return FinishBanner(activity, AdKey.AD_UNIT_ID_FINISH_BANNER)
    }

    @Provides
    fun provideFinishRectangleBanner(activity: MainVideoActivity): FinishRectangleBanner{
        return FinishRectangleBanner(activity, AdKey.AD_UNIT_ID_FINISH_BANNER_RECTANGLE)
    }

    @Provides
    fun provideMainBanner(activity: MainVideoActivity): MainBanner{
        return MainBanner(activity, "YOUR_MAIN_BANNER_AD_UNIT_ID")
    }

    /**
     * Dagger calls provideFinishBanner and provideFinishRectangleBanner to fill these parameters,
     * so the set holds newly built banners, not ones injected elsewhere. Each banner is stored
     * under the same AdKey it was constructed with, so a lookup by key returns the banner for that
     * ad unit.
     */
    @Provides
    fun provideBannerSet(finishBanner: FinishBanner, finishRectangleBanner: FinishRectangleBanner): BannerSet {
        return BannerSet().apply {
            putAd(AdKey.AD_UNIT_ID_FINISH_BANNER, finishBanner)
            putAd(AdKey.AD_UNIT_ID_FINISH_BANNER_RECTANGLE, finishRectangleBanner)
        }
    }

    @Provides
    fun provideSystemUiController(activity: MainVideoActivity): SystemUiController {
        return SystemUiController(activity)
    }

    @Provides
    fun provideOrientationManager(activity: MainVideoActivity): OrientationManager {
        return OrientationManager(activity)
    }

    @Provides
    fun provideMainDispatcher(): MainVideoDispatcher {
        return MainVideoDispatcher()
    }

    @Provides
    fun provideToolbarAnimationManager(activity: MainVideoActivity): ToolbarAnimationManager {
        return ToolbarAnimationManager(activity)
    }

    @Provides
    fun provideTimerDispatcher(): TimerDispatcher {
        return TimerDispatcher()
    }

    /**
     * This helper is built from the activity, separate from the Application-based one that
     * AppModule passes to LicenseManager.
     */
    @Provides
    fun providePartnerServiceHelper(activity: MainVideoActivity): PartnerServiceHelper {
        return PartnerServiceHelper(activity)
    }

}
