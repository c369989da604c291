/*
 * Tracks whether the activity's system bars are visible and hides or shows them through window
 * helpers. On API 28 and later, construction lets content extend into the short-edge display
 * cutout. The show and hide calls never write isSystemVisibility themselves. Each applies
 * swipe-revealed transient bars and registers a visibility callback. That callback updates the
 * flag and notifies onVisibilityChangeListener only when the reported value differs from the
 * stored one. So the flag follows what the window reports rather than what was requested.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import android.app.Activity
import android.os.Build
import android.view.WindowManager

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import jp.gr.java_conf.gibsonnishi.activity_ktx.addSystemUIVisibilityListener
import jp.gr.java_conf.gibsonnishi.activity_ktx.systemUiHide
import jp.gr.java_conf.gibsonnishi.activity_ktx.systemUiShow
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope
import jp.gr.java_conf.gibsonnishi.logger.Logger

@ActivityScope
class SystemUiController(
    internal val activity: Activity
) {
    /**
     * Starts true to match bars shown at launch; the internal setter limits writes to this module,
     * such as the callbacks here and SystemUiVisibleChange.
     */
    var isSystemVisibility: Boolean = true
        internal set

    internal var onVisibilityChangeListener: OnVisibilityChangeListener? = null

    init {
        // let the content extend into the display cutout area
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    /**
     * Adapts a Kotlin lambda into OnVisibilityChangeListener. Passing null clears it, after which
     * changes still update isSystemVisibility but notify nobody.
     */
    fun setOnVisibilityChangeListener(listener: ((Boolean) -> Unit)?) {
        if (listener == null) {
            onVisibilityChangeListener = null
            return
        }
        onVisibilityChangeListener = object : OnVisibilityChangeListener {
            override fun onChanged(isVisibility: Boolean) {
                listener.invoke(isVisibility)
            }
        }
    }

    /**
     * Has no early return, so the bars are shown and the callback registered even when
     * isSystemVisibility is already true.
     */
    fun forceSystemUiShow() {
        Logger.d("force show")
        activity.window.systemUiShow()
        //enable swipe hidden
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            ?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        //active visibility listener
        activity.window.addSystemUIVisibilityListener { newVisible ->
            if (isSystemVisibility != newVisible) {
                Logger.d("systemUiVisibleChange [force show]:$newVisible")
                isSystemVisibility = newVisible
                onVisibilityChangeListener?.onChanged(newVisible)
            }
        }
    }

    fun systemUiHide() {
        // The guard reads a flag that only the callback updates. Calling hide twice before the
        // callback reports false runs the hide twice.
        if (!isSystemVisibility) return

        Logger.d("hide")

        activity.window.systemUiHide()

        //enable swipe hidden
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            ?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        //active visibility listener
        activity.window.addSystemUIVisibilityListener { newVisible ->
            if (isSystemVisibility != newVisible) {
                Logger.d("systemUiVisibleChange [hide]:$newVisible")
                isSystemVisibility = newVisible
                onVisibilityChangeListener?.onChanged(newVisible)
            }
        }
    }

    fun systemUiShow() {
        // Same guard as systemUiHide: returns early when the flag already says visible, so until
        // the callback reports true, repeat calls do the work again.
        if (isSystemVisibility) return

        Logger.d("show")

        activity.window.systemUiShow()

        //enable swipe hidden
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            ?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        //active visibility listener
        activity.window.addSystemUIVisibilityListener { newVisible ->
            if (isSystemVisibility != newVisible) {
                Logger.d("systemUiVisibleChange [show]:$newVisible")
                isSystemVisibility = newVisible
                onVisibilityChangeListener?.onChanged(newVisible)
            }
        }
    }

    /**
     * Single-method callback type. setOnVisibilityChangeListener wraps a lambda into it; the
     * visibility callbacks invoke it with the new value.
     */
    interface OnVisibilityChangeListener {
        fun onChanged(isVisibility: Boolean)
    }
}
