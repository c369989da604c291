/*
 * Turns scroll, double-tap and single-tap gestures on a view into callbacks on an
 * OnControlListener, and is used as the listener of a GestureDetector. A scroll that is mostly
 * horizontal or mostly vertical reports a value: the listener's starting value plus the finger's
 * travel as a fraction of the view's width or height, clamped to 0..1. Once one axis has started,
 * the other is ignored until stopGesture or stopGestureNonCall clears the flags. Double tap
 * toggles a lock that mutes scrolling. After stopGesture, a handler on the main looper asks the
 * listener to hide the controls one second later.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference
import java.util.EventListener

class GestureControlListener(private val view: View) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Handles message 0, the delayed hide check. Every scroll, lock toggle and stop removes
     * pending messages first, so only the latest schedule fires.
     */
    private val mVisibleHandler: VisibleHandler
    private val mMaxVerticalScale: Float
    private val mMaxHorizontalScale: Float
    /**
     * Holds the base value from onStartHorizontalScroll or onStartVerticalScroll for the current
     * gesture. A negative value means none has been taken yet, so the next scroll asks the
     * listener again.
     */
    private var mThreshold: Float = 0.toFloat()
    private var mControlListener: OnControlListener? = null
    private var isHorizontalScrolling: Boolean = false
    private var isVerticalScrolling: Boolean = false
    /**
     * isGestureLock is toggled by double tap. isGestureMasterLock is set from outside through
     * touchControlLock and blocks both scrolling and that toggle.
     */
    private var isGestureLock: Boolean = false
    private var isGestureMasterLock: Boolean = false

    init {
        this.mVisibleHandler = VisibleHandler(this)
        this.mMaxVerticalScale = 1f
        this.mMaxHorizontalScale = 1f
        this.mThreshold = -1f
    }

    /**
     * Catches an IllegalArgumentException from the base onScroll, logs it and returns false.
     */
    private fun callSuperMethodOnScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        var stop = false
        try {
            stop = super.onScroll(e1, e2, distanceX, distanceY)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        return stop
    }

    private fun onHorizontalScroll(percent: Float) {
        mVisibleHandler.removeMessages(0)
        isHorizontalScrolling = true
        // Only the first scroll of a gesture fetches the base value. Without a listener it stays
        // -1 and nothing is reported.
        if (mThreshold < 0) {
            mThreshold = if (mControlListener != null) mControlListener!!.onStartHorizontalScroll() else -1f
        }

        // Clamps base plus percent to 0..mMaxHorizontalScale. With a base of 0.5, a drag of 30% of
        // the width reports 0.8, a drag of 60% reports 1.0, and a drag of -70% reports 0.
        if (mMaxHorizontalScale < mThreshold + percent) {
            if (mControlListener != null) mControlListener!!.onHorizontalScroll(mMaxHorizontalScale)
        } else if (0 >= mThreshold + percent) {
            if (mControlListener != null) mControlListener!!.onHorizontalScroll(0f)
        } else {
            if (mControlListener != null) mControlListener!!.onHorizontalScroll(mThreshold + percent)
        }
    }

    private fun onLock() {
        // Under the master lock a double tap changes nothing and fires no onLock.
        if (isGestureMasterLock) return
        isGestureLock = !isGestureLock
        mVisibleHandler.removeMessages(0)
        if (mControlListener != null) mControlListener!!.onLock(isGestureLock)
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        onLock()

        var stop = false
        try {
            stop = super.onDoubleTap(event)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()

        }

        return stop
    }

    private fun onVerticalScroll(percent: Float) {
        mVisibleHandler.removeMessages(0)
        isVerticalScrolling = true
        if (mThreshold < 0) {
            mThreshold = if (mControlListener != null) mControlListener!!.onStartVerticalScroll() else -1f
        }

        if (mMaxVerticalScale < mThreshold + percent) {
            if (mControlListener != null) mControlListener!!.onVerticalScroll(mMaxVerticalScale)
        } else if (0 >= mThreshold + percent) {
            if (mControlListener != null) mControlListener!!.onVerticalScroll(0f)
        } else {
            if (mControlListener != null) mControlListener!!.onVerticalScroll(mThreshold + percent)
        }
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // While either lock is on, scrolls reach only the base class and no control value changes.
        if (isGestureLock || isGestureMasterLock) {
            return callSuperMethodOnScroll(e1, e2, distanceX, distanceY)
        }

        val x1 = e1.x
        val y1 = e1.y
        val y2 = e2.y.toInt()
        val x2 = e2.x.toInt()

        val width = view.width
        val height = view.height

        // distanceX and distanceY are the step since the last event and only pick the axis. A step
        // of (5, 1) is horizontal and (1, 5) is vertical. A step of 2px or less on its main axis,
        // or equal on both axes, is ignored. The reported amount uses total travel from the down
        // event e1.
        if (Math.abs(distanceX) > SCROLL_THRESHOLD && Math.abs(distanceX) > Math.abs(distanceY)) {
            if (!isVerticalScrolling) {
                onHorizontalScroll((x2 - x1) / width)
            }
        } else if (Math.abs(distanceY) > SCROLL_THRESHOLD && Math.abs(distanceX) < Math.abs(distanceY)) {
            if (!isHorizontalScrolling) {
                // y1 - y2 makes upward travel positive.
                onVerticalScroll((y1 - y2) / height)
            }
        }

        return callSuperMethodOnScroll(e1, e2, distanceX, distanceY)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Reports the tap, then resets gesture state without scheduling the hide check.
        if (mControlListener != null) mControlListener!!.onTap()
        stopGestureNonCall()

        return super.onSingleTapConfirmed(e)
    }

    fun setListener(listener: OnControlListener) {
        mControlListener = listener
    }

    /**
     * Ends a gesture and schedules the hide check 1000 ms later. When the listener declines, the
     * handler calls this again, so the check repeats every second.
     */
    fun stopGesture() {
        mThreshold = -1f
        isVerticalScrolling = false
        isHorizontalScrolling = false
        mVisibleHandler.removeMessages(0)
        mVisibleHandler.sendEmptyMessageDelayed(0, 1000L)
    }

    /**
     * Same reset as stopGesture, but it cancels the hide check instead of scheduling one.
     */
    fun stopGestureNonCall() {
        mThreshold = -1f
        isVerticalScrolling = false
        isHorizontalScrolling = false
        mVisibleHandler.removeMessages(0)
    }

    fun touchControlLock(isLock: Boolean) {
        isGestureMasterLock = isLock
    }

    /**
     * The onStart methods return the value a scroll starts from, and the clamp expects it in 0..1.
     * If onVisibilityChange returns true, the repeating hide check ends; if it returns false, the
     * check runs again a second later.
     */
    interface OnControlListener : EventListener {
        fun onVisibilityChange(visibility: Int): Boolean

        fun onTap()

        fun onStartVerticalScroll(): Float

        fun onVerticalScroll(percent: Float)

        fun onStartHorizontalScroll(): Float

        fun onHorizontalScroll(percent: Float)

        fun onLock(isLocked: Boolean)
    }

    /**
     * Holds the gesture listener weakly, so pending messages don't keep it reachable. If it has
     * been collected, the message is dropped.
     */
    private class VisibleHandler(gestureControlListener: GestureControlListener) : Handler(Looper.getMainLooper()) {
        private val mGestureControlListener = WeakReference(gestureControlListener)

        override fun handleMessage(msg: Message) {
            val gestureControlListener = mGestureControlListener.get()
            if (gestureControlListener != null) {
                // Having no control listener is treated the same as a true result.
                if (gestureControlListener.mControlListener == null || gestureControlListener.mControlListener!!.onVisibilityChange(View.GONE)) {
                    gestureControlListener.stopGestureNonCall()
                } else {
                    gestureControlListener.stopGesture()
                }
            }
        }
    }

    companion object {

        private const val SCROLL_THRESHOLD = 2.0f
    }
}
