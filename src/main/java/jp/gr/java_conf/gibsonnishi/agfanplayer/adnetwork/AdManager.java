package jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork;

import android.app.Activity;
import android.view.View;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.MainBanner;

/**
 * Banner of the older Java screens: the app's MainBanner (the main screen's banner unit).
 */
public class AdManager {
    private final MainBanner banner;

    public AdManager(Activity activity) {
        banner = new MainBanner(activity, "YOUR_MAIN_BANNER_AD_UNIT_ID");
    }

    public View getAdView() {
        return banner.requestAdView();
    }

    public void load() {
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

    /** Takes the banner's view off its parent. */
    public void reset() {
        banner.safeReleaseView();
    }
}
