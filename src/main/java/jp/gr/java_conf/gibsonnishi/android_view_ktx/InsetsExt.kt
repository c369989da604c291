/*
 * Window-inset helpers built on ViewCompat. doOnApplyWindowInsetsCompat installs an insets
 * listener that receives the padding captured when it was registered, and it makes sure insets are
 * dispatched once the view is attached. Inside that callback, insetPadding and insetMargin replace
 * the chosen sides with inset values and leave the other sides at their current values.
 * InitialPadding and InitialMargin are plain snapshots of four edges.
 */
package jp.gr.java_conf.gibsonnishi.android_view_ktx

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Apply window insets through [f], which also receives the view's initial padding.
 */
fun View.doOnApplyWindowInsetsCompat(f: (View, WindowInsetsCompat, InitialPadding) -> Unit) {

    // Padding is captured before it is cleared below, so f still sees the original values on every
    // dispatch.
    val initialPadding = recordInitialPaddingForView(this)
    // Clear the padding on API 26 and below
    if (Build.VERSION.SDK_INT <= 26) {
        setPadding(0, 0, 0, 0)
    }
    // After f runs, the result of the default inset handling is returned to the dispatcher.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        f(v, insets, initialPadding)
        ViewCompat.onApplyWindowInsets(v, insets)
    }
    // Insets are dispatched only to attached views. A detached view waits until it is attached,
    // and the one-shot listener removes itself first.
    if (ViewCompat.isAttachedToWindow(this)) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }
}


/**
 * A view whose layout params carry no margins reads as all zeros.
 */
private fun recordInitialMarginForView(view: View): InitialMargin =
    InitialMargin(
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
            ?: 0,
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
            ?: 0,
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
            ?: 0,
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
            ?: 0
    )

private fun recordInitialPaddingForView(view: View) =
    InitialPadding(
        view.paddingLeft,
        view.paddingTop,
        view.paddingRight,
        view.paddingBottom
    )

fun View.insetMargin(
    insets: Insets,
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) =
    apply {

        // The snapshot reads the margins as they are at call time. Example: with top=true,
        // insets.top 48 and margins of 8, top becomes 48 and the other sides stay 8.
        val initialMargin = recordInitialMarginForView(this)
        val newInsetPadding = Rect(
            if (left) insets.left else initialMargin.left,
            if (top) insets.top else initialMargin.top,
            if (right) insets.right else initialMargin.right,
            if (bottom) insets.bottom else initialMargin.bottom
        )

        // This throws ClassCastException if the layout params are not MarginLayoutParams.
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = newInsetPadding.top
        lp.leftMargin = newInsetPadding.left
        lp.rightMargin = newInsetPadding.right
        lp.bottomMargin = newInsetPadding.bottom
    }

fun View.insetPadding(
    insets: Insets,
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) =
    apply {
        val initialPadding = recordInitialPaddingForView(this)

        setPadding(
            if (left) insets.left else initialPadding.left,
            if (top) insets.top else initialPadding.top,
            if (right) insets.right else initialPadding.right,
            if (bottom) insets.bottom else initialPadding.bottom
        )
    }

data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

data class InitialMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)
