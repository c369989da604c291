/*
 * Sized like MainBanner, with BANNER when no parent width is given, and told apart only by its log
 * tag.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner

import android.app.Activity

import com.google.android.gms.ads.AdSize

/**
 * 番組バナー広告: BANNER
 */
class ProgramBanner(activity: Activity, unitId: String) :
    AdMobBanner(activity, unitId, AdSize.BANNER) {
    override fun adTag() = "ProgramBanner"
}
