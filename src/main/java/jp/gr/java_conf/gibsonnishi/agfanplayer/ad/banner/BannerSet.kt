/*
 * Keeps AdMobBanner instances by string tag and forwards calls to one tagged banner or to all of
 * them; an unknown tag gives null or does nothing.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner

import android.view.View

import java.util.HashMap

class BannerSet {

    private val hashMap: HashMap<String, AdMobBanner> = hashMapOf()

    fun putAd(tag: String, adMobBanner: AdMobBanner) {
        // A duplicate tag replaces the earlier banner in the map without pausing or destroying it.
        hashMap[tag] = adMobBanner
    }

    fun requestAdView(tag: String): View? {
        return hashMap[tag]?.requestAdView()
    }

    fun smartLoadAd(tag: String) {
        hashMap[tag]?.let {
            it.smartLoadAd()
        }
    }

    @Suppress("unused")
    fun smartLoadAdAll() {
        hashMap.forEach{
            it.value.smartLoadAd()
        }
    }

    fun safeReleaseViewAll() {
        hashMap.forEach {
            it.value.safeReleaseView()
        }
    }

    @Suppress("unused")
    fun pauseAll() {
        hashMap.forEach {
            it.value.pause()
        }
    }

    /**
     * Destroys every banner but leaves them in the map.
     */
    fun destroyAll() {
        hashMap.forEach {
            it.value.destroy()
        }
    }
}
