/*
 * Binds the Vungle banner SDK to the BannerWorker contract. initWorker reads application_id and
 * placement_reference_id from m(), passes age and consent settings to Vungle, and starts
 * Vungle.init only when the SDK is not yet initialized. preload hands off to loadWithRetry, which
 * waits in 3000 ms steps until Vungle is ready. It then loads a banner or medium rectangle through
 * Banners and keeps the resulting VungleBanner in bannerView. play renders that view and destroy
 * releases it, and both depend on the earlier load having filled it.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View

import com.vungle.warren.AdConfig
import com.vungle.warren.BannerAdConfig
import com.vungle.warren.Banners
import com.vungle.warren.InitCallback
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.VungleBanner
import com.vungle.warren.error.VungleException

class BannerWorker_6006 : BannerWorker() {
    /**
     * Set only in the InitCallback.onSuccess handler, with the back button not enabled at once and
     * immersive mode on.
     */
    private var adConfig : AdConfig? = null
    /**
     * Filled only when a banner load succeeds and exposed as nativeAdView; play and isPrepared
     * both treat null as not loaded.
     */
    private var bannerView : VungleBanner? = null

    /**
     * Read in initWorker; loadWithRetry's load branch does nothing while this is null.
     */
    private var placementId : String? = null

    override fun initWorker() {
        LogUtil.debug("adfurikun", "${d()}: init")

        // All init work is skipped when e() is null; the lambda calls that value activity and uses
        // its application context for Vungle.init.
        e()?.let { activity ->
            val appId = m()?.getString("application_id")

            var message = ""

            // Only null is rejected for the application id, while the placement id below is also
            // rejected when blank.
            if (appId == null) {
                message = "${d()}: init is failed. application_id is empty"
            } else {
                placementId = m()?.getString("placement_reference_id")

                if (placementId.isNullOrBlank()) {
                    message = "${d()}: init is failed. placement_id is empty"
                } else {
                    // A NoSuchMethodError from these Vungle calls is caught and ignored, so init
                    // still goes on to Vungle.init.
                    try {
                        // An age of 0 or below leaves the COPPA status unset; a positive age under
                        // 13, e.g. 12, sends true, and 13 or more sends false.
                        val userAge = AdfurikunMovieOptions.getCommonUserAge()
                        if (userAge > 0) {
                            Vungle.updateUserCoppaStatus(userAge < 13)
                        }

                        // A null consent value leaves Vungle's consent untouched; true maps to
                        // OPTED_IN and false to OPTED_OUT.
                        val hasUserConsent = AdfurikunMovieOptions.getHasUserConsent()
                        hasUserConsent?.let {
                            Vungle.updateConsentStatus(if (it) Vungle.Consent.OPTED_IN else Vungle.Consent.OPTED_OUT, "3.14.0")
                        }
                    } catch (e: NoSuchMethodError) {
                    }

                    // The adnw state is saved as INITIALIZING before init, and each of the three
                    // callbacks resets it to NOTHING whether init succeeds, fails or reports an
                    // auto-cache ad.
                    if (!Vungle.isInitialized()) {

                        FileUtil.saveAdnwState(i(), adNetworkKey, FileUtil.AdnwState.INITIALIZING)

                        Vungle.init(appId, activity.applicationContext, object : InitCallback {
                            override fun onAutoCacheAdAvailable(placementID: String?) {
                                FileUtil.saveAdnwState(i(), adNetworkKey, FileUtil.AdnwState.NOTHING)
                                LogUtil.debug("adfurikun", "${d()}: InitCallback.onAutoCacheAdAvailable")
                            }

                            override fun onError(throwable: VungleException?) {
                                FileUtil.saveAdnwState(i(), adNetworkKey, FileUtil.AdnwState.NOTHING)
                                LogUtil.debug_e("adfurikun", "${d()}: InitCallback.onError, reason: ${throwable?.localizedMessage}")
                            }

                            override fun onSuccess() {
                                FileUtil.saveAdnwState(i(), adNetworkKey, FileUtil.AdnwState.NOTHING)
                                LogUtil.debug("adfurikun", "${d()}: InitCallback.onSuccess")
                                adConfig = AdConfig().apply {
                                    setBackButtonImmediatelyEnabled(false)
                                    setImmersiveMode(true)
                                }
                            }

                        })
                    }
                    // Leaves the let block on the success path, so the failure log and h() below
                    // run only when a parameter was missing. It returns as soon as Vungle.init is
                    // started, not when it finishes.
                    return@let
                }
            }

            LogUtil.debug("adfurikun", message)
            h(message)
        }
    }

    override val adNetworkName: String
        get() = "Vungle"

    override val adNetworkKey: String
        get() = "6006"

    override val isProvideTestMode: Boolean
        get() = false

    override val nativeAdView: View?
        get() {
            return bannerView
        }

    /**
     * Both keys must pass isAdNetworkParamsValid; a null options makes the !! throw, and the catch
     * turns that into false.
     */
    override fun isCheckParams(options: Bundle?): Boolean {
        var isOk = false
        try {
            if (isAdNetworkParamsValid(options!!.getString("application_id"))
                    && isAdNetworkParamsValid(options.getString("placement_reference_id"))) {
                isOk = true
            }
        } catch (e: Exception) {
        }
        return isOk
    }

    /**
     * Calls b(0) before the first attempt, then relies on loadWithRetry, which may return at once
     * and try again later on the main thread.
     */
    override fun preload() : Unit {
        // do not call super.preload() here. Because loadWithRetry has called in this method.
        b(0)

        loadWithRetry()
    }

    /**
     * Each pass either waits or loads: while Vungle is not initialized or a load is flagged as
     * running, it passes n() + 1 to b and schedules itself 3000 ms later. It gives up once n() ×
     * 3000 reaches g() × 1000. With g() returning 10, it retries at n() = 3 (9000 < 10000) and
     * stops at n() = 4 (12000 ≥ 10000).
     */
    private fun loadWithRetry() {
        if (!Vungle.isInitialized() || mIsLoading) {
            if (n() * 3000L >= g() * 1000L) {
                LogUtil.detail("adfurikun", "${d()}: Retry Time Out")
            } else {
                b(n() + 1)
                AdfurikunSdk.runOnMainThread(Runnable {
                    // The running flag is cleared before the rescheduled pass, so that pass waits
                    // only on Vungle being initialized.
                    mIsLoading = false
                    loadWithRetry()
                }, 3000L)
                LogUtil.detail("adfurikun", "${d()}: !isInitialized() Retry")
            }
        } else {
            placementId?.let { placementId ->
                super.preload()

                mIsLoading = true

                // s() picks the size, VUNGLE_MREC when true and BANNER otherwise; the same config
                // object is passed to getBanner below.
                val config = BannerAdConfig(if (s()) AdConfig.AdSize.VUNGLE_MREC else AdConfig.AdSize.BANNER)

                Banners.loadBanner(placementId, config, object : LoadAdCallback {
                    override fun onAdLoad(placementReferenceId: String?) {
                        mIsLoading = false

                        // getBanner uses the same placement and config as the load. Among its
                        // playback callbacks, only onAdClick acts, by forwarding to notifyClick;
                        // creativeId, onAdClick and onAdLeftApplication write log lines, and the
                        // rest are empty.
                        bannerView = Banners.getBanner(placementId, config, object : PlayAdCallback {
                            override fun onAdStart(placementReferenceId: String?) {
                            }

                            override fun onAdEnd(placementReferenceId: String?) {
                            }

                            override fun onAdEnd(placementReferenceId: String?, completed: Boolean, isCTAClicked: Boolean) {
                            }

                            override fun onAdClick(id: String?) {
                                LogUtil.debug("adfurikun", "${d()}: PlayAdCallback.onAdClick")
                                notifyClick()
                            }

                            override fun onAdLeftApplication(id: String?) {
                                LogUtil.debug("adfurikun", "${d()}: PlayAdCallback.onAdLeftApplication")
                            }

                            override fun onAdRewarded(placementReferenceId: String?) {
                            }

                            override fun onAdViewed(id: String?) {
                            }

                            override fun onError(placementReferenceId: String?, throwable: VungleException?) {
                            }

                            override fun creativeId(creativeId: String?) {
                                LogUtil.debug("adfurikun", "${d()}: PlayAdCallback.creativeId, creativeId:${creativeId}")
                            }
                        })

                        // The ad info type follows the same s() choice as the size: rectangle info
                        // for MREC, banner info otherwise.
                        val adInfo = if (s()) AdfurikunRectangleAdInfo(this@BannerWorker_6006, adNetworkKey, placementId)
                        else AdfurikunBannerAdInfo(this@BannerWorker_6006, adNetworkKey, placementId)
                        adInfo.setMediaTypeStatus(AdNetworkWorkerCommon.MediaType.Image.name)
                        notifyLoadSuccess(adInfo)

                        LogUtil.debug("adfurikun", "${d()}: LoadAdCallback.onAdLoad placementReferenceId:$placementReferenceId")
                    }

                    // A load error clears the running flag and passes the Vungle exception code to
                    // a(), using 0 when throwable is null.
                    override fun onError(placementReferenceId: String?, throwable: VungleException?) {
                        mIsLoading = false
                        LogUtil.debug_e("adfurikun", "${d()}: LoadAdCallback.onError placementReferenceId:$placementReferenceId")
                        LogUtil.debug_e("adfurikun", "${throwable.toString()}")
                        a(adNetworkKey, throwable?.getExceptionCode() ?: 0, throwable?.localizedMessage)
                    }
                })
            }
        }
    }

    override fun destroy() {
        super.destroy()

        // Skipped when no banner has been loaded.
        bannerView?.destroyAd()
    }

    /**
     * With a banner loaded, it calls a(true), renderAd and createViewableChecker only when l() is
     * false; with none, it sends a PLAYER_ITEM_PLAY_FAILURE movie error.
     */
    override fun play() {
        if (bannerView != null) {
            if (!l()) {
                a(true)
                bannerView?.renderAd()
                createViewableChecker()
            }
        } else {
            notifyMovieFailed(
                    AdfurikunMovieError(
                            AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_PLAY_FAILURE))
        }
    }

    /**
     * Readiness depends only on bannerView being set, not on mIsLoading.
     */
    override fun isPrepared(): Boolean {
        val canPlay: Boolean = bannerView != null

        LogUtil.debug("adfurikun", "${d()}: try isPrepared: $canPlay")
        return canPlay
    }

    companion object {
    }
}
