/*
 * Draws a round icon button entirely as its background drawable. At construction it reads optional
 * tint, fill and ring colors and an icon from XML attributes, then tints the icon. It then builds
 * the layers: a dark fill, a light ring and an inset icon. While pressed, the same face is shown
 * shrunk slightly under a translucent circle in the theme's primary color. setIcon rebuilds the
 * whole background with a new icon and keeps the colors read at construction.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import jp.gr.java_conf.gibsonnishi.activity_ktx.dp2PxInt
import jp.gr.java_conf.gibsonnishi.agfanplayer.R

class IconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Pixel sizes from 2dp, 8dp and 1dp, fixed at construction: the ring width, the icon inset and
     * the pressed shrink.
     */
    private val strokeWidth: Int = context.dp2PxInt(2f)
    private val marginFront: Int = context.dp2PxInt(8f)
    private val marginPressed: Int = context.dp2PxInt(1f)

    private var tintColor: Int = 0
    private var backgroundTintColor: Int = 0
    private var strokeTintColor: Int = 0

    init {
        init(context, attrs)
    }

    private fun getDrawableFromResource(a: TypedArray, styleableIndexId: Int): Drawable? {
        val id = a.getResourceId(styleableIndexId, -1)
        return if (-1 != id) ContextCompat.getDrawable(context, id) else null
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.IconButton)

        // TRANSPARENT doubles as "not set", so an explicitly transparent color falls back to the
        // defaults below.
        tintColor = a.getColor(R.styleable.IconButton_circle_tint, Color.TRANSPARENT)
        backgroundTintColor = a.getColor(R.styleable.IconButton_circle_background, Color.TRANSPARENT)
        strokeTintColor = a.getColor(R.styleable.IconButton_circle_stroke, Color.TRANSPARENT)

        // circle_icon wins over android:src. With neither, a transparent placeholder keeps the
        // icon layer non-null.
        var drawable = getDrawableFromResource(a, R.styleable.IconButton_circle_icon)
        val bitmapImage = getDrawableFromResource(a, R.styleable.IconButton_android_src)

        if (drawable == null) {
            drawable = bitmapImage ?: PaintDrawable(Color.TRANSPARENT)
        }

        // Wrapping before setTint puts the tint on the wrapper. SRC_IN keeps the icon's alpha
        // shape and replaces its colors with tintColor.
        if (tintColor != Color.TRANSPARENT) {
            drawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(drawable, tintColor)
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
        }


        // All attribute values are read before recycle, so the TypedArray is not used after this.
        a.recycle()
        setDrawableButton(R.attr.colorPrimary, drawable)
    }

    /**
     * Builds a new StateListDrawable on each call and replaces the view's background. Nothing from
     * an earlier call is reused.
     */
    private fun setDrawableButton(baseColorAttrId: Int, iconDrawable: Drawable) {
        // 表示に必要なデータ
        val theme = context.theme
        val primaryTypedValue = TypedValue()
        theme.resolveAttribute(baseColorAttrId, primaryTypedValue, true)

        // テーマに指定が無い場合は既定の色を使用する
        if (primaryTypedValue.resourceId == 0) {
            primaryTypedValue.resourceId = R.color.colorPrimary
        }
        val primaryColor = ContextCompat.getColor(context, primaryTypedValue.resourceId)

        // ベースとなる丸
        val strokeFront = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // An unset ring color falls back to mostly opaque white. The fill of this layer is
            // fully transparent, so only the ring shows.
            if (strokeTintColor == Color.TRANSPARENT) {
                setStroke(strokeWidth, Color.parseColor("#ddffffff"))
            } else {
                setStroke(strokeWidth, strokeTintColor)
            }

            setColor(Color.parseColor("#00000000"))
        }

        val strokeBackground = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // An unset fill color falls back to translucent black.
            setColor(if (backgroundTintColor == Color.TRANSPARENT) {
                Color.parseColor("#66000000")
            } else {
                backgroundTintColor
            })
        }

        // 押下時に重ねる半透明の丸
        val pressedDrawable = PaintDrawable(primaryColor).apply {
            // 102 of 255 is about 40% opacity, so the face stays visible under the press
            // highlight.
            paint.alpha = 102
            paint.isAntiAlias = true
            shape = OvalShape()
        }

        // 自由に色を変えられるアイコン部分
        val icon = iconDrawable

        // 丸を背景に表示する
        val frontRipple = LayerDrawable(arrayOf(strokeBackground, strokeFront, icon))
        // Layer 0, the fill, is shrunk by the ring width on each side. Layer 2, the icon, sits 8dp
        // in from the edge on each side, so on a 48dp view the icon gets 32dp.
        frontRipple.setLayerInset(0, strokeWidth, strokeWidth, strokeWidth, strokeWidth)
        frontRipple.setLayerInset(2, marginFront, marginFront, marginFront, marginFront) // ベースの丸とアイコンの位置関係

        val pressedRipple = LayerDrawable(arrayOf(frontRipple, pressedDrawable))
        // In the pressed state both layers shrink by 1dp on each side, so a 48dp face draws at
        // 46dp while held.
        pressedRipple.setLayerInset(0, marginPressed, marginPressed, marginPressed, marginPressed) // pressedと通常の位置関係
        pressedRipple.setLayerInset(1, marginPressed, marginPressed, marginPressed, marginPressed) // pressedと通常の位置関係

        // States are matched in order: pressed picks the pressed layers, and any other state gets
        // the normal face. The empty set is the fallback.
        val sld = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), pressedRipple)
            addState(intArrayOf(-android.R.attr.state_pressed), frontRipple)
            addState(intArrayOf(), frontRipple)
        }
        background = sld

    }

    fun setIcon(@DrawableRes res: Int) {
        // If the resource can't be loaded, nothing changes.
        ContextCompat.getDrawable(context, res)?.let { setIcon(it) }
    }

    /** The older Java views' name for [setIcon]. */
    fun setIconRes(context: Context, @DrawableRes res: Int) = setIcon(res)

    fun setIcon(drawable: Drawable) {
        // The drawable is wrapped even when it is not tinted, and the colors used are the ones
        // read at construction.
        val wrapDrawable = DrawableCompat.wrap(drawable)
        // As in init, tint is skipped when tintColor is TRANSPARENT.
        if (tintColor != Color.TRANSPARENT) {
            DrawableCompat.setTint(wrapDrawable, tintColor)
            DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN)
        }
        setDrawableButton(R.attr.colorPrimary, wrapDrawable)
    }
}
