/*
 * Shows a floating video window over other apps through WindowManager, with top and bottom control
 * bars, a drag handle that resizes, a button that steps through preset sizes, and a body that
 * moves the window when dragged or toggles the bars when tapped. initialization must run first: it
 * inflates the view and wires the listeners but does not add it. showOverlay reads the saved
 * overlay config, sizes the shared params, adds the view centered and starts an IntervalTimer
 * countdown whose callback fades the bars out. The rescale, resize and move handlers all mutate
 * the same params object and push it with updateViewLayoutParams. destroy stores the current size
 * to settings, detaches the player, removes the view and clears the flags, so initialization is
 * needed again.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.media3.common.Player

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.OverlayConfig
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.Resolution
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.information.ServiceInformationEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.OverlayVideoBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ServiceScope
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ExoPlayerView
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.IntervalTimer
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.AnimatorUtil
import jp.gr.java_conf.gibsonnishi.android_view_ktx.setBackgroundTintCompat
import jp.gr.java_conf.gibsonnishi.logger.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Holds one overlay at a time; params, scaleSize and displaySize outlive destroy and are reused by
 * the next show.
 */
@ServiceScope
class OverlayWindow(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val surfaceViewScreenCapture: SurfaceViewScreenCapture,
    private val intervalTimer: IntervalTimer,
) {

    /**
     * Callbacks run after the overlay's own handling: onDrag fires for every touch event on the
     * drag handle, and onRescale fires after the size step.
     */
    interface OnOverlayClickListener {

        fun onClose()

        fun onDrag()

        fun onRescale()

        fun onRequestActivity()
    }

    private val windowManager: WindowManager by lazy {
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Null before initialization and after destroy; every view access goes through it with ?., so
     * those calls then do nothing.
     */
    private var binding: OverlayVideoBinding? = null
    private var coroutineScope: CoroutineScope? = null
    /**
     * Current auto-hide countdown; startAutoHideShutter cancels the previous one, so at most one
     * runs.
     */
    private var job: Job? = null

    /**
     * Last raw screen coordinate, shared by both touch handlers and updated after every event, so
     * MOVE deltas are per event.
     */
    private var prevX = 0f
    private var prevY = 0f

    /**
     * Touch-down point of the body gesture, used only to decide whether the finger has left the
     * touch slop.
     */
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    /**
     * Key into scaleResolution. The initial 2 gives the lazily built params 768 by 432 px, but
     * showOverlay overwrites width and height before the view is added.
     */
    private var scaleSize = 2

    /**
     * START|TOP gravity makes x and y offsets from the screen's top-left. FLAG_NOT_FOCUSABLE
     * leaves key input with the app underneath, and FLAG_NOT_TOUCH_MODAL passes touches outside
     * the window through.
     */
    private val params: WindowManager.LayoutParams by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams(
                scaleSize * 384,
                scaleSize * 216,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                PixelFormat.TRANSLUCENT
            )
        } else {
            WindowManager.LayoutParams(
                scaleSize * 384,
                scaleSize * 216,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                PixelFormat.TRANSLUCENT
            )
        }.apply {
            gravity = Gravity.START or Gravity.TOP
        }
    }

    /**
     * Measured once on first use and not refreshed, so later rotation does not change the clamps
     * and the centering.
     */
    private val displaySize by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.maximumWindowMetrics.run { Point(bounds.width(), bounds.height()) }
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            Point(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
    }

    /**
     * Squared so it can be compared with a squared distance without a square root.
     */
    private val touchSlopSquare by lazy {
        ViewConfiguration.get(context).run {
            scaledTouchSlop * scaledTouchSlop
        }
    }

    private var onOverlayClickListener: OnOverlayClickListener? = null

    fun playerView(): ExoPlayerView? = binding?.overlayPlayerView

    /**
     * 16:9 presets keyed from 1 upward. Keys must stay contiguous, because nextScale and
     * withinRangeResolution compare a key against the map size.
     */
    private val scaleResolution = mutableMapOf(
        1 to Resolution(384, 216),
        2 to Resolution(640, 360),
        3 to Resolution(960, 540)
    )

    private var initCheck = false

    /**
     * Passed by showOverlay so drag and rescale notifications reach no caller, while onClose and
     * onRequestActivity do.
     */
    private val onDragStub: () -> Unit = { }

    private val onRescaleStub: () -> Unit = { }

    /**
     * True from the start of showOverlay until destroy; it gates auto-hide, destroy and
     * thumbnails.
     */
    var isPlayingOverlay: Boolean = false
        private set

    /**
     * Replaces any earlier listener as a whole.
     */
    fun setOnOverlayClickListener(
        onClose: () -> Unit,
        onDrag: () -> Unit,
        onRescale: () -> Unit,
        onRequestActivity: () -> Unit
    ) {
        onOverlayClickListener = object : OnOverlayClickListener {

            override fun onClose() {
                onClose.invoke()
            }

            override fun onDrag() {
                onDrag.invoke()
            }

            override fun onRescale() {
                onRescale.invoke()
            }

            override fun onRequestActivity() {
                onRequestActivity.invoke()
            }
        }
    }

    private fun removeOnOverlayClickListener() {
        onOverlayClickListener = null
    }

    /**
     * Wraps to 1 when the next key is missing or wider than the shorter display edge. On 1080x2340
     * this gives 2→3 (960 ≤ 1080) and 3→1. On 720x1280, 2→1 because 960 > 720.
     */
    private fun nextScale(scale: Int): Int = if (withinRangeResolution(scale + 1)) scale + 1 else 1

    /**
     * Only width and height change; x and y stay, so the window grows right and down from its
     * top-left corner.
     */
    private fun rescale() {
        Logger.d("resolution [${displaySize.x},${displaySize.y}]")
        scaleSize = nextScale(scaleSize)
        val next = getScaleResolution(scaleSize)
        Logger.d("nextScale:$scaleSize")
        Logger.d("next scaleResolution:$next")
        params.width = next.w
        params.height = next.h
        updateViewLayoutParams(params)
    }

    private fun getScaleResolution(scale: Int): Resolution {
        // Throws for any key outside 1..3, including a config.scale read from settings.
        return scaleResolution[scale] ?: throw NullPointerException("scaleResolution:$scale is Null")
    }

    /**
     * Returns the first preset, in insertion order, whose width is not smaller than the given
     * width, or the last key if all are smaller. For width 700: 384 and 640 are smaller, so the
     * result is 3. Width 384 gives 1, and width 1000 gives 3.
     */
    private fun getScale(resolution: Resolution): Int {
        var scale = 1
        for (key in scaleResolution.keys) {
            val sc = key.toInt()
            val scaled = scaleResolution[sc] ?: continue
            if (scaled.w < resolution.w) {
                scale = sc
            } else {
                return sc
            }
        }
        Logger.d("scale$scale")
        return scale
    }

    /**
     * Uses the shorter edge so the preset fits in either orientation.
     */
    private fun withinRangeResolution(scaleSize: Int): Boolean {
        if (scaleResolution.size < scaleSize) {
            return false
        }
        val displaySize = displaySize
        val minEdge = if (displaySize.x > displaySize.y) displaySize.y else displaySize.x
        return getScaleResolution(scaleSize).w <= minEdge
    }

    /**
     * With a null coroutineScope (after destroy) nothing is launched. isPlayingOverlay is checked
     * when the timer callback fires, and the fade is relaunched on Main because the views belong
     * to the main thread.
     */
    private fun startAutoHideShutter(top: View, bottom: View) {
        job?.cancel()
        job = coroutineScope?.launch {
            intervalTimer.countDown(1000L, 3L) {
                if (isPlayingOverlay) {
                    coroutineScope?.launch {
                        withContext(Dispatchers.Main) {
                            Logger.d("hide")
                            AnimatorUtil.setOverlayShutterFadeOutLayout(top, bottom).start()
                        }
                    }
                }
            }
        }
    }

    private fun cancelAutoHideShutter() {
        job?.cancel()
        job = null
    }

    /**
     * Must precede showOverlay. The scope given here runs the auto-hide timers and is dropped by
     * destroy.
     */
    fun initialization(coroutineScope: CoroutineScope, @StyleRes theme: Int) {
        this.coroutineScope = coroutineScope

        binding = createView(theme).apply {
            topLayout.setBackgroundTintCompat(R.attr.colorPrimary)
            bottomLayout.setBackgroundTintCompat(R.attr.colorPrimary)

            // Stops playback and notifies the caller, then destroy saves the size and removes the
            // window.
            buttonClose.setOnClickListener {
                overlayPlayerView.player?.stop()
                onOverlayClickListener?.onClose()
                destroy()
            }

            // Consumes every event, so the body's move handler never sees touches on the handle.
            buttonDragging.setOnTouchListener { _, event ->
                onDragTouch(event!!)
                onOverlayClickListener?.onDrag()
                true
            }

            buttonRescale.setOnClickListener {
                rescale()
                onOverlayClickListener?.onRescale()
            }

            buttonShowActivity.setOnClickListener {
                onOverlayClickListener?.onRequestActivity()
            }

            // Taps toggle the bars; drags past the slop move the window.
            root.setOnTouchListener { _, event ->
                onMoveTouch(event!!)
                true
            }
        }

        initCheck = true
    }

    /**
     * Resizes rather than moves: horizontal motion sets the width, the height follows at 0.56 of
     * it, and vertical motion only updates prevY. The bars stay up during the gesture because the
     * timer is cancelled on down and restarted on up or cancel.
     */
    private fun onDragTouch(motionEvent: MotionEvent): Boolean {
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                cancelAutoHideShutter()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                binding?.apply {
                    startAutoHideShutter(topLayout, bottomLayout)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = motionEvent.rawX - prevX
                val moveY = motionEvent.rawY - prevY
                val width = params.width + moveX.toInt()
                val height = (width * 0.56f).toInt()

                // Below 384 px wide, both sides snap to the 384x216 minimum.
                var rescaleWidth = if (width >= 384) width else 384
                var rescaleHeight = if (width >= 384) height else 216

                // Caps the width at the shorter display edge and derives the height from it again.
                val screenSize = if (displaySize.x > displaySize.y) displaySize.y else displaySize.x
                if (screenSize < rescaleWidth) {
                    rescaleWidth = screenSize
                    rescaleHeight = (rescaleWidth * 0.56f).toInt()
                }
                // Example: 640x360 dragged right by 60 gives 700x392, deltas 60 and 32, so x drops
                // by 30 and y by 16 and the window grows about its center.
                val deltaWidth = rescaleWidth - params.width
                val deltaHeight = rescaleHeight - params.height
                params.width = rescaleWidth
                params.height = rescaleHeight

                params.x += -deltaWidth / 2
                params.y += -deltaHeight / 2
                updateViewLayoutParams(params)
            }
        }
        // Also set on DOWN, so the first MOVE is measured from the touch-down point.
        prevX = motionEvent.rawX
        prevY = motionEvent.rawY
        return true
    }

    /**
     * DOWN resets dragging. Once the squared distance from the start exceeds the squared slop,
     * later moves shift the window by per-event deltas; the move that crosses the slop does not
     * shift it. With an 8 px slop (threshold 64), a (5,6) move gives 61 and stays a tap, while
     * (6,6) gives 72 and starts a drag.
     */
    private fun onMoveTouch(motionEvent: MotionEvent) {
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = false
                startX = motionEvent.rawX
                startY = motionEvent.rawY
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    // クリック時の処理をここに
                    controlLayoutShow()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    params.x += (motionEvent.rawX - prevX).toInt()
                    params.y += (motionEvent.rawY - prevY).toInt()
                    updateViewLayoutParams(params)
                } else {
                    val dx: Float = motionEvent.rawX - startX
                    val dy: Float = motionEvent.rawY - startY
                    val distanceSquare = hypotenuseSquare(dx, dy)

                    if (distanceSquare > touchSlopSquare) {
                        dragging = true
                    }
                }
            }
        }
        prevX = motionEvent.rawX
        prevY = motionEvent.rawY
    }

    /**
     * topLayout's visibility stands for both bars. Hiding cancels the timer; showing animates them
     * in and restarts it.
     */
    private fun controlLayoutShow() {
        binding?.apply {
            if (topLayout.visibility == View.VISIBLE) {
                cancelAutoHideShutter()
                AnimatorUtil.setOverlayShutterFadeOutLayout(topLayout, bottomLayout).start()
            } else {
                AnimatorUtil.setOverlayShutterTranslationInLayout(topLayout, bottomLayout).start()
                Logger.d("job:$job, coroutineScope:$coroutineScope")
                startAutoHideShutter(topLayout, bottomLayout)
            }
        }
    }

    /**
     * Throws only when initCheck is false and binding is null. isPlayingOverlay is set before the
     * config is read on IO, and the view work then switches to Main, which WindowManager requires.
     */
    suspend fun showOverlay(
        player: PlayerUseCase,
        onClose: () -> Unit,
        onRequestActivity: () -> Unit,
    ) {
        if (!initCheck && binding == null) {
            throw IllegalStateException("Not initialized, Please call initialization() first.")
        }

        isPlayingOverlay = true

        withContext(Dispatchers.IO) {
            val config = settingsRepository.overlayConfig()
            withContext(Dispatchers.Main) {
                showOverlay(config, player, onClose, onRequestActivity)
            }
        }
    }

    /**
     * With previousSize and a non-negative saved size, the exact size is restored and mapped to a
     * preset so later rescale steps continue from there. Otherwise the config.scale preset is
     * used. The listener is set after the view is shown.
     */
    private fun showOverlay(
        config: OverlayConfig,
        player: PlayerUseCase,
        onClose: () -> Unit,
        onRequestActivity: () -> Unit,
    ) {
        if (!initCheck && binding == null) {
            throw IllegalStateException("Not initialized, Please call initialization() first.")
        }
        val resolution: Resolution
        if (config.previousSize && (config.resolution.w >= 0 && config.resolution.h >= 0)) {
            Logger.d("resume resolution size:$config")
            scaleSize = getScale(config.resolution)
            resolution = config.resolution
            params.width = resolution.w
        } else {
            Logger.d("default resolution size")
            scaleSize = config.scale
            resolution = getScaleResolution(config.scale)
            params.width = resolution.w
        }
        params.height = resolution.h

        showOverlay(player)
        setOnOverlayClickListener(onClose, onDragStub, onRescaleStub, onRequestActivity)
    }

    suspend fun config(): OverlayConfig = settingsRepository.overlayConfig()

    /**
     * The theme wrapper lets attributes such as colorPrimary resolve from the given theme.
     * Inflating with no parent leaves the root's size to the window params.
     */
    private fun createView(@StyleRes theme: Int): OverlayVideoBinding {
        val contextThemeWrapper = ContextThemeWrapper(context, theme)
        val view: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(contextThemeWrapper), R.layout.overlay_video, null, false)
        return view as OverlayVideoBinding
    }

    /**
     * Adds the view first, then centers it. On a 1080x2340 display a 640x360 window gets x=220 and
     * y=990. It returns silently without a binding.
     */
    private fun showOverlay(exoPlayer: PlayerUseCase) {
        Logger.d("showOverlay:$isPlayingOverlay")

        (binding ?: return).apply {
            windowManager.addView(root, params)
            params.x = (displaySize.x / 2) - (params.width / 2)
            params.y = (displaySize.y / 2) - (params.height / 2)
            updateViewLayoutParams(params)
            // The overlay's own bars replace the player's built-in controls.
            overlayPlayerView.useController = false
            overlayPlayerView.requestFocus()
            overlayPlayerView.setPlayerUseCase(exoPlayer)

            startAutoHideShutter(topLayout, bottomLayout)
        }
    }

    /**
     * No-op without a binding. It only works after addView, because updateViewLayout on a view
     * that is not attached throws.
     */
    private fun updateViewLayoutParams(params: ViewGroup.LayoutParams) {
        binding?.root?.also {
            windowManager.updateViewLayout(it, params)
        }
    }

    /**
     * The timer is cancelled and the scope nulled first, so a pending callback cannot relaunch the
     * fade. runBlocking holds the calling thread, the main thread when reached from the close
     * button, until the size is stored. A failed removeView is only logged, and the flags reset
     * even when nothing was showing.
     */
    fun destroy() {
        if (isPlayingOverlay) {
            Logger.e("removePlayer")
            cancelAutoHideShutter()
            coroutineScope = null

            runBlocking { storePreviousResolution() }

            removeOnOverlayClickListener()

            binding?.apply {
                if (overlayPlayerView.player != null) {
                    Logger.e("removePlayerUseCase")
                    overlayPlayerView.removePlayerUseCase()
                }
                root.setOnTouchListener(null)
                unbind()
                try {
                    windowManager.removeView(root)
                } catch (e: Exception) {
                    Logger.e(e)
                }
                binding = null

                Logger.e("remove view binding")
            }
        } else {
            Logger.e("already removed")
        }
        isPlayingOverlay = false

        initCheck = false
    }

    /**
     * Saves the live window size; showOverlay reads it back when previousSize is set.
     */
    private suspend fun storePreviousResolution() {
        settingsRepository.updateOverlayResolution(
            Resolution(params.width, params.height)
        )
    }

    /**
     * Returns without calling back unless the overlay is playing and the player is READY or
     * BUFFERING. It then waits for the first rendered frame and captures a 320x180 frame into
     * entity.bitmap. Failures are only logged, so onThumbnail runs solely on success.
     */
    fun takeThumbnail(entity: ServiceInformationEntity, onThumbnail: (ServiceInformationEntity) -> Unit) {
        try {
            if (!isPlayingOverlay) {
                return
            }

            val playerView = playerView() ?: throw NullPointerException("playerView is null")

            playerView.player?.apply {
                if (playbackState != Player.STATE_READY && playbackState != Player.STATE_BUFFERING) {
                    return
                }
            } ?: return

            playerView.afterRenderedFirstFrame {
                val surfaceView = playerView.videoSurfaceView ?: throw NullPointerException("videoSurfaceView is Null")

                surfaceViewScreenCapture.takeThumbnail(
                    surfaceView,
                    320,
                    180,
                    { Logger.e("takeThumbnail failed:", it) },
                    {
                        entity.bitmap = it
                        onThumbnail.invoke(entity)
                    }
                )
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Squared distance, compared against touchSlopSquare.
     */
    private fun hypotenuseSquare(x: Float, y: Float): Float = x * x + y * y

    companion object {
    }
}
