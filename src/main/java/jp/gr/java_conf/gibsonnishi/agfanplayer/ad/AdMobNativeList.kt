/*
 * Loads up to maxNumberOfAds native ads through AdMob, with nend mediation extras, and keeps them
 * in arrival order so callers can fetch them by index. initNativeAd builds the loader and starts
 * the request. Each arriving ad is appended and its index is reported through onLoaded, while the
 * listener reports load success, failure and clicks. destroy drops the loader, destroys the held
 * ads and empties the list. Ads that arrive later are destroyed at once. Nend lookups here always
 * return null.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ad

import android.content.Context

import com.google.ads.mediation.nend.NendAdapter
import com.google.ads.mediation.nend.NendExtrasBundleBuilder
import com.google.ads.mediation.nend.NendMediationAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import jp.gr.java_conf.gibsonnishi.logger.Logger

import net.nend.android.NendAdNative

/**
 * AdMobの複数件取得
 */
class AdMobNativeList(private val maxNumberOfAds: Int) : NativeAdNetwork {

    private val nativeAdList: MutableList<NativeAd> = ArrayList()
    private var adLoader: AdLoader? = null

    override fun destroy() {
        adLoader = null
        nativeAdList.forEach {
            it.destroy()
        }
        nativeAdList.clear()
    }

    override fun getNativeAd(number: Int): NativeAd? {
        // An index at or past the end gives null: with two ads held, index 2 returns null.
        if (nativeAdList.size <= number) {
            return null
        }
        return nativeAdList[number]
    }

    /**
     * This network supplies no nend native ads.
     */
    override fun getNendAdNative(number: Int): NendAdNative? {
        return null
    }

    override fun initNativeAd(context: Context, onLoaded: (Int) -> Unit, onLoadedState: (Boolean) -> Unit, onAdClick: () -> Unit) {

        AdMobConfig.setRequestConfiguration(context)

        adLoader = AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000003")
                .forNativeAd { nativeAd ->
                    Logger.d("forNativeAd tag:${tag()}, headline:${nativeAd.headline}, $nativeAd")
                    // adLoader is set back to null only in destroy, which is how a late arrival is
                    // recognised.
                    if (adLoader == null) {
                        // Already destroyed; release ads that arrive afterwards.
                        nativeAd.destroy()
                        return@forNativeAd
                    }
                    nativeAdList.add(nativeAd)
                    // Reports the index of the ad just added, so the first ad gives 0 and the
                    // second gives 1.
                    onLoaded(nativeAdList.size - 1)
                }.withNativeAdOptions(
                        NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                                .build()
                )
                .withAdListener(object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        onAdClick()
                        Logger.d("onAdClicked")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        val error =
                                """
            domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"
        """.trimIndent()
                        Logger.d("error:$error")
                        // A failed load reports false; no ads are added for it.
                        onLoadedState(false)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        onLoadedState(true)
                    }
                })
                .build()

        // The extras tell the nend adapter to serve the normal native format.
        val extras = NendExtrasBundleBuilder()
                .setNativeAdsType(NendMediationAdapter.FormatType.TYPE_NORMAL)
                .build()

        val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(NendAdapter::class.java, extras)
                .build()

        adLoader?.loadAds(adRequest, maxNumberOfAds)
    }

    override fun isLoading(): Boolean {
        // Gives false before initNativeAd and after destroy, when there is no loader.
        return adLoader?.isLoading == true
    }

    override fun tag(): String {
        return "AdMobNativeList"
    }
}
