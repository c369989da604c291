/*
 * Builds the same round, layered button face as IconButton, but shows one of two icons depending
 * on the checked state. At construction it reads the colors, the starting checked state, and a
 * checked and an unchecked icon from XML, tinting both icons when a tint is set. setChecked
 * rebuilds the background with the other icon only when the state actually changes. A state with
 * no icon leaves the current background in place, which at construction means no background is
 * set.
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
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import jp.gr.java_conf.gibsonnishi.activity_ktx.dp2PxInt
import jp.gr.java_conf.gibsonnishi.agfanplayer.R

class IconSwitchView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val strokeWidth: Int = context.dp2PxInt(2f)
    private val marginFront: Int = context.dp2PxInt(8f)
    private val marginPressed: Int = context.dp2PxInt(1f)

    /**
     * These defaults are overwritten in init, where each falls back to TRANSPARENT when its
     * attribute is absent. TRANSPARENT then means the built-in color is used.
     */
    private var tintColor: Int = Color.TRANSPARENT
    private var backgroundTintColor: Int = 0
    private var strokeTintColor: Int = Color.parseColor("#ddffffff")

    /**
     * The current state, set from circle_checked at construction and afterwards only through
     * setChecked.
     */
    private var mChecked: Boolean = false
    /**
     * The icon for each state. Either may stay null, and a null icon means that state shows no new
     * icon.
     */
    private var checkedDrawable: Drawable? = null
    private var uncheckedDrawable: Drawable? = null

    init {
        init(context, attrs)
    }

    private fun getDrawableFromResource(a: TypedArray, styleableIndexId: Int): Drawable? {
        val id = a.getResourceId(styleableIndexId, -1)
        return if (-1 != id) ContextCompat.getDrawable(context, id) else null
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.IconSwitchView)

        tintColor = a.getColor(R.styleable.IconSwitchView_circle_tint, Color.TRANSPARENT)
        backgroundTintColor = a.getColor(R.styleable.IconSwitchView_circle_background, Color.TRANSPARENT)
        strokeTintColor = a.getColor(R.styleable.IconSwitchView_circle_stroke, Color.TRANSPARENT)
        mChecked = a.getBoolean(R.styleable.IconSwitchView_circle_checked, false)

        var onDrawable = getDrawableFromResource(a, R.styleable.IconSwitchView_circle_icon)
        var offDrawable = getDrawableFromResource(a, R.styleable.IconSwitchView_circle_unchecked_icon)

        // Both fields are still null at this point, so a missing attribute leaves that state
        // without an icon.
        checkedDrawable = onDrawable ?: checkedDrawable
        uncheckedDrawable = offDrawable ?: uncheckedDrawable

        // With a tint set, each present icon is wrapped and tinted with SRC_IN, so it keeps its
        // shape but takes tintColor. Absent icons stay null.
        if (tintColor != Color.TRANSPARENT) {
            var wrappedDrawable = onDrawable?.let {
                DrawableCompat.wrap(it).also { d ->
                    DrawableCompat.setTint(d, tintColor)
                    DrawableCompat.setTintMode(d, PorterDuff.Mode.SRC_IN)

                }
            } ?: checkedDrawable
            checkedDrawable = wrappedDrawable

            wrappedDrawable = offDrawable?.let {
                DrawableCompat.wrap(it).also { d ->
                    DrawableCompat.setTint(d, tintColor)
                    DrawableCompat.setTintMode(d, PorterDuff.Mode.SRC_IN)
                }
            } ?: uncheckedDrawable
            uncheckedDrawable = wrappedDrawable
        }

        // Values are read before recycle, and the first background is built from mChecked after
        // it.
        a.recycle()
        setCheckState(mChecked)
    }

    private fun setCheckState(isChecked: Boolean) {
        val drawable = if (isChecked) {
            // With no icon for this state, the method returns before building, so the background
            // stays as it was.
            checkedDrawable ?: return
        } else {
            uncheckedDrawable ?: return
        }

        setDrawableIcon(drawable)
    }

    /**
     * Builds the background the same way as IconButton.setDrawableButton, but always with
     * colorPrimary, and each call replaces the whole background.
     */
    private fun setDrawableIcon(iconDrawable: Drawable) {
        // 表示に必要なデータ
        val theme = context.theme
        val primaryTypedValue = TypedValue()
        theme.resolveAttribute(R.attr.colorPrimary, primaryTypedValue, true)

        // テーマに指定が無い場合は既定の色を使用する
        if (primaryTypedValue.resourceId == 0) {
            primaryTypedValue.resourceId = R.color.colorPrimary
        }
        val primaryColor = ContextCompat.getColor(context, primaryTypedValue.resourceId)

        // ベースとなる丸
        val strokeFront = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // An unset ring color falls back to mostly opaque white over a transparent fill.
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
            // About 40% opacity.
            paint.alpha = 102
            paint.isAntiAlias = true
            shape = OvalShape()
        }

        // 自由に色を変えられるアイコン部分
        val icon = iconDrawable

        // 丸を背景に表示する
        val frontRipple = LayerDrawable(arrayOf(strokeBackground, strokeFront, icon))
        // The fill is inset by the ring width and the icon by 8dp on each side, so on a 48dp view
        // the icon draws at 32dp.
        frontRipple.setLayerInset(0, strokeWidth, strokeWidth, strokeWidth, strokeWidth)
        frontRipple.setLayerInset(2, marginFront, marginFront, marginFront, marginFront) // ベースの丸とアイコンの位置関係

        val pressedRipple = LayerDrawable(arrayOf(frontRipple, pressedDrawable))
        // When pressed, the face and the overlay both shrink by 1dp on each side.
        pressedRipple.setLayerInset(0, marginPressed, marginPressed, marginPressed, marginPressed) // pressedと通常の位置関係
        pressedRipple.setLayerInset(1, marginPressed, marginPressed, marginPressed, marginPressed) // pressedと通常の位置関係

        // The first match wins: pressed picks the overlaid face, and any other state gets the
        // plain face.
        val sld = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), pressedRipple)
            addState(intArrayOf(-android.R.attr.state_pressed), frontRipple)
            addState(intArrayOf(), frontRipple)
        }
        background = sld
    }

    fun setChecked(checked: Boolean) {
        // The same state returns early, so there is no rebuild. If the new state has no icon,
        // mChecked still changes but the old icon stays shown.
        if (mChecked != checked) {
            mChecked = checked
            setCheckState(mChecked)
        }
    }
}
