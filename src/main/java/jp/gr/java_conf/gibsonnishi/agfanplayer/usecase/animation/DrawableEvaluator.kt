/*
 * Cross-fades two drawables for a property animation by setting their alphas in opposite
 * directions and stacking them, then returns the end drawable alone near the finish.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.animation

import android.animation.TypeEvaluator
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

class DrawableEvaluator : TypeEvaluator<Drawable> {
    override fun evaluate(fraction: Float, startValue: Drawable, endValue: Drawable): Drawable {
        // A fraction of 0.5 gives 127, so the start drawable is drawn at 128 and the end drawable
        // at 127.
        val alpha = (0xff * fraction).toInt()
        startValue.alpha = 0xff - alpha
        endValue.alpha = alpha

        val drawables = arrayOf<Drawable>(startValue, endValue)
        return if (fraction < 0.9) {
            LayerDrawable(drawables)
        } else {
            endValue
        }
    }
}
