/*
 * Extension helpers for Android views: building float property animators, running code once after
 * a sized layout, hiding the keyboard, resizing layout params, tinting backgrounds while keeping
 * padding, consuming touches, and throttling clicks. The functions share no state, and each acts
 * only on its receiver. The animator helpers chain: a Property becomes a PropertyValuesHolder
 * through changes or createPropertyValuesHolder, and those holders are passed to
 * createObjectAnimator.
 */
package jp.gr.java_conf.gibsonnishi.android_view_ktx

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.util.Property
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Create PropertyValuesHolder from Property. You can pass start value and end value.
 */
fun Property<*, Float>.changes(values: Pair<*, *>): PropertyValuesHolder =
    this.createPropertyValuesHolder((values.first as Number).toFloat(), (values.second as Number).toFloat())

/**
 * Create PropertyValuesHolder from Property. You can pass start value and end value.
 */
fun Property<*, Float>.createPropertyValuesHolder(from: Float, to: Float): PropertyValuesHolder = PropertyValuesHolder.ofFloat(this, from, to)

/**
 * Create ObjectAnimator
 */
fun View.createObjectAnimator(vararg propertyValuesHolders: PropertyValuesHolder): ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(this, *propertyValuesHolders)

/**
 * Run [f] once, after the view has been laid out with a non-zero size.
 */
inline fun View.afterMeasured(crossinline f: View.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                // The listener removes itself before calling f, so f runs only once even if it
                // triggers another layout. Passes that give 0 width or height leave the listener
                // in place.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

/**
 * Hide the soft keyboard for this view's window.
 */
fun View?.hideKeyboard() {
    if (this == null) return

    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Set Layout Params Width and Height at once with LayoutParams.
 */
fun View?.layoutParams(w: Int, h: Int) {
    // Existing params are changed in place, and only a view without params gets new
    // ViewGroup.LayoutParams. Assigning them back makes the view request a new layout.
    val layoutParams = this?.layoutParams ?: ViewGroup.LayoutParams(w, h)
    layoutParams.width = w
    layoutParams.height = h
    this?.layoutParams = layoutParams
}


/**
 * Set TintColor fix SDK version.
 *
 * usage: View#setBackgroundTintCompat(R.color.xxxx)
 *
 * @param color TintColor
 */
fun View?.setBackgroundTintCompat(color: Int) {
    if (this == null) return
    val itemBackground = background
    if (itemBackground != null) {
        val value = TypedValue()
        val context = this.context
        context.theme.resolveAttribute(color, value, true)
        val drawable = DrawableCompat.wrap(itemBackground)
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom
        // The drawable is mutated first, so the tint does not spread to other views that share the
        // same background resource. A non-zero resolved value is used as the tint; otherwise the
        // argument itself is taken as a color.
        DrawableCompat.setTint(drawable.mutate(), if (value.data != 0) value.data else color)
        DrawableCompat.setTintMode(drawable.mutate(), PorterDuff.Mode.SRC_IN)
        background = drawable
        // Setting a background can replace padding with the drawable's padding, so the values
        // saved above are restored.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }
}

fun View.setBackgroundTintCompat(@AttrRes color: Int, theme: Resources.Theme) {
    if (background == null) return
    val value = TypedValue()
    theme.resolveAttribute(color, value, true)
    // An attribute that points to a color resource is loaded through the application context; an
    // inline value uses data directly.
    val tintColor = if (value.resourceId != 0) ContextCompat.getColor(this.context.applicationContext, value.resourceId) else value.data
    val drawable = DrawableCompat.wrap(background)
    val paddingLeft = paddingLeft
    val paddingTop = paddingTop
    val paddingRight = paddingRight
    val paddingBottom = paddingBottom
    // A transparent result, including an attribute that resolved to 0, becomes black.
    DrawableCompat.setTint(drawable.mutate(), if (tintColor == Color.TRANSPARENT) Color.BLACK else tintColor)
    DrawableCompat.setTintMode(drawable.mutate(), PorterDuff.Mode.SRC_IN)
    background = drawable
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

/**
 * Returning true for every event keeps touches from reaching views underneath. Calling
 * performClick on ACTION_UP keeps click listeners and accessibility working.
 */
fun View.setDisableBackViewTouch() = setOnTouchListener { v, event ->
    if (event.actionMasked == MotionEvent.ACTION_UP) {
        v.performClick()
    }
    true
}


/**
 * Execute only once in TimeInterval(0.1sec).
 */
fun View.setSafeClickListener(listener: (v: View?) -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (v == null) return
            // The view is disabled before the listener runs and is enabled again 100 ms later on
            // the main thread. Example: taps at 0 ms and 60 ms run the listener once.
            v.isEnabled = false
            Handler(Looper.getMainLooper()).postDelayed({ v.isEnabled = true }, 100)
            listener.invoke(v)
        }
    })
}
