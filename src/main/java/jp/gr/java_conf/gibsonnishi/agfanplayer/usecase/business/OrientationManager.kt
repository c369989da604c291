/*
 * Turns device tilt into an Activity's requested orientation. The OrientationEventListener
 * callback forwards raw degree readings to a listener, but only while system auto-rotate is on and
 * at most once every 500 ms. requestOrientationChanged takes a reading and snaps it to portrait,
 * reverse landscape or landscape. currentOrientation remembers the last bucket applied, so
 * repeated readings in the same bucket do nothing. changeRotation and setRotation set the
 * orientation from a manual toggle or from the current configuration. Every new request made by
 * these methods can be reported through onRequestedOrientation.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.res.Configuration
import android.provider.Settings
import android.view.OrientationEventListener

class OrientationManager(
    private val context: Context
) : OrientationEventListener(context) {

    /**
     * Holds 0, 90, 270 or ORIENTATION_UNKNOWN. Because it starts at 0, a first reading in the
     * portrait range changes nothing.
     */
    private var currentOrientation = 0

    private var onOrientationChangeListener: OnOrientationChangeListener? = null

    private fun removeListener() {
        onOrientationChangeListener = null
    }

    fun setListener(onOrientationChangeListener: OnOrientationChangeListener?) {
        this.onOrientationChangeListener = onOrientationChangeListener
    }

    /**
     * The listener is cleared first, so after disabling, neither sensor readings nor the rotation
     * methods notify anyone until a listener is set again.
     */
    override fun disable() {
        removeListener()
        super.disable()
    }

    fun enable(onOrientationChangeListener: OnOrientationChangeListener) {
        setListener(onOrientationChangeListener)
        enable()
    }

    interface OnOrientationChangeListener {
        fun onOrientationChanged(orientation: Int)
        fun onRequestedOrientation(orientation: Int)
    }

    /**
     * Reads the ACCELEROMETER_ROTATION system setting, where 1 means auto-rotate is on; any
     * failure to read it counts as off.
     */
    private val isAutoRotateEnabled: Boolean
        get() {
            return try {
                val rotation = Settings.System.getInt(
                    context.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION
                )
                rotation == 1
            } catch (e: Exception) {
                false
            }
        }


    /**
     * Holds the time of the last reading that was forwarded.
     */
    private var lastTime = 0L

    /**
     * ORIENTATION_UNKNOWN readings are not filtered out here and are forwarded like any other.
     */
    override fun onOrientationChanged(orientation: Int) {
        val autoRotate = isAutoRotateEnabled
        if (!autoRotate) return

        val newTime = System.currentTimeMillis()
        // lastTime changes only when a reading is forwarded. Example: after a forward at 1000 ms,
        // a reading at 1400 ms is dropped and one at 1500 ms goes through.
        if ((newTime - lastTime) < 500) {
            return
        }

        onOrientationChangeListener?.onOrientationChanged(orientation)
        lastTime = newTime
    }

    /**
     * Works as a toggle: sensor landscape becomes portrait, and any other request, including plain
     * or reverse landscape, becomes sensor landscape.
     */
    fun changeRotation(activity: Activity) {
        if (activity.requestedOrientation == SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            this.onOrientationChangeListener?.onRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        } else {
            activity.requestedOrientation = SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            this.onOrientationChangeListener?.onRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        }
    }

    /**
     * Matches the request to the orientation the configuration currently shows.
     */
    fun setRotation(activity: Activity) {
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.requestedOrientation = SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            this.onOrientationChangeListener?.onRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            this.onOrientationChangeListener?.onRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    fun requestOrientationChanged(activity: Activity, orientation: Int) {
        val previousOrientation = currentOrientation

        // After an unknown reading, previousOrientation no longer matches any lock guard, so the
        // next bucketed reading is applied even if it repeats the last one.
        if (orientation == ORIENTATION_UNKNOWN) {
            currentOrientation = ORIENTATION_UNKNOWN
            return
        }

        // Orientation values:
        // 0: Portrait
        // 90: Reverse landscape
        // 270: Landscape
        val requestedOrientation = activity.requestedOrientation
        // The portrait range wraps around 0. Readings between ranges, such as 45, match no branch
        // and leave both currentOrientation and the request unchanged.
        if (orientation >= 350 || orientation <= 10) {
            if (requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE && previousOrientation == 0) {
                // 縦向きのままだけど横向きロックがかかっている場合何もしない
                return
            } else if (requestedOrientation == SCREEN_ORIENTATION_REVERSE_LANDSCAPE && previousOrientation == 0) {
                // 縦向きのままだけど横向きロックがかかっている場合何もしない
                return
            } else if (requestedOrientation == SCREEN_ORIENTATION_SENSOR_LANDSCAPE && previousOrientation == 0) {
                // 縦向きのままだけど横向きロックが適応されている場合は何もしない
                return
            } else if (currentOrientation == 0) {
                return
            }
            currentOrientation = 0

            activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            // The listener hears only of real changes. For example, if portrait was already
            // requested, currentOrientation still becomes 0 but no callback is made.
            if (requestedOrientation != SCREEN_ORIENTATION_PORTRAIT) {
                this.onOrientationChangeListener?.onRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT)
            }
        } else if (orientation in 80..100) {
            if (requestedOrientation == SCREEN_ORIENTATION_PORTRAIT && previousOrientation == 90) {
                // 横向きのままだけど縦向きロックがかかっている場合何もしない
                return
            } else if (currentOrientation == 90) {
                return
            }
            currentOrientation = 90

            activity.requestedOrientation = SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            if (requestedOrientation != SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                this.onOrientationChangeListener?.onRequestedOrientation(SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
            }
        } else if (orientation in 260..280) {
            if (requestedOrientation == SCREEN_ORIENTATION_PORTRAIT && previousOrientation == 270) {
                // 横向きのままだけど縦向きロックがかかっている場合何もしない
                return
            } else if (currentOrientation == 270) {
                return
            }
            currentOrientation = 270

            activity.requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
            if (requestedOrientation != SCREEN_ORIENTATION_LANDSCAPE) {
                this.onOrientationChangeListener?.onRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE)
            }
        }
    }
}
