/*
 * Waits until the target view has a real measured size, then unregisters itself and reports two
 * values: the status bar height, then a navigation bar size. On API 30 and later, the navigation
 * bar size comes from the window's navigation-bar insets, ignoring visibility, so hidden bars
 * still count. On older versions it is the platform's navigation_bar_height dimension, or 0 if
 * that lookup throws.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import android.os.Build
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.view.WindowInsetsCompat

import jp.gr.java_conf.gibsonnishi.activity_ktx.statusBarHeight
import jp.gr.java_conf.gibsonnishi.logger.Logger

internal class AfterMeasuredSystemUiListener(
    private val target: View,
    private val controller: SystemUiController,
    private val onStatusBarSize: (Int) -> Unit,
    private val onNavigationBarSize: (Int) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Layout passes before measurement are ignored, and the listener stays registered until
        // both sizes are positive.
        if (target.measuredWidth <= 0 || target.measuredHeight <= 0) return

        // Removed before reporting so the callbacks fire once; otherwise every later layout pass
        // would report again.
        target.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // NavigationBarのみ
        val useHeight =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insets =
                    controller.activity.windowManager.currentWindowMetrics.windowInsets
                val windowInsetsCompat =
                    WindowInsetsCompat.toWindowInsetsCompat(insets)
                val navigationBarsInsets = windowInsetsCompat.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.navigationBars()
                )
                Logger.d("insets:$target")

                // Summing the edges gives the bar thickness wherever it sits, e.g. left 0 + right
                // 0 + bottom 126 = 126 for a bottom bar.
                navigationBarsInsets.left + navigationBarsInsets.right + navigationBarsInsets.bottom
            } else {
                try {
                    val resourceId =
                        target.context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    target.context.resources.getDimensionPixelSize(resourceId)
                } catch (e: Exception) {
                    Logger.e(e)
                    0
                }
            }

        onStatusBarSize(controller.activity.window.statusBarHeight())
        onNavigationBarSize(useHeight)
    }
}
