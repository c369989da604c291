/*
 * A media3 PlayerView that binds to a PlayerUseCase and stacks status overlays over the video:
 * artwork image, after-hours message, mute container, error message and loading indicator.
 * setPlayerUseCase registers this view as event listener and attaches the player unless the stream
 * is audio-only. It also restarts or shows the after-hours message when playback has already
 * ended. removePlayerUseCase undoes the binding, and forceStart pairs the two to rebind after a
 * restart. start routes a ServerUrl to the use case's start or restart depending on its state.
 * Event callbacks toggle the loading and error overlays, and afterRenderedFirstFrame runs a
 * one-shot block after the first frame.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.ServerUrl
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.exception.PlayerExceptionMessage
import jp.gr.java_conf.gibsonnishi.logger.Logger

/**
 * Suppresses lint on media3 APIs that need an unstable-API opt-in.
 */
@SuppressLint("UnsafeOptInUsageError")
class ExoPlayerView(context: Context, attrs: AttributeSet?) : PlayerView(context, attrs), PlayerUseCase.EventListener {
    private val loadingView = LoadingView(context)
    private val errorMessageView = ErrorMessageView(context)
    private val afterHoursMessageView = ErrorMessageView(context)
    private val muteMessageView: CoordinatorLayout = CoordinatorLayout(context)
    private val imageView: AppCompatImageView = AppCompatImageView(context)
    /**
     * Main-looper handler for onRestartFromError posts. removePlayerUseCase clears its queue, so a
     * pending post never touches overlays after unbinding.
     */
    private val errorHandler: Handler = Handler(Looper.getMainLooper())

    private var onMuteListener: OnMuteListener? = null
    private var playerUseCase: PlayerUseCase? = null
    /**
     * Reset on each setPlayerUseCase, so every binding waits for its own first frame.
     */
    private var isRenderedFirstFrame = false
    private var afterRenderedCallback: AfterRenderedCallback? = null

    /**
     * False when no use case is bound.
     */
    val isAudioOnly: Boolean
        get() {
            val playerUseCase = this.playerUseCase

            return playerUseCase?.isAudioOnly() ?: false
        }

    val isPlaying: Boolean
        get() {
            val playerUseCase = this.playerUseCase

            return playerUseCase?.isPlay() ?: false
        }

    fun getPlayerUseCase(): PlayerUseCase? = playerUseCase

    init {

        setDefaultArtwork(ContextCompat.getDrawable(context, R.drawable.newarch_dummy_artwork))

        muteMessageView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        imageView.setImageResource(R.drawable.newarch_dummy_artwork)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.visibility = View.GONE

        afterHoursMessageView.setIconResource(R.drawable.ic_after_hours)
        afterHoursMessageView.setText(R.string.after_hours_message)
        afterHoursMessageView.visibility = View.GONE

        loadingView.visibility = View.GONE
        errorMessageView.visibility = View.GONE

        // Later children draw on top, so the loading view covers the error message, which covers
        // the mute container, after-hours message and artwork.
        addView(imageView)
        addView(afterHoursMessageView)
        addView(muteMessageView)
        addView(errorMessageView)
        addView(loadingView)

        // The built-in buffering spinner and controller are turned off; loadingView and the event
        // callbacks handle status instead.
        setShowBuffering(SHOW_BUFFERING_NEVER)
        useController = false
    }

    @Deprecated("")
    fun getScreenShot(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val textureView = videoSurfaceView as TextureView

            bitmap = textureView.bitmap
        } catch (ignore: Exception) {
        }

