/*
 * Colors the activity's status and navigation bars and sets their icon contrast for the browser
 * screen, choosing a different method for each API level.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser

import android.os.Build
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import jp.gr.java_conf.gibsonnishi.activity_ktx.navigationBarColor
import jp.gr.java_conf.gibsonnishi.activity_ktx.statusBarColor
import jp.gr.java_conf.gibsonnishi.activity_ktx.getColorCompat
import jp.gr.java_conf.gibsonnishi.agfanplayer.R

class BrowserActionCreator {

    /**
     * On API 26+ both bars turn grey; on API 22 and below it returns early; API 30+ gets dark
     * icons through the insets controller; API 23–29 takes the flag path.
     */
    fun setBarColor(activity: AppCompatActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.getColorCompat(R.color.grey)
                    .let {
                        activity.statusBarColor(it)
                        activity.navigationBarColor(it)
                    }
        }

        // The light-bar flags only start at API 23, so older versions stop here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.getInsetsController(activity.window, activity.window.decorView).also {
                it.isAppearanceLightNavigationBars = true //白地で黒いアイコン
                it.isAppearanceLightStatusBars = true //白地で黒いアイコン
            }
        } else {
            activity.window.decorView.apply {
                // On API 28 this ORs both light flags into the existing flags and keeps the
                // others; on API 24 the flags come back unchanged, because the light navigation
                // flag needs API 26.
                systemUiVisibility =
                    activity.window.decorView.systemUiVisibility.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it or (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) else it }
            }
        }
    }
}
