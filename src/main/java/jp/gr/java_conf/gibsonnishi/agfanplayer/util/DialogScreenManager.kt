package jp.gr.java_conf.gibsonnishi.agfanplayer.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

/**
 * Plain dialogs without a title and with a transparent window, as wide as the screen. The content
 * is set by the caller.
 */
object DialogScreenManager {
    fun fullscreenCenterDialog(activity: Activity): Dialog = dialog(activity, Gravity.CENTER)

    fun fullscreenBottomDialog(activity: Activity): Dialog = dialog(activity, Gravity.BOTTOM)

    private fun dialog(activity: Activity, gravity: Int) = Dialog(activity).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(gravity)
    }
}
