/*
 * Supplies MEDIUM_RECTANGLE as the size AdMobBanner uses when no parent width is set, plus its log
 * tag.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner

import android.app.Activity

import com.google.android.gms.ads.AdSize

/**
 * 終了時のレクタングルバナー広告: MEDIUM_RECTANGLE
 */
class FinishRectangleBanner(activity: Activity, unitId: String) :
    AdMobBanner(activity, unitId, AdSize.MEDIUM_RECTANGLE) {
    override fun adTag() = "FinishRectangleBanner"
}
