/*
 * Holds at most one loaded AdMob rewarded ad and shows it once. init() must run before load(),
 * because load() passes the stored context to RewardedAd.load. The load callback fills or clears
 * rewardedAd, and show() uses it up. The showing flag stays true from show() until the full-screen
 * content is dismissed or fails to show.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The older main screen's rewarded video: an AdMob RewardedAd, loaded as the Kotlin
 * RewardedActivity loads it. show() does nothing until an ad has loaded.
 */
public class RewardedVideoAd {
    private Context context;
    private RewardedAd rewardedAd;
    private boolean showing = false;

    public void init(Context context) {
        // The application context is kept instead of the passed context, so no Activity is held
        // between loads.
        this.context = context.getApplicationContext();
    }

    public void load() {
        RewardedAd.load(context, "YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                // This callback arrives later than load() returns, so a show() made before it
                // finds null and does nothing.
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                rewardedAd = null;
            }
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (rewardedAd == null) {
            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                showing = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                showing = false;
            }
        });
        // Set before the ad opens so isShowing() is true at once; the callback above clears it on
        // dismissal or show failure.
        showing = true;
        rewardedAd.show(activity, listener);
        // Each RewardedAd is shown only once, so a second show() returns early until load()
        // succeeds again.
        rewardedAd = null;
    }

    public boolean isShowing() {
        return showing;
    }

    public void destroy() {
        rewardedAd = null;
        showing = false;
    }
}