        return bitmap
    }

    /**
     * Only one listener is kept; each call replaces the previous block.
     */
    fun setOnMuteListener(block: () -> Unit) {
        onMuteListener = object : OnMuteListener {
            override fun onMuteStart() = block.invoke()
        }
    }

    /**
     * The listener is registered and the player attached before the ended check, so forceStart
     * below finds a bound use case.
     */
    fun setPlayerUseCase(playerUseCase: PlayerUseCase) {
        requestFocus()
        isRenderedFirstFrame = false
        this.playerUseCase = playerUseCase
        playerUseCase.addEventListener(this)
        artWorkInternal(playerUseCase, playerUseCase.serverUrl)

        when {
            playerUseCase.isLoading() -> {
                showLoading(true, "setPlayerUseCase")
            }
            else -> {
                hideLoading()
            }
        }

        afterHoursMessageView.visibility = View.GONE

        val serverUrl = playerUseCase.serverUrl
        // Handles playback that has ended with a known URL: the player restarts during active
        // time, otherwise the after-hours overlay appears. A null serverUrl leaves the view as
        // bound.
        if (playerUseCase.isEnded() && serverUrl != null) {
            Logger.w("player isEnded")
            when {
                playerUseCase.isActiveTime() -> {
                    Logger.w("isActiveTime=true -> forceStart")
                    forceStart(serverUrl)
                }
                else -> {
                    Logger.w("isActiveTime=false -> after hours screen")
                    afterHoursMessageView.visibility = View.VISIBLE
                }
            }
        }
        Logger.d("")
    }

    /**
     * Audio-only streams detach the player and show the static artwork instead; video streams, or
     * a null serverUrl, attach the use case's player and hide the image.
     */
    private fun artWorkInternal(playerUseCase: PlayerUseCase, serverUrl: ServerUrl?) {
        Logger.d("serverUrl=$serverUrl")

        val player = when {
            serverUrl != null && serverUrl.isAudioOnly -> {
                imageView.visibility = View.VISIBLE
                null
            }
            else -> {
                imageView.visibility = View.GONE
                playerUseCase.player
            }
        }

        setPlayer(player)
    }

    /**
     * Does nothing without a bound use case. A video URL reaches the final setPlayer only through
     * the restart branches. For example, if A is playing and video URL B arrives, restart(B) runs,
     * then the player is reattached. The stop branch returns right after start, leaving the
     * attached player as it was.
     */
    fun start(serverUrl: ServerUrl) {
        playerUseCase?.also { playerUseCase ->
            afterHoursMessageView.visibility = View.GONE
            imageView.visibility = if (serverUrl.isAudioOnly) View.VISIBLE else View.GONE

            when {
                playerUseCase.isPlay() && playerUseCase.isUrlChanged(serverUrl.url) -> {
                    Logger.d("change url. now:${playerUseCase.playingUrl} -> new:${serverUrl.url}")
                    // Detaches before restarting, so an audio-only stream never keeps the previous
                    // video surface bound.
                    if (serverUrl.isAudioOnly) {
                        setPlayer(null)
                    }
                    playerUseCase.restart(serverUrl)

                    if (serverUrl.isAudioOnly) {
                        return@also
                    }
                }
                playerUseCase.isStop() -> {
                    Logger.d("is stop -> new:${serverUrl.url}")
                    if (serverUrl.isAudioOnly) {
                        setPlayer(null)
                    }
                    playerUseCase.start(serverUrl)
                    return@also
                }
                playerUseCase.isRetrying() -> {
                    Logger.d("is retry -> force new:${serverUrl.url}")
                    if (serverUrl.isAudioOnly) {
                        setPlayer(null)
                    }
                    playerUseCase.restart(serverUrl)

                    if (serverUrl.isAudioOnly) {
                        return@also
                    }
                }
                else -> {
                    Logger.d("now playing:${serverUrl.url}")
                    return@also
                }
            }

            setPlayer(playerUseCase.player)
        }
    }

    /**
     * Restarts regardless of the current state, unlike start.
     */
    fun forceStart(serverUrl: ServerUrl) {
        playerUseCase?.also { playerUseCase ->
            afterHoursMessageView.visibility = View.GONE

            playerUseCase.restart(serverUrl)

            // Re-register the use case so the view is rebound after the restart
            val muteListener = onMuteListener
            removePlayerUseCase()
            setPlayerUseCase(playerUseCase)
            onMuteListener = muteListener
        }
    }

    /**
     * Only BUFFERING and READY are handled. With no use case bound, the buffering check is false,
     * so no loading overlay appears.
     */
    override fun onStateChanged(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> {
                if (playerUseCase?.isConnected() == true && playerUseCase?.isPoorBandwidth() == false) {
                    Logger.d("STATE_BUFFERING")
                    hideErrorMessageView()
                    showLoading(true, "STATE_BUFFERING")
                }
            }
            Player.STATE_READY -> {
                Logger.d("STATE_READY")
                afterHoursMessageView.visibility = View.GONE
                hideErrorMessageView()
                hideLoading()
            }
        }
    }

    override fun onRestartFromError() {
        // Posted so the overlay change runs on the main thread and can be cancelled by
        // removePlayerUseCase.
        errorHandler.post {
            Logger.d("onRestartFromError")
            hideErrorMessageView()
            hideLoading()
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        Logger.d("onLoadingChanged:$isLoading")

        if (isLoading) {
            showLoading(true, "onLoadingChanged")
        } else {
            hideLoading()
        }
    }

    /**
     * Three outcomes. Behind the live window, a restart is tried: a non-false result, including
     * null when unbound, returns with overlays hidden. A false result falls through to the retry
     * message. Poor bandwidth or a retry error shows the retry message in the loading view. Any
     * other error shows the error overlay.
     */
    override fun onPlayerError(error: PlayerUseCase.PlaybackLoadErrorInfo) {
        Logger.e("error:$error")

        hideLoading()
        hideErrorMessageView()

        val exceptionMessage = PlayerExceptionMessage.createPlaybackExceptionMessage(context, error.playbackException)
        if (error.isBehindLiveWindow) {
            if (playerUseCase?.restart() != false) {
                return
            }
        } else if (error.isPoorBandwidth || error.isRetry) {
            // まだ何もしない
        } else {
            // Falls back to errorMessage when message is null.
            setErrorMessage(exceptionMessage.message ?: exceptionMessage.errorMessage)
            return
        }
        // isReset is false, so the loading view shows the retry text rather than its default
        // message.
        showLoading(exceptionMessage.toRetry(context), false)
    }

    override fun onRenderedFirstFrame() {
        // Fires the pending callback at most once per binding and clears it afterwards.
        if (!isRenderedFirstFrame) {
            isRenderedFirstFrame = true

            afterRenderedCallback?.onRenderedFirstFrame()
            afterRenderedCallback = null
        }
    }

    override fun onVideoType(type: Int) {
        // 使わない
    }

    override fun onMuteStarted() {
        Logger.d("onMuteStarted -> true")

        onMuteListener?.onMuteStart()
    }

    fun setScalingMode(scale: Int) {
        val player = playerUseCase?.player
        player?.setVideoScalingMode(scale)
    }

    fun canScreenShot(): Boolean {
        // Also true when no use case is bound.
        return playerUseCase?.isAudioOnly() != true
    }

    fun stop() {
        playerUseCase?.stop()
    }

    /**
     * Clears pending posts and unregisters first, so no further events reach this view. It then
     * hides the artwork, detaches the player and drops the mute listener.
     */
    fun removePlayerUseCase() {
        errorHandler.removeCallbacksAndMessages(null)

        playerUseCase?.removeEventListener(this)
        imageView.visibility = View.GONE
        setPlayer(null)
        playerUseCase = null
        onMuteListener = null
    }

    private fun hideLoading() {
        Logger.d("hide loading message")
        // Resetting on hide means a later plain show starts from the default message.
        loadingView.resetMessage()
        loadingView.visibility = View.GONE
    }

    /**
     * Sets the given text unless isReset, in which case the default message is restored and the
     * text ignored.
     */
    private fun showLoading(message: String, isReset: Boolean) {
        Logger.d("show!")
        when (isReset) {
            true -> loadingView.resetMessage()
            false -> loadingView.setMessage(message)
        }

        loadingView.visibility = View.VISIBLE
    }

    /**
     * When isReset is false, this keeps whatever message the loading view currently holds.
     */
    private fun showLoading(isReset: Boolean, tag: String) {
        Logger.d("tag:$tag")
        if (isReset) {
            Logger.d("resetMessage")
            loadingView.resetMessage()
        }

        loadingView.visibility = View.VISIBLE
    }

    private fun hideErrorMessageView() {
        Logger.d("hideErrorMessageView")
        errorMessageView.visibility = View.GONE
    }

    fun setErrorMessage(message: String) {
        Logger.d("hideErrorMessageView:$message")
        errorMessageView.setText(message)
        errorMessageView.visibility = View.VISIBLE

        // Hiding loading here means this path never leaves the error and loading overlays visible
        // together.
        hideLoading()
    }

    /**
     * A second call before the first frame replaces the earlier block. After the first frame, the
     * block runs at once and is not kept.
     */
    fun afterRenderedFirstFrame(block: () -> Unit) {
        afterRenderedCallback = object : AfterRenderedCallback {
            override fun onRenderedFirstFrame() {
                block.invoke()
            }
        }

        if (isRenderedFirstFrame) {
            Logger.d("afterRenderedCallback:true")
            afterRenderedCallback?.onRenderedFirstFrame()
            afterRenderedCallback = null
        }
    }

    interface AfterRenderedCallback {
        fun onRenderedFirstFrame()
    }

    interface OnMuteListener {
        fun onMuteStart()
    }
}
