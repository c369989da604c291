/*
 * Loads nend native ads one request at a time through a NendAdNativeClient, and each callback
 * sends the next request until the count of attempts reaches maxNumberOfAds. Successful ads are
 * appended to a list and read back by index through getNendAdNative. Failures count toward the
 * limit, so with maxNumberOfAds of 3 exactly three requests are made whatever their results.
 * isLoading is true from initNativeAd until the last callback, and getNativeAd always returns
 * null.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ad

import android.content.Context

import com.google.android.gms.ads.nativead.NativeAd

import java.util.ArrayList

import jp.gr.java_conf.gibsonnishi.logger.Logger

import net.nend.android.NendAdNative
import net.nend.android.NendAdNativeClient
import net.nend.android.NendAdNativeListener

class NendNativeList(private val maxNumberOfAds: Int) : NativeAdNetwork {
    /**
     * Counts attempts, failures included, in the current chain of requests.
     */
    private var loadCount = 0
    private val nativeAdList: ArrayList<NendAdNative> = ArrayList()
    private var isLoadingAd: Boolean = false

    /**
     * Recursive: each callback counts one attempt and sends the next request while maxNumberOfAds
     * > loadCount. With 3, attempts one and two recurse and the third stops; even 0 gets one
     * attempt. onLoadedState is called once per attempt with whether that attempt succeeded.
     */
    private fun loadAds(
        client: NendAdNativeClient,
        maxNumberOfAds: Int,
        onLoaded: (number: Int) -> Unit,
        onLoadedState: (loadCount: Boolean) -> Unit,
        onAdClick: () -> Unit
    ) {
        client.loadAd(object : NendAdNativeClient.Callback {
            override fun onFailure(error: NendAdNativeClient.NendError) {
                val adMessage = "name: ${error.name}, code: ${error.code}, message: ${error.message}\""
                Logger.d("error:$adMessage")
                // Counting the failure makes the chain end even if every request fails.
                loadCount++
                Logger.d("load:$loadCount")
                if (maxNumberOfAds > loadCount) {
                    onLoadedState(false)
                    loadAds(client, maxNumberOfAds, onLoaded, onLoadedState, onAdClick)
                } else {
                    Logger.d("loaded:$loadCount")
                    isLoadingAd = false
                    onLoadedState(false)
                }
            }

            override fun onSuccess(ad: NendAdNative) {
                ad.setNendAdNativeListener(object : NendAdNativeListener {
                    override fun onClickAd(son: NendAdNative) {
                        onAdClick()
                    }

                    override fun onClickInformation(son: NendAdNative) {

                    }

                    override fun onImpression(son: NendAdNative) {

                    }
                })
                nativeAdList.add(ad)
                // Passes the new ad's list index; failures take no index, so after a failure and
                // then a success the index is 0 while this is attempt two.
                onLoaded(nativeAdList.size - 1)

                loadCount++
                Logger.d("load:$loadCount")
                if (maxNumberOfAds > loadCount) {
                    onLoadedState(true)
                    loadAds(client, maxNumberOfAds, onLoaded, onLoadedState, onAdClick)
                } else {
                    Logger.d("loaded:$loadCount")
                    // Cleared before the final callback, so that callback sees isLoading() as
                    // false.
                    isLoadingAd = false
                    onLoadedState(true)
                }
            }
        })
    }

    /**
     * Clears the stored ads and counters; indexes from earlier onLoaded calls no longer refer to
     * any ad.
     */
    override fun destroy() {
        loadCount = 0
        isLoadingAd = false
        nativeAdList.clear()
    }

    override fun getNativeAd(number: Int): NativeAd? = null

    override fun getNendAdNative(number: Int): NendAdNative? {
        // An index at or past the end gives null.
        if (nativeAdList.size <= number) return null
        return nativeAdList[number]
    }

    override fun initNativeAd(
        context: Context,
        onLoaded: (number: Int) -> Unit,
        onLoadedState: (loadCount: Boolean) -> Unit,
        onAdClick: () -> Unit
    ) {
        // Resets the count but not the list, so ads from an earlier chain keep their indexes and
        // new ones are appended after them.
        loadCount = 0
        isLoadingAd = true
        // A new client is built for each chain, and every request in that chain uses it.
        val client =
            NendAdNativeClient(context, 1040959, "NEND_API_KEY_PLACEHOLDER")
        loadAds(client, maxNumberOfAds, onLoaded, onLoadedState, onAdClick)
    }

    override fun isLoading(): Boolean = isLoadingAd

    override fun tag(): String = "NendNativeList"
}
