/*
 * Wraps a Nend NendAdView as a banner worker. initWorker builds the view once from api_key and
 * adspot_id and attaches a lazily made NendAdInformationListener. preload then only asks that
 * existing view to load. The listener's callbacks report success or failure and set mIsLoading,
 * which isPrepared reads together with the view. pause and resume are passed on to the view, and
 * destroy drops it.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import net.nend.android.NendAdInformationListener
import net.nend.android.NendAdView

class BannerWorker_Nend(override val adNetworkKey: String) : BannerWorker() {

    /**
     * Created in initWorker and set to null in destroy; play and isPrepared treat null as not
     * ready.
     */
    private var nendAdView: NendAdView? = null
    /**
     * Built on the first call to getInformationListener and returned as is on later calls.
     */
    private var informationListener: NendAdInformationListener? = null

    override val adNetworkName: String
        get() = "Nend"

    override val isProvideTestMode: Boolean
        get() = false

    override val nativeAdView: View?
        get() {
            return nendAdView
        }

    override fun initWorker() {
        LogUtil.debug("adfurikun", "${d()}: init")

        e()?.let { activity ->
            val apiKey = m()?.getString("api_key")
            val spotId = m()?.getString("adspot_id")

            var message = ""

            // A missing or blank api_key or adspot_id fails init through h(). spotId.toInt() below
            // throws on a non-numeric id, and isCheckParams rejects such ids with toIntOrNull.
            if (apiKey.isNullOrBlank() || spotId.isNullOrBlank()) {
                message = "${d()}: init is failed. api_key or spot_id is empty"
            } else {
                // The size is 300×250 dp when s() is true and 320×50 dp otherwise, converted to
                // pixels with the activity.
                nendAdView = NendAdView(activity, spotId.toInt(), apiKey).apply {
                    layoutParams = ViewGroup.LayoutParams(
                            Util.convertDpToPx(activity, if (s()) 300 else 320),
                            Util.convertDpToPx(activity, if (s()) 250 else 50)
                    )
                    setListener(getInformationListener())
                }

                // Returns from initWorker, so the failure log and h() below run only for missing
                // keys.
                return
            }

            LogUtil.debug("adfurikun", message)
            h(message)
        }
    }

    override fun isCheckParams(options: Bundle?): Boolean {
        var isOk = false
        try {
            // api_key must pass isAdNetworkParamsValid and adspot_id must parse as an Int, e.g.
            // "12345" passes and "abc" fails. A null options throws, and the catch makes the
            // result false.
            isOk = isAdNetworkParamsValid(options!!.getString("api_key"))
                    && options.getString("adspot_id")?.toIntOrNull() != null
        } catch (e: Exception) {
        }
        return isOk
    }

    override fun preload() : Unit {
        preloadAdView()
    }

    private fun preloadAdView() {
        // Nothing loads when e() is null. Otherwise mIsLoading is set to false before loadAd, and
        // only onReceiveAd sets it back to true.
        e()?.let {
            super.preload()

            mIsLoading = false

            nendAdView?.loadAd()
        }
    }

    override fun destroy() {
        super.destroy()

        // Only drops the reference; no Nend call is made on the view here.
        if (nendAdView != null) {
            nendAdView = null
        }
    }

    /**
     * No render call is made here: with a view present and l() false, it calls a(true) and starts
     * the viewable checker.
     */
    override fun play() {
        if (nendAdView != null) {
            if (!l()) {
                a(true)
                createViewableChecker()
            }
        } else {
            notifyMovieFailed(
                    AdfurikunMovieError(
                            AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_PLAY_FAILURE))
        }
    }

    override fun isPrepared(): Boolean {
        // True only after onReceiveAd has set mIsLoading, and only while the view still exists.
        val canPlay: Boolean = nendAdView != null && mIsLoading

        LogUtil.debug("adfurikun", "${d()}: try isPrepared: $canPlay")
        return canPlay
    }

    /**
     * Forwarded to the Nend view after the base class pause; resume below mirrors this.
     */
    override fun pause() {
        super.pause()

        if (nendAdView != null) {
            nendAdView?.pause()
        }

        LogUtil.detail("adfurikun", "${d()}: pause")
    }

    override fun resume() {
        super.resume()

        if (nendAdView != null) {
            nendAdView?.resume()
        }

        LogUtil.detail("adfurikun", "${d()}: resume")
    }

    private fun getInformationListener(): NendAdInformationListener? {
        if (informationListener == null) {
            informationListener = object : NendAdInformationListener {
                override fun onClick(nendAdView: NendAdView) {
                    LogUtil.debug("adfurikun", "${d()}: NendAdInformationListener.onClick")
                    notifyClick()
                }

                override fun onDismissScreen(nendAdView: NendAdView) {
                    LogUtil.debug("adfurikun", "${d()}: NendAdInformationListener.onDismissScreen")
                }

                // The failure is sent through sendLoadFail with code 0 and also reported through
                // notifyLoadFail, both with the Nend error message.
                override fun onFailedToReceiveAd(nendAdView: NendAdView) {
                    val nendError = nendAdView.nendError
                    sendLoadFail(adNetworkKey, 0, nendError.message)
                    notifyLoadFail(AdNetworkError(adNetworkKey, null, nendError.message))
                    LogUtil.debug("adfurikun", "${d()}: NendAdInformationListener.onFailedToReceiveAd errorMessage=${nendError.message}")
                }

                override fun onInformationButtonClick(nendAdView: NendAdView) {
                    LogUtil.debug("adfurikun", "${d()}: NendAdInformationListener.onInformationButtonClick")
                }

                override fun onReceiveAd(nendAdView: NendAdView) {
                    LogUtil.debug("adfurikun", "${d()}: NendAdInformationListener.onReceiveAd")
                    // p() picks the info type here, banner when true and rectangle otherwise, with
                    // an empty placement id; mIsLoading becomes true only after notifyLoadSuccess
                    // has returned.
                    val adInfo = if (p()) AdfurikunBannerAdInfo(this@BannerWorker_Nend, adNetworkKey, "")
                    else AdfurikunRectangleAdInfo(this@BannerWorker_Nend, adNetworkKey, "")
                    adInfo.setMediaTypeStatus(AdNetworkWorkerCommon.MediaType.Image.name)
                    notifyLoadSuccess(adInfo)
                    mIsLoading = true
                }

            }
        }
        return informationListener
    }

    companion object {
    }
}
