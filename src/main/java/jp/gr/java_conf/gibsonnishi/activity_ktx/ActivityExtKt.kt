/*
 * Extension helpers on Activity and Window that read and change system bar state, theme attribute
 * resources and screen geometry. Most of them branch on the SDK level, using the insets and
 * WindowMetrics APIs on Android R and later and the deprecated flags or display metrics below
 * that. The bar show and hide helpers go through WindowCompat's insets controller, and the
 * resource-based color setters depend on getColorCompat from the Context extensions.
 */
package jp.gr.java_conf.gibsonnishi.activity_ktx

import android.app.Activity
import android.graphics.Insets
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowMetrics

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * システムバーの表示状態が変わったときに通知する
 */
fun Window.addSystemUIVisibilityListener(visibilityListener: (Boolean) -> Unit) {
    // On R and later the listener is attached to decor insets dispatch, so the callback runs each
    // time insets are applied, not only when visibility changes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        decorView.setOnApplyWindowInsetsListener { v, insets ->
            val appliedInsets = v.onApplyWindowInsets(insets)
            // Visibility is reported for the combined status-bar and navigation-bar mask.
            visibilityListener(
                appliedInsets.isVisible(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            )
            // Returning the applied insets lets dispatch continue to child views.
            appliedInsets
        }
    } else {
            @Suppress("DEPRECATION")
            decorView.setOnSystemUiVisibilityChangeListener {
                // Below R only the hide-navigation flag is checked, so `true` means that flag is
                // clear, whatever the status bar flags are.
                visibilityListener( (it and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0)
            }
    }
}

fun Window.decorFitsSystemWindows(decorFitsSystemWindows: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(this, decorFitsSystemWindows)
}

/**
 * Only `resourceId` of the resolved value is read, so the attribute must point at a color
 * resource.
 */
fun Activity.getAttrColorCompat(@AttrRes resId: Int): Int {
    val typeValue = TypedValue()
    theme.resolveAttribute(resId, typeValue, true)
    return ContextCompat.getColor(applicationContext, typeValue.resourceId)
}


/**
 * Same resolution as getAttrColorCompat but loads a drawable, which may be null.
 */
fun Activity.getAttrDrawableCompat(@AttrRes resId: Int): Drawable? {
    val typeValue = TypedValue()
    theme.resolveAttribute(resId, typeValue, true)
    return ContextCompat.getDrawable(applicationContext, typeValue.resourceId)
}

@Suppress("DEPRECATION")
fun Activity.getInScreenSize(): Point {
    // On R and later the size is the window bounds minus system bar insets, counted even while the
    // bars are hidden; for example, bounds of 1080x2400 with a top inset of 63 and a bottom inset
    // of 126 give 1080x2211.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics: WindowMetrics = windowManager.currentWindowMetrics
        val insets: Insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        val bounds = metrics.bounds
        bounds.width()
        insets.left
        insets.right
        return Point(bounds.width() - insets.left - insets.right, bounds.height() - insets.top - insets.bottom)
    } else {
        // Below R the default display's metrics are used instead of the window bounds.
        val size = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(size)
        return Point(size.widthPixels, size.heightPixels)
    }
}

/**
 * ナビゲーションバーのカラーを変更する
 */
fun Activity.navigationBarColor(@ColorInt colorInt: Int) {
    window.navigationBarColor = colorInt
}

/**
 * ナビゲーションバーのカラーを変更する
 */
fun Activity.navigationBarResColor(@ColorRes resId: Int) {
    val color = getColorCompat(resId)
    // A resolved color of 0, which is fully transparent, leaves the bar unchanged.
    if (color != 0) window.navigationBarColor = color
}

/**
 * ステータスバーとナビゲーションバーを非表示にする
 */
fun Window.statusBarAndNavigationBarHide() {
    WindowCompat.getInsetsController(this, decorView)
        .hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
}

/**
 * ステータスバーとナビゲーションバーを表示する
 */
fun Window.statusBarAndNavigationBarShow() {
    WindowCompat.getInsetsController(this, decorView)
        .show(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
}

/**
 * ステータスバーのカラーを変更する
 */
fun Activity.statusBarColor(@ColorInt colorInt: Int) {
    window.statusBarColor = colorInt
}

fun Window.statusBarHeight(): Int {
    val rect = Rect()
    // The decor view's visible display frame is filled in screen coordinates, and its top edge is
    // taken as the height.
    decorView.getWindowVisibleDisplayFrame(rect)
    return rect.top
}

/**
 * ステータスバーのカラーを変更する
 */
fun Activity.statusBarResColor(@ColorRes resId: Int) {
    val color = getColorCompat(resId)
    // Same zero check as navigationBarResColor.
    if (color != 0) window.statusBarColor = color
}

/**
 * ステータスバーとナビゲーションバーを非表示にする
 */
fun Window.systemUiHide() {
    // Alias that delegates to the status-and-navigation hide helper.
    statusBarAndNavigationBarHide()
}

/**
 * ステータスバーとナビゲーションバーを表示する
 */
fun Window.systemUiShow() {
    // Alias that delegates to the status-and-navigation show helper.
    statusBarAndNavigationBarShow()
}

fun Window.windowVisibleDisplayHeight(): Int {
    val rect = Rect()
    decorView.getWindowVisibleDisplayFrame(rect)
    // Height of the decor view's visible frame, which excludes the screen areas that system
    // windows cover.
    return rect.height()
}
