package jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.MainBanner;

/**
 * The older main screen's AdMob banner: the Kotlin MainBanner under its older name.
 */
public class AdMobBannerController {
    protected final MainBanner banner;

    public AdMobBannerController(Activity activity) {
        banner = new MainBanner(activity, "YOUR_MAIN_BANNER_AD_UNIT_ID");
    }

    public View getAdView() {
        return banner.requestAdView();
    }

    public void loadAd() {
        banner.loadAd();
    }

    public void pause() {
        banner.pause();
    }

    public void resume() {
        banner.resume();
    }

    public void destroy() {
        banner.destroy();
    }

    /**
     * The banner has MainBanner's fixed BANNER size and its parent wraps it, so there is nothing
     * to adjust.
     */
    public static void adjustLayout(Activity activity, ViewGroup parent) {
    }
}
