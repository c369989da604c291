/*
 * Wraps one Google Mobile Ads AdView that is built on the application context, and acts as that
 * view's own AdListener, so load results come back into this same object. loadAd fixes the ad
 * size, marks a load as in flight and starts the request. onAdLoaded and onAdFailedToLoad clear
 * that mark and record whether an ad loaded. smartLoadAd reads these flags to resume, load or
 * wait, and requestLayoutSize must come before the first loadAd to get an adaptive size.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import jp.gr.java_conf.gibsonnishi.logger.Logger

abstract class AdMobBanner(
    activity: Activity,
    private val unitId: String,
    private val defaultAdSize: AdSize
) :
    AdListener() {
    private val application: Application = activity.application
    /**
     * Pixels per dp, used by getAdSize to turn the parent's pixel width into dp.
     */
    private val density = activity.resources.displayMetrics.density
    private val adView: AdView = AdView(application).also {
        it.adUnitId = unitId
    }

    abstract fun adTag(): String

    // Parentのwidthをセットしてください。
    // widthを指定すると、Adaptive Bannerとして表示を行います。
    private var adWidthParentPixels: Float = 0f

    private fun getAdSize(): AdSize {

        // A zero or negative width, which is the value until requestLayoutSize is called, keeps
        // the subclass's fixed size.
        if (adWidthParentPixels <= 0f) return defaultAdSize

        // Example: a 1080 px parent at density 2.625 gives 411.43, which is truncated to 411 dp.
        val width = (adWidthParentPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(application.applicationContext, width)
    }

    fun requestLayoutSize(width: Float) {

        Logger.d("w:$width")
        adWidthParentPixels = width
    }

    private var adRequest: AdRequest = AdRequest.Builder().build()
    private var retryCount = 0
    private var isRetry = false
    /**
     * isPrepare is true while a load is in flight, and smartLoadAd starts nothing new while it is
     * set.
     */
    private var isPrepare = false

    private var isLoaded: Boolean = false

    fun requestAdView(): View {
        return adView
    }

    fun loadAd() {
        Logger.d(adTag())
        try {
            isLoaded = false
            adView.adListener = this
            // The size is set only while the AdView has none, so a width passed to
            // requestLayoutSize after the first load no longer changes it.
            if (adView.adSize == null) {
                Logger.d(adTag() + ", adSize:" + getAdSize())
                adView.adSize = getAdSize()
            }
            isPrepare = true
            adView.loadAd(this.adRequest)
        } catch (e: Exception) {
            Logger.e("LoadAd Error:${adTag()}", e)
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        isPrepare = false
        when (loadAdError.code) {
            // Only internal errors and no-fill are retried; any other failure only ends the
            // load in flight.
            AdRequest.ERROR_CODE_INTERNAL_ERROR, AdRequest.ERROR_CODE_NO_FILL -> {
                Logger.d("error:${adTag()}:${loadAdError.message}")
                isLoaded = false
                // isRetry stays true until a load succeeds, so at most one automatic retry runs
                // between successful loads.
                if (!isRetry && retryCount < 3) {
                    isRetry = true
                    ++retryCount
                    this.loadAd()
                }
            }
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Logger.d(adTag() + ":loaded")
        isPrepare = false
        isLoaded = true
        isRetry = false
        // Success clears the retry state, so the next failure may retry again.
        retryCount = 0
    }

    fun pause() {
        Logger.d(adTag())
        adView.pause()
    }

    fun resume() {
        Logger.d(adTag())
        adView.resume()
    }

    fun smartLoadAd() {
        if (!isPrepare) {
            // この処理はロードして成功してないと意味ない
            if (isLoaded) {
                Logger.d("smart load -> resume $unitId, ${adTag()}")
                resume()
            } else {
                Logger.d("smart load -> load $unitId, ${adTag()}")
                loadAd()
            }
        } else {
            Logger.d("smart load -> preparing $unitId, ${adTag()}")
        }
    }

    fun safeReleaseView() {
        // Does nothing when the view has no parent, so repeated calls are harmless.
        adView.let {
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }
        }
    }

    fun destroy() {
        Logger.d(adTag())
        isLoaded = false
        adView.destroy()
        safeReleaseView()
    }
}
