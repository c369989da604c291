/*
 * Connects the base LightAdWorker lifecycle to FiveAd native ads. initWorker reads app_id and
 * slot_id from the options and initializes the process-wide FiveAd singleton only if it isn't
 * already set up. preload resets the retry counter and enters postPreload. postPreload either
 * builds a FiveAdNative on the UI thread or, while the SDK or slot id isn't ready, retries every 3
 * seconds until the timeout. The two cached listeners turn load results into native or rectangle
 * ad info and forward start, view-through, click and error events to the base worker, with a
 * replay flag that stops start and view-through from being reported again. destroy drops the ad
 * and both listeners, and the listeners are rebuilt lazily on the next load.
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

internal class LightAdWorker_6018() : LightAdWorker() {
    /**
     * Set in initWorker only when app_id is present, and postPreload won't load until it is
     * non-blank.
     */
    private var slotId: String? = null
    /**
     * The current ad object. Its state gates isPrepared, the load-error check and whether
     * postPreload starts a new load.
     */
    private var adNative: FiveAdNative? = null
    /**
     * Created on first use and reused for every FiveAdNative this worker builds until destroy
     * clears it.
     */
    private var loadListener: FiveAdLoadListener? = null
    private var viewEventListener: FiveAdViewEventListener? = null

    override fun initWorker() {
        LogUtil.debug("adfurikun", "${getLogPrefix()}: init")

        // Without an activity nothing happens, not even setPackageName at the end.
        val activity = getActivity() ?: return
        val appId = getOptions()?.getString("app_id")
        if (appId == null) {
            LogUtil.debug_e("adfurikun", "${getLogPrefix()}: init is failed. app_id is empty")
        } else {
            slotId = getOptions()?.getString("slot_id")
            val slotId = slotId
            if (slotId.isNullOrBlank()) {
                LogUtil.debug_e("adfurikun", "${getLogPrefix()}: init is failed. slot_id is empty")
            } else {
                // FiveAd初期化
                if (!FiveAd.isInitialized()) {
                    val fiveAdConfig = FiveAdConfig(appId)
                    // リワード広告、バナー広告(320*180)、ネイティブ広告を設定
                    fiveAdConfig.formats = EnumSet.of(
                        FiveAdFormat.VIDEO_REWARD,
                        FiveAdFormat.W320_H180,
                        FiveAdFormat.CUSTOM_LAYOUT
                    )
                    // テストモードか
                    fiveAdConfig.isTest = if (AdfurikunSdk.isAdNetworkTestMode()) true else mIsTestMode
                    // 初期化を実行
                    FiveAd.initialize(activity, fiveAdConfig)
                    mSdkVersion = FiveAd.getSingleton().version.toString()
                    LogUtil.debug("adfurikun", "${getLogPrefix()}: >>>>>> sdk_version:$mSdkVersion")
                }
            }
        }
        // The package name is stored whenever an activity exists, even when app_id or slot_id was
        // missing.
        setPackageName(getOptions()?.getString("package_name"))
    }

    override fun getAdNetworkKey() = "6018"

    override fun getAdNetworkName() = "Five Custom"

    override fun isPrepared(): Boolean {
        // A null ad or one still LOADING counts as not prepared.
        val res = adNative?.state == FiveAdState.LOADED
        LogUtil.debug("adfurikun", "${getLogPrefix()}: try isPrepared: $res")
        return res
    }

    override fun changeAdSize(width: Int, height: Int) {
        // no function
    }

    override fun isCheckParams(options: Bundle?): Boolean {
        // The result is true only when both ids pass isAdNetworkParamsValid, so null options or
        // any thrown exception leave it false.
        var result = false
        try {
            options?.let {
                if (options.run {
                        isAdNetworkParamsValid(getString("app_id"))
                                && isAdNetworkParamsValid(getString("slot_id"))
                    }) {
                    result = true
                }
            }
        } catch (e: Exception) { }
        return result
    }

    private fun getLoadListener(): com.five_corp.ad.FiveAdLoadListener {
        if (loadListener == null) {
            loadListener = object : FiveAdLoadListener {
                override fun onFiveAdLoad(fiveAdInterface: FiveAdInterface) {
                    // 広告のロードに成功した
                    val slotId = fiveAdInterface.slotId
                    LogUtil.debug("adfurikun", "${getLogPrefix()}: FiveAdLoadListener.onFiveAdLoad slotId:$slotId")
                    // Both branches wrap the same adNative in FiveParts. Only the native path also
                    // records a media type, where MOVIE maps to Movie, IMAGE maps to Image, and
                    // anything else maps to Unknown.
                    if (isNativeAd()) {
                        val adInfo = AdfurikunNativeAdInfo(null, getAdNetworkKey(), slotId,
                            FiveParts(null, this@LightAdWorker_6018, adNative)
                        )
                        val type = if (fiveAdInterface.creativeType == CreativeType.MOVIE) {
                            MediaType.Movie
                        } else if (fiveAdInterface.creativeType == CreativeType.IMAGE) {
                            MediaType.Image
                        } else {
                            MediaType.Unknown
                        }
                        adInfo.setMediaTypeStatus(type.name)
                        this@LightAdWorker_6018.notifyLoadSuccess(adInfo)
                    } else {
                        val adInfo = AdfurikunRectangleAdInfo(null, getAdNetworkKey(), slotId,
                            FiveParts(null, this@LightAdWorker_6018, adNative)
                        )
                        this@LightAdWorker_6018.notifyLoadSuccess(adInfo)
                    }
                }

                override fun onFiveAdLoadError(
                    fiveAdInterface: FiveAdInterface,
                    fiveAdErrorCode: FiveAdErrorCode
                ) {
                    // 広告のロードに失敗した
                    val slotId = fiveAdInterface.slotId
                    LogUtil.debug(
                        "adfurikun",
                        "${getLogPrefix()}: FiveAdLoadListener.onFiveAdLoadError slotId:$slotId, errorCode: ${fiveAdErrorCode.value}"
                    )
                    // When the current ad is already LOADED, the error is logged but no load
                    // failure is reported.
                    if (adNative?.state != FiveAdState.LOADED) {
                        notifyLoadFail(
                            AdNetworkError(
                                getAdNetworkKey(),
                                fiveAdErrorCode.value
                            )
                        )
                    }
                }
            }
        }
        return loadListener as FiveAdLoadListener
    }

    private fun getViewEventListener(): FiveAdViewEventListener {
        if (viewEventListener == null) {
            viewEventListener = object : FiveAdViewEventListener {
                override fun onFiveAdImpression(fiveAdInterface: FiveAdInterface) {
                    // 広告がインプレッション（予め指定された秒数の動画再生 ）された
                    LogUtil.debug("adfurikun", "${getLogPrefix()}: FiveAdViewEventListener.onFiveAdImpression")
                    // The first impression is what creates the viewability checker that resume and
                    // pause later start and stop.
                    this@LightAdWorker_6018.createViewableChecker()
                }

                override fun onFiveAdStart(fiveAdInterface: FiveAdInterface) {
                    // 広告の再生が開始された
                    LogUtil.debug(
                        "adfurikun",
                        "${getLogPrefix()}: FiveAdViewEventListener.onFiveAdStart: slotId:${fiveAdInterface.getSlotId()}"
                    )
                    // Once onFiveAdReplay has set the replaying flag, a restarted playback doesn't
                    // notify start again.
                    if (!this@LightAdWorker_6018.isReplaying()) {
                        this@LightAdWorker_6018.notifyStart()
                    }
                }

                override fun onFiveAdStall(fiveAdInterface: FiveAdInterface) {
                    // 動画の読み込み待ちで、動画の再生が一時停止した
                    LogUtil.debug("adfurikun", "${getLogPrefix()}: FiveAdViewEventListener.onFiveAdStall")
                }

                override fun onFiveAdResume(fiveAdInterface: FiveAdInterface) {
                    // paused, stalledの状態から回復して動画の再生が再開した
                    LogUtil.debug("adfurikun", "${getLogPrefix()}: FiveAdViewEventListener.onFiveAdResume")
                }

                override fun onFiveAdViewThrough(fiveAdInterface: FiveAdInterface) {
                    // 動画再生の視聴が完了した
                    LogUtil.debug("adfurikun", "${getLogPrefix()}: FiveAdViewEventListener.onFiveAdViewThrough")
                    if (!this@LightAdWorker_6018.isReplaying()) {
                        this@LightAdWorker_6018.notifyViewThrough(true)
                    }
                }

                override fun onFiveAdClick(fiveAdInterface: FiveAdInterface) {
                    // 広告のUIがクリックされた
                    LogUtil.debug("adfurikun", "${getLogPrefix()}: FiveAdViewEventListener.onFiveAdClick")
                    this@LightAdWorker_6018.notifyClick()
                }

                override fun onFiveAdViewError(
                    fiveAdInterface: FiveAdInterface,
                    fiveAdErrorCode: FiveAdErrorCode
                ) {
                    // 広告のレンダリング中にエラーが発生した。動画リソースの読み込みに失敗したケースに該当する
                    LogUtil.debug(
                        "adfurikun",
                        "${getLogPrefix()}: FiveAdViewEventListener.onFiveAdViewError " + "slotId:" + fiveAdInterface.getSlotId() + ", errorCode:" + fiveAdErrorCode.value
                    )
                    // A rendering error goes through the same load-failure path, carrying the
                    // FiveAd error code.
                    this@LightAdWorker_6018.notifyLoadFail(
                        AdNetworkError(
                            this@LightAdWorker_6018.getAdNetworkKey(),
                            fiveAdErrorCode.value
                        )
                    )
                }

                override fun onFiveAdClose(fiveAdInterface: FiveAdInterface) {
                    // 動画広告がクローズされた。UI上は動画が閉じられたイベントに相当する
                    LogUtil.debug("adfurikun", "${getLogPrefix()}: FiveAdViewEventListener.onFiveAdClose")
                }

                override fun onFiveAdRecover(fiveAdInterface: FiveAdInterface) {
                    // 広告のレンダリング中にエラーが発生した状態から復帰した
                    LogUtil.debug("adfurikun", "${getLogPrefix()}: FiveAdViewEventListener.onFiveAdRecover")
                }

                override fun onFiveAdPause(fiveAdInterface: FiveAdInterface) {
                    // 広告の再生が一時停止した
                    LogUtil.debug("adfurikun", "${getLogPrefix()}: FiveAdViewEventListener.onFiveAdPause")
                }

                override fun onFiveAdReplay(fiveAdInterface: FiveAdInterface) {
                    // 広告の再生がリプレイされた。UI上は再生中に動画がタップされたイベントに相当する
                    LogUtil.debug("adfurikun", "${getLogPrefix()}: FiveAdViewEventListener.onFiveAdReplay")
                    // This flag suppresses the later start and view-through notifications.
                    this@LightAdWorker_6018.setReplaying(true)
                }
            }
        }

        return viewEventListener as FiveAdViewEventListener
    }

    override fun preload() {
        // Resetting the counter gives each preload call a full timeout window, because postPreload
        // recurses through the retry branch.
        setRetryCount(0)
        postPreload()
    }

    private fun postPreload() {
        val activity = getActivity() ?: return

        // 初期化されていない場合は、リトライ処理で移動
        if (FiveAd.isInitialized() && !slotId.isNullOrBlank()) {
            val state = adNative?.state ?: FiveAdState.NOT_LOADED
            // A new FiveAdNative replaces the old one only when no load is in progress or
            // finished, so repeated preload calls don't start parallel loads.
            if (!setOf(FiveAdState.LOADING, FiveAdState.LOADED).contains(state)) {
                try {
                    // On the UI thread the block runs at once and its exceptions reach this catch.
                    // From other threads it is posted and runs later.
                    activity.runOnUiThread {
                        adNative = FiveAdNative(activity, slotId).also {
                            it.setLoadListener(getLoadListener())
                            it.setViewEventListener(getViewEventListener())
                            it.loadAdAsync()
                        }
                    }
                } catch (e: Exception) {
                    notifyLoadFail(
                        AdNetworkError(
                            getAdNetworkKey()
                        )
                    )
                }
            }
        } else {

            // With a timeout of 10, the checks see 0, 3000, 6000 and 9000 (all under 10000) and
            // schedule retries. The fifth check sees 12000, so load failure is reported about 12 s
            // after preload.
            if (getRetryCount() * 3000L >= getTimeoutSeconds() * 1000L) {
                notifyLoadFail(AdNetworkError(getAdNetworkKey()))
                LogUtil.detail("adfurikun", "${getLogPrefix()}: Retry Time Out")
                return
            }

            setRetryCount(getRetryCount() + 1)
            AdfurikunSdk.runOnMainThread(
                {
                    // mIsLoading is cleared before re-entering postPreload on the main thread.
                    mIsLoading = false
                    postPreload()
                }, 3000L
            )
            LogUtil.detail("adfurikun", "${getLogPrefix()}: !isInitialized() Retry")
        }
    }

    override fun play() {
        // no function
    }

    override fun getAdView(): View? {
        // no function
        return null
    }

    override fun isProvideTestMode(): Boolean {
        // テストモード有り
        return true
    }

    override fun resume() {
        // Resume starts the viewability checker after the base resume, and pause stops it before
        // the base pause, so the two run in mirrored order.
        super.resume()
        startViewableChecker()
    }

    override fun pause() {
        stopViewableChecker()
        super.pause()
    }

    override fun destroy() {
        super.destroy()
        // Clearing the listeners means getLoadListener and getViewEventListener build fresh ones
        // if this worker loads again.
        adNative = null
        loadListener = null
        viewEventListener = null
    }

    companion object
}
