/*
 * Supplies BANNER as the fallback size and MainBanner as the log tag for AdMobBanner.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner

import android.app.Activity

import com.google.android.gms.ads.AdSize

/**
 * メインバナー広告: BANNER
 */
class MainBanner(activity: Activity, unitId: String) :
    AdMobBanner(activity, unitId, AdSize.BANNER) {
    override fun adTag() = "MainBanner"
}
