/*
 * Resolves strings, theme colors with a chosen alpha, and formatted times from the Context it
 * holds, so callers do not need a Context of their own.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.FloatRange
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Singleton
import kotlin.math.roundToInt

/**
 * リソースの値を取得する
 */
@Singleton
class ResourceProvider(
    val context: Context
) {

    /**
     * This one formatter is shared by all getTimeString calls. Its initial pattern is replaced
     * before each use.
     */
    private val timeFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())

    fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return context.getString(resId, *formatArgs)
    }

    /**
     * Resolves the theme attribute to a color resource and keeps that color's RGB values. It then
     * replaces the alpha; for example, an alpha of 0.5 gives 127.5, which rounds to 128.
     */
    fun getStyleColorAlpha(@AttrRes attr: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        val typedValue = TypedValue()
        val theme: Resources.Theme? = context.theme
        theme?.resolveAttribute(attr, typedValue, true)
        val resolvedColor = ContextCompat.getColor(context, typedValue.resourceId)
        val red = Color.red(resolvedColor)
        val green = Color.green(resolvedColor)
        val blue = Color.blue(resolvedColor)

        return Color.argb(
            (alpha * 255).roundToInt(),
            red,
            green,
            blue
        )
    }

    fun getTimeString(time: Long, pattern: String): String {
        // Each call overwrites the shared pattern with a localized pattern. The Long is formatted
        // as milliseconds since the epoch.
        timeFormat.applyLocalizedPattern(pattern)
        return timeFormat.format(time)
    }

    companion object

}
