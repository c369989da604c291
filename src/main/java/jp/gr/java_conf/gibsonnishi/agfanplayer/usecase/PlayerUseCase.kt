/*
 * Wraps one ExoPlayer instance to play HLS streams and passes its state on to registered
 * listeners. Callers first build the player with createPlayer, which also stores the buffer
 * configuration, then call start to attach an HLS media source, listeners and audio attributes and
 * begin preparing; stop tears this down and clears every registered listener. Load events from the
 * media source, bandwidth samples and player callbacks update shared fields such as
 * bitrateEstimate, isRetryState and the latest load data. Errors go through sendOnPlayerError,
 * which either prepares the player again or snapshots its state for listeners, while a custom load
 * error policy decides which failures retry and how long to wait.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.ParserException
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.Loader
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException
import javax.inject.Singleton
import jp.gr.java_conf.gibsonnishi.activity_ktx.audioManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.PlayerConfig
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.ServerUrl
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.ConnectionLostException
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveTime
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.muteFollowRingerMode
import jp.gr.java_conf.gibsonnishi.logger.Logger
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import kotlin.math.min

/**
 * Listens to both the player and the bandwidth meter, so it must be removed from an old player
 * before release and added again in start.
 */
@Singleton
@SuppressLint("UnsafeOptInUsageError")
class PlayerUseCase constructor(
    private val context: Context,
    private val networkConnectionCompat: NetworkConnectionCompat,
    private val activeActivityManager: ActiveActivityManager,
    private val activeTime: ActiveTime
) : Player.Listener, BandwidthMeter.EventListener {

    /**
     * Presentation mode set by startForeground, startBackground and startOverlay; it stays
     * UNINITIALIZED until one of them runs.
     */
    enum class BackgroundState {
        FOREGROUND,
        BACKGROUND,
        OVERLAY,
        UNINITIALIZED,
    }

    /**
     * Latest load event info written by the media source callbacks; each new event overwrites it.
     */
    private var loadEventInfo: LoadEventInfo? = null
    private var mediaLoadData: MediaLoadData? = null
    /**
     * Set once the start-time mute has been applied, so later starts do not mute again; cleared by
     * stop when emptyStackedActivity reports true, or by the stack callback while the player is
     * stopped.
     */
    private var isMuteBooted = false
    var serverUrl: ServerUrl? = null
        private set
    /**
     * Starts as a default-built player; createPlayer releases it and builds a replacement, so
     * callers should read this property again after createPlayer instead of keeping an old
     * reference.
     */
    var player: ExoPlayer = ExoPlayer.Builder(context).build()
        private set
    var playingUrl: String = ""
        private set
    /**
     * Estimated bandwidth in kilobits per second; start and restart reset it to 1024 so a fresh
     * stream is not flagged as poor before the first sample arrives.
     */
    private var bitrateEstimate: Long = 512L
    /**
     * sendOnPlayerError posts to this main-thread handler, so listeners receive errors on the main
     * thread whichever callback raised them.
     */
    private val errorHandler = Handler(Looper.getMainLooper())
    var backgroundState: BackgroundState = BackgroundState.UNINITIALIZED
        private set
    /**
     * Last loading state sent to listeners, used to suppress repeated onLoadingChanged calls with
     * the same value.
     */
    private var previousLoadingState = false
    /**
     * Media source created by the last start; restart() reuses it, and isNetworkTimeOut needs it
     * to be non-null.
     */
    private var mediaSource: MediaSource? = null

    /**
     * Copies each load event's info and data to the outer class and turns load failures into
     * listener errors; start registers it on a main-looper handler.
     */
    private val mediaSourceEventListener = object : MediaSourceEventListener {
        // Reason of the last HTTP error seen; starts at -1, and errorDisplay compares against it
        // so consecutive errors with the same reason are reported only once.
        private var previousErrorReason = -1
        // Last load error seen; onLoadCompleted uses it to detect that loading has recovered.
        private var error: IOException? = null

        override fun onDownstreamFormatChanged(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            mediaLoadData: MediaLoadData
        ) {
            this@PlayerUseCase.mediaLoadData = mediaLoadData
        }

        override fun onLoadCanceled(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData
        ) {
            this@PlayerUseCase.loadEventInfo = loadEventInfo
            this@PlayerUseCase.mediaLoadData = mediaLoadData
        }

        override fun onLoadCompleted(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData
        ) {
            // A completed load after a recorded error means the stream recovered, so the error is
            // cleared and listeners are told once.
            if (error != null) {
                error = null
                Logger.d("sendOnRestartFromError")
                sendOnRestartFromError()
            }
            this@PlayerUseCase.loadEventInfo = loadEventInfo
            this@PlayerUseCase.mediaLoadData = mediaLoadData
        }

        override fun onLoadError(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            error: IOException,
            wasCanceled: Boolean
        ) {
            // errorDisplay reads only the passed info and the player state, so reporting before
            // the fields are updated does not change its result.
            errorDisplay(loadEventInfo, error)
            this@PlayerUseCase.loadEventInfo = loadEventInfo
            this@PlayerUseCase.mediaLoadData = mediaLoadData
            // Kept so the next completed load can signal recovery.
            this.error = error
        }

        override fun onLoadStarted(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            retryCount: Int
        ) {
            this@PlayerUseCase.loadEventInfo = loadEventInfo
            this@PlayerUseCase.mediaLoadData = mediaLoadData
        }

        override fun onUpstreamDiscarded(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId,
            mediaLoadData: MediaLoadData
        ) {
            this@PlayerUseCase.mediaLoadData = mediaLoadData
        }

        // Reports a load error to listeners only while the player is buffering; failures in any
        // other state stay silent here and are left to the retry policy.
        private fun errorDisplay(loadEventInfo: LoadEventInfo, error: IOException) {
            if (player.playbackState == Player.STATE_BUFFERING) {
                // Non-HTTP IO errors are wrapped with TYPE_CLOSE so every error has a reason code
                // to compare.
                val httpSourceException =
                    if (error is HttpDataSource.HttpDataSourceException) {
                        error
                    } else {
                        HttpDataSource.HttpDataSourceException.createForIOException(
                            error,
                            loadEventInfo.dataSpec,
                            HttpDataSource.HttpDataSourceException.TYPE_CLOSE
                        )
                    }

                // Only a change of reason is reported: two consecutive errors with reason A give
                // one listener error, while A followed by B gives two.
                if (previousErrorReason != httpSourceException.reason) {
                    Logger.e(error.cause?.message ?: "")
                    val playbackException = PlaybackException(
                        error.cause?.message ?: "",
                        httpSourceException,
                        1000002
                    )
                    sendOnPlayerError(playbackException)
                }

                // Updated even when nothing was sent, so the dedup holds over a whole run of
                // identical failures; nothing here resets it, so the same reason after a recovery
                // is also suppressed.
                previousErrorReason = httpSourceException.reason
            }
        }
    }

    private fun sendOnRestartFromError() {
        eventListeners.forEach {
            it.onRestartFromError()
        }
    }

    private var playerConfig: PlayerConfig? = null
    /**
     * HTTP source shared by every HLS media source built here, with 60-second connect and read
     * timeouts and a user agent built from the app name.
     */
    private val dataSourceFactory: DefaultHttpDataSource.Factory =
        DefaultHttpDataSource.Factory().apply {
            setUserAgent(
                Util.getUserAgent(
                    context,
                    context.getString(R.string.app_name)
                )
            )
            setConnectTimeoutMs(60000)
            setReadTimeoutMs(60000)
            // The bandwidth meter observes each transfer and delivers estimates to
            // onBandwidthSample on the main looper, which feeds isPoorBandwidth.
            setTransferListener(DefaultBandwidthMeter.Builder(context).build().apply {
                addEventListener(Handler(Looper.getMainLooper()), this@PlayerUseCase)
            })
        }

    /**
     * Load error policy for HLS loads: it retries with no count limit and picks a delay per
     * failure, returning C.TIME_UNSET for errors it treats as fatal so the load fails instead of
     * retrying.
     */
    private inner class PlayerUseCaseLoadErrorHandlingPolicy : DefaultLoadErrorHandlingPolicy() {

        /**
         * With no count limit, retryable errors keep retrying, while the delay below caps at five
         * seconds.
         */
        override fun getMinimumLoadableRetryCount(dataType: Int): Int = Int.MAX_VALUE

        /**
         * Treats missing files, unexpected loader errors and malformed URLs as fatal, whether
         * thrown directly or as the cause of an HTTP source exception; parser errors are fatal
         * unless their message is the missing #EXTM3U header one, which is retried.
         */
        private fun isFatalException(exception: Exception): Boolean {
            var isFatal = false

            if (exception is HttpDataSource.HttpDataSourceException) {
                val cause = exception.cause
                if (cause is ParserException) {
                    // A parser cause with a null message also counts as fatal, because the
                    // comparison then yields null, not true.
                    isFatal = cause.message?.contentEquals("Input does not start with the #EXTM3U header.") != true
                } else if (exception.cause is FileNotFoundException
                    || exception.cause is Loader.UnexpectedLoaderException
                    || exception.cause is MalformedURLException
                ) {
                    isFatal = true
                }
            } else if (exception is ParserException) {
                Logger.d("contentIsMalformed:${exception.contentIsMalformed}, dataType:${exception.dataType}")
                // Fatal by default; the header message check below is the only way a direct parser
                // error becomes retryable.
                isFatal = true
                exception.message?.let {
                    if (it.contentEquals("Input does not start with the #EXTM3U header.")) {
                        isFatal = false
                    }
                }
            } else if (exception is FileNotFoundException
                || exception is Loader.UnexpectedLoaderException
                || exception is MalformedURLException
            ) {
                isFatal = true
            }

            return isFatal
        }

        /**
         * Sets isRetryState to RETRYING for retried errors; fatal errors leave it unchanged.
         */
        override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
            val exception = loadErrorInfo.exception
            val ms =
                if (exception is UnrecognizedInputFormatException) {
                    isRetryState = RetryState.RETRYING
                    Logger.e("Retry 500ms ${exception.message}")
                    500L
                } else if (isFatalException(exception)) {
                    Logger.fbE(
                        "<PlayerUseCaseLoadErrorHandlingPolicy>" +
                                ".getRetryDelayMsFor : retry fatal error",
                        exception
                    )
                    Logger.e("TIME_UNSET ${exception.message}", exception)
                    C.TIME_UNSET
                } else {
                    isRetryState = RetryState.RETRYING
                    Logger.e("Retry ${exception.message}")
                    // The delay grows by one second per failure, starting from zero, and caps at
                    // five seconds: errorCount 1 gives 0 ms, 3 gives 2000 ms, and 7 or more gives
                    // 5000 ms.
                    min((loadErrorInfo.errorCount - 1) * 1000, 5000).toLong()
                }

            return ms
        }
    }

    /**
     * Every media source built by start uses the shared HTTP factory and the retry policy above.
     */
    private val hlsMediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)
        .setLoadErrorHandlingPolicy(PlayerUseCaseLoadErrorHandlingPolicy())

    enum class RetryState {
        RETRYING,
        TIMEOUT,
        NON_RETRY
    }

    /**
     * Listeners are notified in insertion order; stop clears them all, so owners must register
     * again after each stop.
     */
    private val eventListeners = mutableListOf<EventListener>()
    var isRetryState = RetryState.NON_RETRY
        private set
    /**
     * True once createPlayer has built a player with the current config; stop and swapPlayerConfig
     * reset it so the next createPlayer rebuilds.
     */
    private var isInit = false

    /**
     * Registers with the activity manager at construction; the first callback does nothing, and
     * the second clears the mute flag only while the player is idle or ended, so a running
     * playback keeps its mute state.
     */
    init {
        activeActivityManager.setStackChangedActivityListener({ _, _ -> }) {
            Logger.w("empty activity")
            if (isStop()) {
                Logger.w("reset mute state")
                isMuteBooted = false
            }
        }
    }

    /**
     * Receives player events sent on by this class; onVideoType gets 0 or 1, and onStateChanged
     * gets the Player.STATE_ constants.
     */
    interface EventListener {
        fun onLoadingChanged(isLoading: Boolean)
        fun onVideoType(type: Int)
        fun onStateChanged(playbackState: Int)
        fun onPlayerError(error: PlaybackLoadErrorInfo)
        fun onRenderedFirstFrame()
        fun onMuteStarted()
        fun onRestartFromError()
    }

    interface BackgroundPlayCallback {
        fun onBackgroundStateChanged(state: BackgroundState)
    }

    companion object
    /**
     * Holds at most one callback; setBackgroundPlayCallback replaces any earlier one.
     */
    private var backgroundPlayCallback: BackgroundPlayCallback? = null

    /**
     * Posting defers the work to the main thread, so the state captured in PlaybackLoadErrorInfo
     * is read when the runnable runs, not when the error was raised.
     */
    private fun sendOnPlayerError(error: PlaybackException) {
        Logger.e("onPlayerError")
        errorHandler.post {
            // Falling behind the live window is handled by preparing the player again instead of
            // notifying listeners; if prepare throws, the failure is only logged.
            if (isBehindLiveWindowException(error)) {
                try {
                    player.prepare()
                } catch (e: Exception) {
                    Logger.e("", e)
                }
            } else {
                // In this branch the behind-live-window flag is always false.
                val errorInfo = PlaybackLoadErrorInfo(
                    isPlay(),
                    isLoading(),
                    isConnected(),
                    isPoorBandwidth(),
                    isBehindLiveWindowException(error),
                    isRetrying(),
                    error
                )
                eventListeners.forEach {
                    it.onPlayerError(errorInfo)
                }
            }
        }
    }

    private fun isBehindLiveWindowException(error: PlaybackException): Boolean {
        return error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW
    }

    private fun sendOnRenderedFirstFrame() {
        eventListeners.forEach {
            it.onRenderedFirstFrame()
        }
    }

    private fun sendOnStateChanged(playbackState: Int) {
        eventListeners.forEach {
            it.onStateChanged(playbackState)
        }
    }

    private fun sendOnVideoType(type: Int) {
        eventListeners.forEach {
            it.onVideoType(type)
        }
    }

    private fun sendOnLoadingChanged(isLoading: Boolean) {
        eventListeners.forEach {
            it.onLoadingChanged(isLoading)
        }
    }

    private fun sendOnMuteStarted() {
        eventListeners.forEach {
            it.onMuteStarted()
        }
    }

    fun addEventListener(listener: EventListener) {
        // Duplicate registration is ignored, so one listener is never notified twice for one
        // event.
        if (!eventListeners.contains(listener)) {
            eventListeners += listener
        }
    }

    fun removeBackgroundPlayCallback() {
        backgroundPlayCallback = null
    }

    fun removeEventListener(listener: EventListener) {
        eventListeners -= listener
    }

    private fun removeAllEventListener() {
        eventListeners.clear()
    }

    /**
     * Wraps the lambda so backgroundPlayCallback has one interface type.
     */
    fun setBackgroundPlayCallback(onBackgroundStateChanged: (state: BackgroundState) -> Unit) {
        backgroundPlayCallback = object : BackgroundPlayCallback {
            override fun onBackgroundStateChanged(state: BackgroundState) {
                onBackgroundStateChanged.invoke(state)
            }
        }
    }

    /**
     * False when no stream has been started.
     */
    fun isAudioOnly() = serverUrl?.isAudioOnly ?: false

    /**
     * Compares only the maximum buffer duration, and returns false before any config has been
     * stored, so a first config is never reported as a change.
     */
    fun isChangedBuffer(playerConfig: PlayerConfig): Boolean {
        val currentConfig = this.playerConfig
        return currentConfig != null && currentConfig.maxBufferDuration != playerConfig.maxBufferDuration
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        Logger.e("error:$error")
        sendOnPlayerError(error)
    }

    /**
     * The parameter is ignored: loading here means the player is buffering, which can differ from
     * ExoPlayer's own loading flag.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)

        // With no listeners the previous state is not tracked, so the first comparison after a
        // listener registers uses the last tracked value.
        if (eventListeners.isNotEmpty()) {
            if (previousLoadingState != isLoading()) {
                Logger.d("isLoading changed:${isLoading()}")
                sendOnLoadingChanged(isLoading())
            }

            previousLoadingState = isLoading()
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        Logger.d("onRenderedFirstFrame:${eventListeners.size}")
        sendOnRenderedFirstFrame()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        val mediaItem = player.currentMediaItem
        Logger.d("${mediaItem?.mediaId}")

        when (playbackState) {
            // Each entry into buffering checks connectivity and bandwidth, which may raise a
            // synthetic error.
            Player.STATE_BUFFERING -> {
                Logger.d("buffering")
                checkConnectionError()
            }
            Player.STATE_READY -> {
                // Reaching ready ends any retry episode.
                isRetryState = RetryState.NON_RETRY
                Logger.d("ready")
                // 0 for audio only, 1 for video
                sendOnVideoType(if (isAudioOnly()) 0 else 1)
            }
            Player.STATE_IDLE -> Logger.d("idle")
            Player.STATE_ENDED -> Logger.d("ended")
        }

        // Listeners get every state after the state-specific handling above.
        sendOnStateChanged(playbackState)
    }

    /**
     * Builds an error only when the device is offline or bandwidth is poor; offline wins when both
     * hold, and the codes 2901 and 2902 let listeners tell the two cases apart.
     */
    private fun checkConnectionError() {
        val error = when {
            !isConnected() -> {
                Logger.d("buffering:isLost")
                PlaybackException(
                    "Connection lost",
                    ConnectionLostException.lost("Connection lost"),
                    2901
                )
            }
            isPoorBandwidth() -> {
                PlaybackException(
                    "Reduced network bandwidth.",
                    ConnectionLostException.lowest("Reduced network bandwidth."),
                    2902
                )
            }
            else -> null
        }

        if (error != null) {
            sendOnPlayerError(error)
        }
    }

    /**
     * Example: a sample of 400000 bits per second stores 400, which is below 512 and so poor; the
     * initial 512 and the reset value 1024 are not poor.
     */
    fun isPoorBandwidth() =
        bitrateEstimate < 512L

    fun isConnected() = networkConnectionCompat.isConnected()

    fun isActiveTime() = activeTime.isActive()

    override fun onBandwidthSample(
        elapsedMs: Int,
        bytesTransferred: Long,
        bitrateEstimate: Long
    ) {
        // Converts bits per second to kilobits per second with integer division, e.g. 1500999
        // becomes 1500.
        this.bitrateEstimate = bitrateEstimate / 1000
    }

    /**
     * Buffering counts as playing, so a stalled stream still reports true.
     */
    fun isPlay() = player.playbackState == Player.STATE_READY ||
            player.playbackState == Player.STATE_BUFFERING

    fun isLoading() = player.playbackState == Player.STATE_BUFFERING

    fun isStop() = player.playbackState == Player.STATE_IDLE ||
            player.playbackState == Player.STATE_ENDED

    fun isEnded() = player.playbackState == Player.STATE_ENDED

    fun isRetrying(): Boolean = (isRetryState == RetryState.RETRYING)

    /**
     * True when a stream was started, no retry is in progress and the player is idle or ended;
     * this is the only case in which restart() acts.
     */
    private fun isNetworkTimeOut(): Boolean =
        (mediaSource != null &&
                (isRetryState == RetryState.TIMEOUT || isRetryState == RetryState.NON_RETRY)) &&
                isStop()

    /**
     * start passes false for focus handling alongside these attributes, so the player does not
     * manage audio focus itself.
     */
    private fun getAudioAttributes() = AudioAttributes.Builder()
        .setUsage(C.USAGE_MEDIA)
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .build()

    /**
     * Also stores the config, which isChangedBuffer, start(serverUrl) and restart(serverUrl) rely
     * on.
     */
    private fun createLoadControl(playerConfig: PlayerConfig): LoadControl {
        this.playerConfig = playerConfig
        // Durations are in milliseconds in the order min, max, start and resume;
        // DefaultLoadControl rejects values where max is below min or min is below either start
        // threshold, and with no byte target and time prioritized the durations decide when
        // loading stops.
        return DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
            .setBufferDurationsMs(
                playerConfig.minBufferDuration,
                playerConfig.maxBufferDuration,
                playerConfig.minPlaybackStartBuffer,
                playerConfig.minPlaybackResumeBuffer
            ).setTargetBufferBytes(C.LENGTH_UNSET)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
    }

    fun isUrlChanged(url: String) = playingUrl != url

    fun createPlayer(playerConfig: PlayerConfig) {
        Logger.w("createPlayer")

        Logger.w(
            if (isInit) {
                "playing -> initialized -> skip"
            } else {
                // Stopping a running player first also clears every event listener and resets
                // isInit before it is set again.
                if (player.isLoading || player.isPlaying) {
                    Logger.w("playing -> stop")
                    stop()
                }

                isInit = true
                // Removed before release; the new player gets this listener only when start runs.
                player.removeListener(this)
                player.release()

                // The replacement uses a default track selector and a load control carrying the
                // new buffer sizes.
                player = ExoPlayer.Builder(context)
                    .setTrackSelector(DefaultTrackSelector(context))
                    .setLoadControl(createLoadControl(playerConfig))
                    .build()

                "updated config:$playerConfig"
            }
        )
    }

    /**
     * Returns true only when isNetworkTimeOut holds and a media source exists; it then reuses the
     * old source, resets the bandwidth estimate and prepares again.
     */
    fun restart(): Boolean {
        var isRestart = false

        if (isNetworkTimeOut()) {
            Logger.d("restart")

            mediaSource?.let {
                isRestart = true

                bitrateEstimate = 1024L
                // Passing true resets playback to the stream's default position.
                player.setMediaSource(it, true)
                player.prepare()
            }
        }

        return isRestart
    }

    /**
     * Needs a stored config; stop clears isInit so createPlayer rebuilds the player before the
     * stream starts again, and listeners cleared by stop are not restored here.
     */
    fun restart(serverUrl: ServerUrl): Boolean {
        Logger.d("restart:${serverUrl}")
        var isRestart = false

        val playerConfig = this.playerConfig

        if (playerConfig != null) {
            isRestart = true

            stop()
            createPlayer(playerConfig)
            start(serverUrl)
        }

        return isRestart
    }

    /**
     * This and the two methods below record the state and then tell the registered callback, if
     * any.
     */
    fun startForeground() {
        backgroundState = BackgroundState.FOREGROUND
        backgroundPlayCallback?.onBackgroundStateChanged(BackgroundState.FOREGROUND)
    }

    fun startBackground() {
        backgroundState = BackgroundState.BACKGROUND
        backgroundPlayCallback?.onBackgroundStateChanged(BackgroundState.BACKGROUND)
    }

    fun startOverlay() {
        backgroundState = BackgroundState.OVERLAY
        backgroundPlayCallback?.onBackgroundStateChanged(BackgroundState.OVERLAY)
    }

    /**
     * Forces a rebuild even if a player was already created with an earlier config.
     */
    fun swapPlayerConfig(playerConfig: PlayerConfig) {
        Logger.w("swapPlayerConfig")
        isInit = false
        createPlayer(playerConfig)
    }

    /**
     * Uses the stored config, so the mute check runs only after createPlayer has stored one.
     */
    fun start(serverUrl: ServerUrl) = start(serverUrl, playerConfig)

    fun start(
        serverUrl: ServerUrl,
        playerConfig: PlayerConfig?
    ) {
        Logger.d("serverUrl:$serverUrl")
        // The mute check runs before the new stream loads, so playback can begin already muted.
        playerConfig?.let { audioMuteCheck(it) }
        isRetryState = RetryState.NON_RETRY

        bitrateEstimate = 1024L

        this.serverUrl = serverUrl
        playingUrl = serverUrl.url

        // A new source is built on each start, and its listener is attached on the main looper
        // before the source is handed to the player.
        mediaSource = hlsMediaSourceFactory.createMediaSource(MediaItem.fromUri(serverUrl.url))
        mediaSource!!.addEventListener(Handler(Looper.getMainLooper()), mediaSourceEventListener)

        player.setMediaSource(mediaSource!!)
        player.playWhenReady = true
        player.setAudioAttributes(getAudioAttributes(), false)
        // Removing first keeps this object registered once even when start is called repeatedly on
        // the same player.
        player.removeListener(this)
        player.addListener(this)
        // playWhenReady, set above, makes playback begin as soon as preparation reaches ready.
        player.prepare()
    }

    /**
     * Clears all event listeners, so owners must add them again afterwards; the mute flag is
     * cleared only when the activity stack is empty.
     */
    fun stop() {
        Logger.d("stop")
        removeAllEventListener()
        player.removeListener(this)
        player.stop()
        isRetryState = RetryState.NON_RETRY
        isInit = false

        if (activeActivityManager.emptyStackedActivity()) {
            isMuteBooted = false
        }
    }

    /**
     * Mutes at most once until isMuteBooted is cleared, and only when the config asks for it; the
     * flag is set only if muteFollowRingerMode returns true, so an unsuccessful attempt is tried
     * again on the next start.
     */
    private fun audioMuteCheck(playerConfig: PlayerConfig) {
        Logger.d("playerConfig:$playerConfig, isMuteBooted:$isMuteBooted")

        if (playerConfig.isMuteStart && !isMuteBooted) {
            if (context.audioManager.muteFollowRingerMode()) {
                isMuteBooted = true

                if (playerConfig.isMuteSendMessage) {
                    sendOnMuteStarted()
                }
            }
        }
    }

    /**
     * Value type whose equality and hash cover all five fields.
     */
    class RetryLoadErrorInfo {
        private var isPlay: Boolean = false
        private var isLoading: Boolean = false
        private var isConnected: Boolean = false
        private var isPoorBandwidth: Boolean = false
        private var loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RetryLoadErrorInfo) return false

            if (isPlay != other.isPlay) return false
            if (isLoading != other.isLoading) return false
            if (isConnected != other.isConnected) return false
            if (isPoorBandwidth != other.isPoorBandwidth) return false
            if (loadErrorInfo != other.loadErrorInfo) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the fields with multiplier 31, booleans as 1 or 0 and a null loadErrorInfo as
            // 0; all four flags true with no info gives 954304.
            var result = if (isPlay) 1 else 0
            result = 31 * result + (if (isLoading) 1 else 0)
            result = 31 * result + (if (isConnected) 1 else 0)
            result = 31 * result + (if (isPoorBandwidth) 1 else 0)
            result = 31 * result + loadErrorInfo.hashCode()
            return result
        }

        override fun toString(): String {
            return "RetryLoadErrorInfo(isPlay=$isPlay, isLoading=$isLoading, isConnected=$isConnected, isPoorBandwidth=$isPoorBandwidth, loadErrorInfo=$loadErrorInfo)"
        }
    }

    /**
     * Snapshot of player state when an error is delivered; only the bandwidth, live-window, retry
     * and exception fields can be read from outside.
     */
    class PlaybackLoadErrorInfo(
        private val isPlay: Boolean,
        private val isLoading: Boolean,
        private val isConnected: Boolean,
        val isPoorBandwidth: Boolean,
        val isBehindLiveWindow: Boolean,
        val isRetry: Boolean,
        val playbackException: PlaybackException
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlaybackLoadErrorInfo) return false

            if (isPlay != other.isPlay) return false
            if (isLoading != other.isLoading) return false
            if (isConnected != other.isConnected) return false
            if (isPoorBandwidth != other.isPoorBandwidth) return false
            if (isBehindLiveWindow != other.isBehindLiveWindow) return false
            if (isRetry != other.isRetry) return false
            if (playbackException != other.playbackException) return false

            return true
        }

        /**
         * Same fold as RetryLoadErrorInfo over seven fields, with the exception's hash last.
         */
        override fun hashCode(): Int {
            var result = if (isPlay) 1 else 0
            result = 31 * result + (if (isLoading) 1 else 0)
            result = 31 * result + (if (isConnected) 1 else 0)
            result = 31 * result + (if (isPoorBandwidth) 1 else 0)
            result = 31 * result + (if (isBehindLiveWindow) 1 else 0)
            result = 31 * result + (if (isRetry) 1 else 0)
            result = 31 * result + playbackException.hashCode()
            return result
        }

        override fun toString(): String {
            return "PlaybackLoadErrorInfo(" +
                    "isPlay=$isPlay, " +
                    "isLoading=$isLoading, " +
                    "isConnected=$isConnected, " +
                    "isPoorBandwidth=$isPoorBandwidth, " +
                    "isBehindLiveWindow=$isBehindLiveWindow, " +
                    "isRetry=$isRetry, " +
                    "playbackException=$playbackException)"
        }
    }
}
