/*
 * Supplies LARGE_BANNER as the fallback size and a fixed log tag for AdMobBanner.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner

import android.app.Activity

import com.google.android.gms.ads.AdSize

/**
 * 終了時のバナー広告: LARGE_BANNER
 */
class FinishBanner(activity: Activity, unitId: String) :
    AdMobBanner(activity, unitId, AdSize.LARGE_BANNER) {
    override fun adTag() = "FinishBanner"
}
