/*
 * Builds unstarted 300 ms property animators that fade views, and pairs each alpha change with
 * visibility updates made through listeners. The single-view helpers fade one view in or out. The
 * overlay helpers run a top and a bottom view together in one AnimatorSet. Callers must call
 * start() on the result.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import jp.gr.java_conf.gibsonnishi.android_view_ktx.changes
import jp.gr.java_conf.gibsonnishi.android_view_ktx.createObjectAnimator

object AnimatorUtil {

    /**
     * The view is set VISIBLE in onAnimationStart so it shows as alpha rises; cancelling leaves
     * its visibility as it is at that point.
     */
    fun setFadeInAndVisible(view: View): ObjectAnimator {
        return view.createObjectAnimator(
            View.ALPHA.changes(0f to 1f)
        ).apply {
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * The view is set GONE in onAnimationEnd. Android animators also call onAnimationEnd after
     * cancel(), so a cancelled fade still ends GONE.
     */
    fun setFadeOutAndVisible(view: View): ObjectAnimator {
        return view.createObjectAnimator(
            View.ALPHA.changes(1f to 0f)
        ).apply {
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
    }

    /**
     * Both views fade together and both are set GONE only when the whole set ends.
     */
    fun setOverlayShutterFadeOutLayout(
        top: View, bottom: View
    ): AnimatorSet {
        val animators = mutableListOf<Animator>()
        animators.add(top.createObjectAnimator(
            View.ALPHA.changes(1f to 0f)).apply {
            duration = 300
        })
        animators.add(bottom.createObjectAnimator(
            View.ALPHA.changes(1f to 0f)).apply {
            duration = 300
        })
        return AnimatorSet().apply {
            playTogether(animators)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    top.visibility = View.GONE
                    bottom.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
    }

    /**
     * The fade-in is combined with a slide, and both views are set VISIBLE at start and again at
     * end.
     */
    fun setOverlayShutterTranslationInLayout(
        top: View, bottom: View
    ): AnimatorSet {
        val animators = mutableListOf<Animator>()
        animators.add(top.createObjectAnimator(
            View.ALPHA.changes(0f to 1f)).apply {
            duration = 300
        })
        animators.add(bottom.createObjectAnimator(
            View.ALPHA.changes(0f to 1f)).apply {
            duration = 300
        })
        // Heights are read when the animator is built. For example, a top height of 120 slides the
        // view from -120 to 0; a view not yet laid out has height 0 and only fades.
        animators.add(top.createObjectAnimator(
            View.TRANSLATION_Y.changes(-top.height.toFloat() to 0f)).apply {
            duration = 300
        })
        // The bottom view starts one height below its place and slides up, mirroring the top view.
        animators.add(bottom.createObjectAnimator(
            View.TRANSLATION_Y.changes(bottom.height.toFloat() to 0f)).apply {
            duration = 300
        })
        return AnimatorSet().apply {
            playTogether(animators)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    top.visibility = View.VISIBLE
                    bottom.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    top.visibility = View.VISIBLE
                    bottom.visibility = View.VISIBLE
                }
            })
        }
    }
}
