/*
 * Connects the Five ad SDK to the worker contract for native and rectangle ads. initWorker reads
 * app_id and slot_id from the network options, initializes the Five SDK if it is not already
 * initialized, and records its version. preload resets the retry counter, and postPreload then
 * creates a FiveAdNative on the UI thread and starts an async load, retrying every 3 seconds while
 * the SDK or slot ID is not ready. The lazily built load listener wraps a loaded ad into an info
 * object and reports success or failure, and the view event listener forwards clicks, impressions,
 * starts and finishes. slotId and fiveAdNative are shared by these paths, and destroy clears them
 * together with both listeners.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View

import com.five_corp.ad.CreativeType
import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig
import com.five_corp.ad.FiveAdErrorCode
import com.five_corp.ad.FiveAdFormat
import com.five_corp.ad.FiveAdInterface
import com.five_corp.ad.FiveAdLoadListener
import com.five_corp.ad.FiveAdNative
import com.five_corp.ad.FiveAdState
import com.five_corp.ad.FiveAdViewEventListener

import java.util.EnumSet

class NativeAdWorker_6018 : NativeAdWorker() {
    companion object

    private var slotId: String? = null
    private var fiveAdNative: FiveAdNative? = null

    /**
     * The getter builds the listener on first read and caches it in the backing field, so every
     * load reuses one instance; after destroy sets it to null, the next read builds a new one.
     */
    private var loadListener: com.five_corp.ad.FiveAdLoadListener? = null
        get() {
            field?: let {
                field = object : FiveAdLoadListener {
                    override fun onFiveAdLoad(fiveAdInterface: FiveAdInterface) {
                        val _slotId = fiveAdInterface.slotId
                        LogUtil.debug("adfurikun", "${logPrefix()}: FiveAdLoadListener.onFiveAdLoad slotId:$_slotId")
                        // Native and rectangle results both wrap the current fiveAdNative in
                        // FiveParts; only the native info also gets a media type status.
                        if (isNativeAd()) {
                            val adInfo =
                                AdfurikunNativeAdInfo(
                                    this@NativeAdWorker_6018,
                                    adNetworkKey,
                                    _slotId,
                                    FiveParts(this@NativeAdWorker_6018, null, fiveAdNative)
                                )

                            // Example: a MOVIE creative sets the status to "Movie", and any type
                            // other than MOVIE or IMAGE sets "Unknown".
                            val mediaType = when (fiveAdInterface.creativeType) {
                                CreativeType.MOVIE -> AdNetworkWorkerCommon.MediaType.Movie
                                CreativeType.IMAGE -> AdNetworkWorkerCommon.MediaType.Image
                                else -> AdNetworkWorkerCommon.MediaType.Unknown
                            }
                            adInfo.setMediaTypeStatus(mediaType.name)

                            notifyLoadSuccess(adInfo)
                        } else {
                            val adInfo =
                                AdfurikunRectangleAdInfo(
                                    this@NativeAdWorker_6018,
                                    adNetworkKey,
                                    _slotId,
                                    FiveParts(this@NativeAdWorker_6018, null, fiveAdNative)
                                )
                            notifyLoadSuccess(adInfo)
                        }
                    }

                    override fun onFiveAdLoadError(
                        fiveAdInterface: FiveAdInterface,
                        fiveAdErrorCode: FiveAdErrorCode
                    ) {
                        LogUtil.debug("adfurikun", "${logPrefix()}: FiveAdLoadListener.onFiveAdLoadError slotId:${fiveAdInterface.slotId}, errorCode: ${fiveAdErrorCode.value}")
                        // The failure is reported only while the ad is not in the LOADED state, so
                        // an error that arrives after a successful load does not turn into a load
                        // failure.
                        if (fiveAdNative?.state != FiveAdState.LOADED) {
                            sendLoadFail(adNetworkKey, fiveAdErrorCode.value)
                            notifyLoadFail(AdNetworkError(adNetworkKey, fiveAdErrorCode.value))
                        }
                    }
                }
            }
            return field as FiveAdLoadListener
        }

    private var viewEventListener: com.five_corp.ad.FiveAdViewEventListener? = null
        get() {
            field?: let {
                field = object : FiveAdViewEventListener {
                    override fun onFiveAdClick(fiveAdInterface: FiveAdInterface) {
                        LogUtil.debug("adfurikun", "${logPrefix()}: FiveAdViewEventListener.onFiveAdClick")
                        notifyClick()
                    }

                    override fun onFiveAdClose(fiveAdInterface: FiveAdInterface) {
                        LogUtil.debug("adfurikun", "${logPrefix()}: FiveAdViewEventListener.onFiveAdClose")
                    }

                    override fun onFiveAdImpression(fiveAdInterface: FiveAdInterface) {
                        LogUtil.debug("adfurikun", "${logPrefix()}: FiveAdViewEventListener.onFiveAdImpression")
                        // An impression starts a viewability check instead of sending an
                        // impression report directly.
                        createViewableChecker()
                    }

                    override fun onFiveAdPause(fiveAdInterface: FiveAdInterface) {
                        LogUtil.debug("adfurikun", "${logPrefix()}: FiveAdViewEventListener.onFiveAdPause")
                    }

                    override fun onFiveAdRecover(fiveAdInterface: FiveAdInterface) {
                        LogUtil.debug("adfurikun", "${logPrefix()}: FiveAdViewEventListener.onFiveAdRecover")
                    }

                    override fun onFiveAdReplay(fiveAdInterface: FiveAdInterface) {
                        LogUtil.debug("adfurikun", "${logPrefix()}: FiveAdViewEventListener.onFiveAdReplay")

                        // Replays are the only place here that sends an impression directly, with
                        // the flag set to true.
                        _sendImpression(true)
                    }

                    override fun onFiveAdResume(fiveAdInterface: FiveAdInterface) {
                        LogUtil.debug("adfurikun", "${logPrefix()}: FiveAdViewEventListener.onFiveAdResume")
                    }

                    override fun onFiveAdStall(fiveAdInterface: FiveAdInterface) {
                        LogUtil.debug("adfurikun", "${logPrefix()}: FiveAdViewEventListener.onFiveAdStall")
                    }

                    override fun onFiveAdStart(fiveAdInterface: FiveAdInterface) {
                        LogUtil.debug("adfurikun", "${logPrefix()}: FiveAdViewEventListener.onFiveAdStart: slotId:${fiveAdInterface.slotId}")
                        // During a replay the start is not forwarded, so a replayed movie does not
                        // report a second start.
                        if(isReplaying().not()) {
                            notifyMovieStart()
                        }
                    }

                    override fun onFiveAdViewError(
                        fiveAdInterface: FiveAdInterface,
                        fiveAdErrorCode: FiveAdErrorCode
                    ) {
                        LogUtil.debug("adfurikun", "${logPrefix()}: FiveAdViewEventListener.onFiveAdViewError slotId:${fiveAdInterface.slotId}, errorCode:${fiveAdErrorCode.value}")
                        // A view error is sent as a load failure for this network key, but
                        // notifyLoadFail is not called, so listeners are not told that the load
                        // failed.
                        sendLoadFail(adNetworkKey, fiveAdErrorCode.value)
                    }

                    override fun onFiveAdViewThrough(fiveAdInterface: FiveAdInterface) {
                        LogUtil.debug("adfurikun", "${logPrefix()}: FiveAdViewEventListener.onFiveAdViewThrough")
                        // As with start, the finish is suppressed while replaying.
                        if(isReplaying().not()) {
                            notifyMovieFinish(true)
                        }
                    }
                }
            }
            return field as FiveAdViewEventListener
        }

    /**
     * No view is exposed here; the loaded ad reaches callers through the FiveParts inside the ad
     * info.
     */
    override val nativeAdView: View?
        get() = null

    override val adNetworkKey: String
        get() = "6018"

    override val adNetworkName: String
        get() = "Five Custom"

    override fun initWorker() {
        LogUtil.debug("adfurikun", "${logPrefix()}: init")

        // Without a current activity, init returns before anything else runs, so the package name
        // is not updated either.
        val activity = currentActivity() ?: return
        val metaData = adNetworkOptions()
        val appId = metaData?.getString("app_id")
        if (appId != null) {
            slotId = metaData?.getString("slot_id")
            // The check `!= false` is true both when slot_id is missing (null) and when it is
            // blank. In either case the error is recorded and the SDK is left uninitialized, and
            // later preloads keep retrying until the timeout.
            if (slotId?.isBlank() != false) {
                val reason = "${logPrefix()}: init is failed. slot_id is empty"
                LogUtil.debug_e("adfurikun", reason)
                recordInitError(reason)
            } else {
                // The SDK is initialized only when it is not initialized already. If it is, the
                // existing configuration, including its formats and test flag, stays in effect and
                // this worker's settings are ignored.
                if (!FiveAd.isInitialized()) {
                    val config = FiveAdConfig(appId).also {
                        it.formats = EnumSet.of(
                            FiveAdFormat.VIDEO_REWARD,
                            FiveAdFormat.W320_H180,
                            FiveAdFormat.CUSTOM_LAYOUT
                        )
                        // Global ad-network test mode forces test ads; otherwise the worker's own
                        // test flag decides.
                        it.isTest = if (AdfurikunSdk.isAdNetworkTestMode()) true else mIsTestMode
                    }
                    FiveAd.initialize(activity, config)
                }
                val instance = FiveAd.getSingleton()
                mSdkVersion = instance.version.toString()
                LogUtil.debug("adfurikun", "${logPrefix()}: >>>>>> sdk_version:$mSdkVersion")
            }
        } else {
            val reason = "${logPrefix()}: init is failed. app_id is empty"
            LogUtil.debug_e("adfurikun", reason)
            recordInitError(reason)
        }

        // The package name is updated even when init failed because of a missing app_id or
        // slot_id.
        val pkgName = metaData?.getString("package_name")
        updatePackageName(pkgName)
    }

    /**
     * Returns true only when options exist and both app_id and slot_id pass
     * isAdNetworkParamsValid; a null bundle or any exception while reading gives false.
     */
    override fun isCheckParams(options: Bundle?): Boolean {
        if (options == null) {
            return false
        }
        try {
            val appId = options.getString("app_id")
            val slotId = options.getString("slot_id")
            if (isAdNetworkParamsValid(appId) && isAdNetworkParamsValid(slotId)) {
                return true
            }
        } catch (_: Exception) {
            /* no op */
        }
        return false
    }

    private fun postPreload() {
        val activity = currentActivity() ?: return
        // Loading needs both an initialized SDK and a non-blank slotId; otherwise control falls to
        // the retry branches below.
        if (FiveAd.isInitialized() && !slotId.isNullOrBlank()) {
            val state = fiveAdNative?.state ?: FiveAdState.NOT_LOADED
            // An ad that is already LOADING or LOADED is left as it is, so repeated preloads do
            // not issue duplicate requests.
            if (state != FiveAdState.LOADING && state != FiveAdState.LOADED) {
                try {
                    activity.runOnUiThread {
                        // Each load replaces the previous FiveAdNative. super.preload() runs
                        // first, and both listeners are attached before loadAdAsync so that no
                        // callback is missed.
                        fiveAdNative = FiveAdNative(activity, slotId)
                        fiveAdNative?.let {
                            super.preload()
                            it.setLoadListener(loadListener)
                            it.setViewEventListener(viewEventListener)
                            it.loadAdAsync()
                        }
                    }
                } catch (_: Exception) {
                    /* no op */
                }
            }
        } else if (retryCount() * 3000L >= loadTimeoutSeconds() * 1000L) {
            // Example: with a 9-second timeout, retry counts 0, 1 and 2 (0, 3000 and 6000 ms, all
            // below 9000) schedule another attempt; at count 3, 9000 >= 9000, so retrying stops
            // with only this log.
            LogUtil.detail("adfurikun", "${logPrefix()}: Retry Time Out")
        } else {
            // SDK not ready yet: retry every 3 seconds until the timeout is reached
            setRetryCount(retryCount() + 1)
            AdfurikunSdk.runOnMainThread({
                // The loading flag is cleared before the delayed attempt runs postPreload again.
                mIsLoading = false
                postPreload()
            }, 3000L)
            LogUtil.detail("adfurikun", "${logPrefix()}: !isInitialized() Retry")
        }
    }

    override fun isPrepared(): Boolean {
        // A null fiveAdNative, or any state other than LOADED, reports not prepared.
        val isPrepared = fiveAdNative?.state == FiveAdState.LOADED
        LogUtil.debug("adfurikun", "${logPrefix()}: try isPrepared: $isPrepared")
        return isPrepared
    }

    override fun changeAdSize(width: Int, height: Int) {}

    override fun play() {
        //Do nothing...
    }

    override fun destroy() {
        super.destroy()
        // After destroy, isPrepared is false until a later preload creates a new FiveAdNative.
        fiveAdNative = null
        loadListener = null
        viewEventListener = null
    }

    override fun preload() {
        // Resetting the counter gives each external preload call the full retry budget, even after
        // an earlier run timed out.
        setRetryCount(0)
        postPreload()
    }

    override fun isProvideTestMode(): Boolean {
        return true
    }
}
