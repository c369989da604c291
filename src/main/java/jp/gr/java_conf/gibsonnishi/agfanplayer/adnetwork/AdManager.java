package jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork;

import android.app.Activity;

/**
 * Banner of the older Java screens: AdMobBannerController (the app's MainBanner) under the name
 * and calls of InformationFragment.
 */
public class AdManager extends AdMobBannerController {
    public AdManager(Activity activity) {
        super(activity);
    }

    public void load() {
        loadAd();
    }

    /** Takes the banner's view off its parent. */
    public void reset() {
        banner.safeReleaseView();
    }
}
