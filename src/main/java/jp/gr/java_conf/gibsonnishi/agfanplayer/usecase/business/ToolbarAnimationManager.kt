/*
 * Shows and hides views with a view animation loaded from a resource, sets them VISIBLE or GONE,
 * and reports each change to one registered listener. A main-looper Handler holds at most one
 * pending delayed hide batch, because every show, hide and new delayed hide first clears
 * everything posted to it. The isVisible flag is shared state: setOnVisibilityChangeListener seeds
 * it from the toolbar, configurationChanged overwrites it from orientation, and the listener uses
 * it to drop repeated notifications. A listener must be set before show or hide calls for any
 * callback to fire.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import java.lang.ref.WeakReference
import jp.gr.java_conf.gibsonnishi.logger.Logger

class ToolbarAnimationManager(
    private val context: Context
) {

    interface OnVisibilityChangeListener {

        fun onChange(isVisibility: Boolean)
    }

    companion object

    /**
     * Keeps the view only weakly, so a pending delayed hide does not keep a discarded view alive;
     * a view that has been collected is skipped. The private primary constructor means callers
     * always pass a plain View.
     */
    class DelayAnimation private constructor(
        val view: WeakReference<View>,
        val animRes: Int
    ) {
        constructor(view: View, animRes: Int) : this(WeakReference<View>(view), animRes)
    }

    private var isVisible: Boolean = false
    /**
     * Bound to the main looper, so delayed hides run on the UI thread that owns the views.
     */
    private val animationHandler = Handler(Looper.getMainLooper())
    private var onVisibilityChangeListener: OnVisibilityChangeListener? = null

    fun cancelDelayAnimation() {
        // A null token removes every runnable and message queued on this handler, not just one
        // batch.
        animationHandler.removeCallbacksAndMessages(null)
    }

    fun configurationChanged(newConfig: Configuration) {
        // Landscape gives true; portrait or undefined gives false. Only the stored flag changes;
        // no view is touched and the listener is not called.
        isVisible = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        Logger.d("update isVisible:$isVisible")
    }

    fun hideDelayShutterViewAnimation(
        delayAnimation: List<DelayAnimation>,
        delay: Long
    ) {
        // Clearing first means a second call replaces the earlier batch instead of queuing both.
        cancelDelayAnimation()
        animationHandler.postDelayed({
            delayAnimation.forEach { rem ->
                rem.view.get()?.also {
                    hideShutterViewAnimation(it, rem.animRes)
                }
            }
        }, delay)
    }

    fun hideShutterViewAnimation(view: View, animRes: Int) {
        cancelDelayAnimation()
        // Only GONE short-circuits, so an INVISIBLE view is still animated and reported as hidden.
        if (view.visibility == View.GONE) {
            Logger.d("isGone")
            return
        }
        val anim: Animation =
            AnimationUtils.loadAnimation(context.applicationContext, animRes)
        // The animation is attached while the view is still shown, and then the view is set GONE.
        view.startAnimation(anim)
        view.visibility = View.GONE
        onVisibilityChangeListener?.onChange(false)
    }

    fun removeVisibilityChangeListener() {
        onVisibilityChangeListener = null
    }

    /**
     * The wrapper suppresses duplicates. For example, if isVisible was true after landscape and
     * show then runs on a GONE view, onChange(true) matches isVisible and the caller's lambda is
     * skipped.
     */
    fun setOnVisibilityChangeListener(toolbar: View, onChange: (Boolean) -> Unit) {
        isVisible = toolbar.visibility == View.VISIBLE
        Logger.d("init isVisible:$isVisible")
        onVisibilityChangeListener = object : OnVisibilityChangeListener {
            override fun onChange(isVisibility: Boolean) {
                if (isVisible == isVisibility) {
                    Logger.d("noChange:$isVisibility")
                    return
                }
                isVisible = isVisibility
                onChange.invoke(isVisibility)
            }
        }
    }

    fun showShutterViewAnimation(view: View, animRes: Int) {
        cancelDelayAnimation()
        // Both INVISIBLE and GONE views pass this check and animate in.
        if (view.visibility == View.VISIBLE) {
            return
        }
        val anim: Animation =
            AnimationUtils.loadAnimation(context.applicationContext, animRes)
        // The view is made VISIBLE before the animation starts so it is drawn for the whole enter
        // animation.
        view.visibility = View.VISIBLE
        view.startAnimation(anim)
        onVisibilityChangeListener?.onChange(true)
    }
}
