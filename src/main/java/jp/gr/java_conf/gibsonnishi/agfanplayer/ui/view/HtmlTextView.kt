/*
 * Shows HTML as styled text in a LinkedTextView. setHtml parses it with the legacy mode flag on
 * Android N and later, and with the one-argument call on older versions.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet

class HtmlTextView(context: Context, attrs: AttributeSet) : LinkedTextView(context, attrs) {

    private fun createErrorMessage(): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("<font color=\"#ff0000\">error</font>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("<font color=\"#ff0000\">error</font>")
        }
    }

    /**
     * Any exception while parsing is logged, and the view shows a red "error" text instead.
     */
    private fun fromHtml(html: String): Spanned = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        createErrorMessage()
    }

    fun setHtml(html: String) {
        text = fromHtml(html)
    }
}
