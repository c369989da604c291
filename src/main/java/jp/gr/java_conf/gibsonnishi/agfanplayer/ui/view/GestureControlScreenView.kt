/*
 * Draws a gesture-control overlay with a vertical level, a horizontal level and a text message,
 * and reports touch gestures to a caller. Touches on the inflated root go through onTouch to a
 * GestureDetector backed by a GestureControlListener, which calls this view back through
 * OnControlListener. Those callbacks update the overlay and then forward to the OnGestureListener
 * that the caller sets. The margins of the two level views are saved once at construction, so the
 * set...ViewMargin methods add offsets to those saved values rather than stacking on top of
 * earlier offsets.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.GestureControlScreenViewBinding
import jp.gr.java_conf.gibsonnishi.logger.Logger

class GestureControlScreenView constructor(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), View.OnTouchListener, GestureControlListener.OnControlListener {

    /**
     * Inflated with attachToRoot false, so the root only joins this FrameLayout when the init
     * block adds it.
     */
    val binding: GestureControlScreenViewBinding? = DataBindingUtil.bind(
            LayoutInflater.from(context).inflate(R.layout.gesture_control_screen_view, this, false)
    )

    /**
     * The listener gets this view and also sends its control callbacks back here, which makes the
     * two objects reference each other.
     */
    private val gestureControlListener = GestureControlListener(this).apply {
        setListener(this@GestureControlScreenView)
    }
    private val gestureDetector = GestureDetector(context, gestureControlListener)

    /**
     * Holds the layout margins of the horizontal level as read at construction. It stays fixed and
     * is the base for setLevelHorizontalViewMargin.
     */
    private var levelHorizontalMargin: Rect
    private var levelVerticalMargin: Rect

    /**
     * Used as the level maximum and as the multiplier for scroll percents. The setter pushes the
     * value to the level view before storing it.
     */
    var percentVerticalScaleMax: Int = 100
        set(value) {
            binding?.levelVertical?.setMax(value)
            field = value
        }
    var percentHorizontalScaleMax: Int = 100
        set(value) {
            binding?.levelHorizontal?.setMax(value)
            field = value
        }
    private var isHundredNormalize = true

    init {
        // The touch listener goes on the inflated root rather than on this view, so only touches
        // that reach the root drive gestures.
        binding?.root?.let {
            it.setOnTouchListener(this)
            addView(it)
        }

        levelHorizontalMargin = binding?.levelHorizontal?.run {
            val params = (layoutParams as ViewGroup.MarginLayoutParams)
            Rect().apply {
                top = params.topMargin
                left = params.leftMargin
                right = params.rightMargin
                bottom = params.bottomMargin
            }
        } ?: Rect()

        levelVerticalMargin = binding?.levelVertical?.run {
            (layoutParams as ViewGroup.MarginLayoutParams).let {
                Rect().apply {
                    top = it.topMargin
                    left = it.leftMargin
                    right = it.rightMargin
                    bottom = it.bottomMargin
                }
            }
        } ?: Rect()

        // Pads this view by the navigation-bar insets and offsets it by a margin equal to the
        // status-bar insets.
        Insetter.builder()
                .padding(windowInsetTypesOf(navigationBars = true))
                .margin(windowInsetTypesOf(statusBars = true))
                .applyToView(this)
    }

    /**
     * These no-ops are the defaults for callbacks that are left out of setOnGestureListener. The
     * start-scroll ones return 0f.
     */
    private val onGestureStartStub: () -> Unit = {}
    private val onGestureEndStub: () -> Unit = {}
    private val onStartVerticalScrollStub: () -> Float = { 0f }
    private val onStartHorizontalScrollStub: () -> Float = { 0f }
    private val onVerticalScrollStub: (percent: Float) -> Unit = {}
    private val onHorizontalScrollStub: (percent: Float) -> Unit = {}
    private val onTapStub: () -> Unit = {}

    var onGestureListener: OnGestureListener? = null

    /**
     * Replaces any earlier listener with an adapter over the given lambdas, so a caller can pass
     * only the callbacks it needs.
     */
    fun setOnGestureListener(
            onGestureStart: () -> Unit = onGestureStartStub,
            onGestureEnd: () -> Unit = onGestureEndStub,
            onStartVerticalScroll: () -> Float = onStartVerticalScrollStub,
            onStartHorizontalScroll: () -> Float = onStartHorizontalScrollStub,
            onVerticalScroll: (percent: Float) -> Unit = onVerticalScrollStub,
            onHorizontalScroll: (percent: Float) -> Unit = onHorizontalScrollStub,
            onTap: () -> Unit = onTapStub
    ) {
        onGestureListener = object : OnGestureListener {
            override fun onGestureStart() {
                onGestureStart.invoke()
            }

            override fun onGestureEnd() {
                onGestureEnd.invoke()
            }

            override fun onStartVerticalScroll(): Float {
                return onStartVerticalScroll.invoke()
            }

            override fun onStartHorizontalScroll(): Float {
                return onStartHorizontalScroll.invoke()
            }

            override fun onVerticalScroll(percent: Float) {
                onVerticalScroll.invoke(percent)
            }

            override fun onHorizontalScroll(percent: Float) {
                onHorizontalScroll.invoke(percent)
            }

            override fun onTap() {
                onTap.invoke()
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the three views keep their layout space.
     */
    fun hide() {
        binding?.levelVertical?.visibility = View.INVISIBLE
        binding?.levelHorizontal?.visibility = View.INVISIBLE
        binding?.message?.visibility = View.INVISIBLE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.d("onConfigurationChanged")
    }

    /**
     * Throws IllegalStateException when the scale max is not positive. For percent 0.5 and max
     * 200, progress is 100, and the normalized text value is 100 / 200 * 100 = 50. With max 100
     * the progress is shown as it is.
     */
    override fun onHorizontalScroll(percent: Float) {
        check(percentHorizontalScaleMax > 0f) { "percentHorizontalScaleMax <= 0 :Set percentHorizontalScaleMax to a number greater than 1" }

        // Only the horizontal level and the message are shown while this gesture runs.
        binding?.let {
            it.levelVertical.visibility = View.INVISIBLE
            it.levelHorizontal.visibility = View.VISIBLE
            it.message.visibility = View.VISIBLE

            val progress = (percent * percentHorizontalScaleMax).toInt()
            it.levelHorizontal.setLevel(progress, percentHorizontalScaleMax)
            val normalized = if (percentHorizontalScaleMax != 100 && isHundredNormalize) {
                ((progress.toFloat() / percentHorizontalScaleMax) * 100).toInt()
            } else progress
            val text = context.getString(R.string.percent_horizontal, normalized)
            it.message.text = text
        }

        // The caller is notified even when binding is null.
        onGestureListener?.onHorizontalScroll(percent)
    }

    /**
     * Hides both levels and shows the lock or unlock text in the message.
     */
    override fun onLock(isLocked: Boolean) {
        binding?.let {
            it.levelVertical.visibility = View.INVISIBLE
            it.levelHorizontal.visibility = View.INVISIBLE
            it.message.visibility = View.VISIBLE

            it.message.text = if (isLocked) {
                context.getString(R.string.lock_state)
            } else {
                context.getString(R.string.unlocked_state)
            }
        }
    }

    /**
     * Returns -1f when no listener is set. A listener built by setOnGestureListener without this
     * lambda returns 0f instead.
     */
    override fun onStartHorizontalScroll(): Float {
        return onGestureListener?.onStartHorizontalScroll() ?: -1f
    }

    override fun onStartVerticalScroll(): Float {
        return onGestureListener?.onStartVerticalScroll() ?: -1f
    }

    override fun onTap() {
        onGestureListener?.onTap()
    }

    /**
     * Every event reaches the detector first. Returning true for every action consumes the stream,
     * so the later events of a gesture keep arriving.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)

        // ACTION_MASK removes the pointer index bits, so multi-touch variants of an action compare
        // equal here.
        return when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                onGestureListener?.onGestureStart()
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The listener's gesture state is stopped before the caller hears onGestureEnd.
                // This covers CANCEL as well as UP.
                gestureControlListener.stopGesture()
                onGestureListener?.onGestureEnd()
                true
            }
            else -> true
        }
    }

    /**
     * Same scaling as the horizontal case, using percentVerticalScaleMax. Here the level receives
     * only the progress value.
     */
    override fun onVerticalScroll(percent: Float) {
        check(percentVerticalScaleMax > 0f) { "percentHorizontalScaleMax <= 0 :Set percentHorizontalScaleMax to a number greater than 1" }

        binding?.let {
            it.levelVertical.visibility = View.VISIBLE
            it.levelHorizontal.visibility = View.INVISIBLE
            it.message.visibility = View.VISIBLE

            val progress = (percent * percentVerticalScaleMax).toInt()
            it.levelVertical.setLevel(progress)
            val normalized = if (percentVerticalScaleMax != 100 && isHundredNormalize) {
                ((progress.toFloat() / percentVerticalScaleMax) * 100).toInt()
            } else progress
            val text = context.getString(R.string.percent, normalized)
            it.message.text = text
        }

        onGestureListener?.onVerticalScroll(percent)
    }

    /**
     * Applies the given visibility to all three overlay views and reports the change as handled.
     */
    override fun onVisibilityChange(visibility: Int): Boolean {
        binding?.let {
            it.levelVertical.visibility = visibility
            it.levelHorizontal.visibility = visibility
            it.message.visibility = visibility
        }
        return true
    }

    /**
     * Sets the top and bottom margins to the saved base plus the given offsets. Left and right
     * return to their saved values. For a saved top of 8 and top = 20, topMargin becomes 28, and a
     * second call with 20 leaves it at 28.
     */
    fun setLevelHorizontalViewMargin(top: Int, bottom: Int) {
        binding?.let { view ->
            val currentMargins = view.levelHorizontal.run {
                (layoutParams as ViewGroup.MarginLayoutParams).let {
                    Rect().apply {
                        this.top = it.topMargin
                        left = it.leftMargin
                        right = it.rightMargin
                        this.bottom = it.bottomMargin
                    }
                }
            }

            // Skips the relayout when the current top and bottom already match the target.
            if (currentMargins.top != levelHorizontalMargin.top + top
                    || currentMargins.bottom != levelHorizontalMargin.bottom + bottom) {
                val w =
                        Rect(
                                levelHorizontalMargin.left,
                                levelHorizontalMargin.top + top,
                                levelHorizontalMargin.right,
                                levelHorizontalMargin.bottom + bottom
                        )

                (view.levelHorizontal.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = w.top
                    leftMargin = w.left
                    rightMargin = w.right
                    bottomMargin = w.bottom
                }
                view.levelHorizontal.requestLayout()
            }
        }
    }

    /**
     * Works the same way as setLevelHorizontalViewMargin, using the vertical level and its saved
     * margins.
     */
    fun setLevelVerticalViewMargin(top: Int, bottom: Int) {
        binding?.let { view ->
            val currentMargins = view.levelVertical.run {
                (layoutParams as ViewGroup.MarginLayoutParams).let {
                    Rect().apply {
                        this.top = it.topMargin
                        left = it.leftMargin
                        right = it.rightMargin
                        this.bottom = it.bottomMargin
                    }
                }
            }

            if (currentMargins.top != levelVerticalMargin.top + top
                    || currentMargins.bottom != levelVerticalMargin.bottom + bottom) {
                val w =
                        Rect(
                                levelVerticalMargin.left,
                                levelVerticalMargin.top + top,
                                levelVerticalMargin.right,
                                levelVerticalMargin.bottom + bottom
                        )

                (view.levelVertical.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = w.top
                    leftMargin = w.left
                    rightMargin = w.right
                    bottomMargin = w.bottom
                }
                view.levelVertical.requestLayout()
            }
        }
    }

    /**
     * Passes the lock state on to the gesture listener, which decides how locked touches are
     * handled.
     */
    fun touchControlLock(isLock: Boolean) {
        gestureControlListener.touchControlLock(isLock)
    }

    /**
     * Callbacks for gesture start and end, taps, and scroll progress. The start-scroll methods
     * return a Float to GestureControlListener through this view.
     */
    interface OnGestureListener {
        fun onGestureStart()
        fun onGestureEnd()
        fun onStartVerticalScroll(): Float
        fun onStartHorizontalScroll(): Float
        fun onVerticalScroll(percent: Float)
        fun onHorizontalScroll(percent: Float)
        fun onTap()
    }
}
