/*
 * Applies a RequestConfiguration built with no options to the Mobile Ads SDK. App calls it before
 * SDK start-up, and AdMobNativeList calls it before each load.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ad

import android.content.Context

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

object AdMobConfig {

    private fun requestConfiguration(context: Context): RequestConfiguration {
        return RequestConfiguration.Builder().build()
    }

    fun setRequestConfiguration(context: Context) {
        MobileAds.setRequestConfiguration(requestConfiguration(context))
    }
}
