/*
 * Builds in code a vertical, centred box with a bordered background. The box holds a white-tinted
 * icon above a shadowed, centred text, and by default shows an error icon and the error message
 * string. Both children are created in init, so the setters and the text getter, which simply
 * forward to them, are usable as soon as construction ends.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import jp.gr.java_conf.gibsonnishi.activity_ktx.dp2PxInt
import jp.gr.java_conf.gibsonnishi.agfanplayer.R

class ErrorMessageView(context: Context) : LinearLayout(context) {
    /**
     * Lateinit, but assigned during init, so it is initialised before any caller can reach it;
     * outside code can read it but not replace it.
     */
    lateinit var imageView: AppCompatImageView
        private set
    lateinit var textView: AppCompatTextView
        private set

    /**
     * Reads the text view's current content each time as a plain String, whichever setText
     * overload filled it.
     */
    val text: String
        get() = textView.text.toString()

    init {
        initLoadingView(context)
    }

    fun setText(@StringRes resId: Int) {
        textView.setText(resId)
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun setIconResource(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }

    /**
     * Children are added in order, so the icon sits above the text in the vertical layout.
     */
    private fun initLoadingView(context: Context) {
        setBackgroundResource(R.drawable.bg_view_border)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        // Padding of 16f and icon size of 38f go through dp2PxInt before use as pixel values.
        val padding = context.dp2PxInt(16f)
        setPadding(padding, padding, padding, padding)

        val size = context.dp2PxInt(38f)
        imageView = AppCompatImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(size, size)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // The tint stays on the view, so any icon set later through setIconResource is also drawn
        // white.
        imageView.supportImageTintList = ColorStateList.valueOf(Color.WHITE)
        imageView.setImageResource(R.drawable.ic_error_24dp)
        addView(imageView)

        textView = AppCompatTextView(context)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.gravity = Gravity.CENTER
        textView.setText(R.string.error_message)
        // Black shadow with radius and x/y offset all 1.5.
        textView.setShadowLayer(1.5f, 1.5f, 1.5f, Color.BLACK)
        addView(textView)
    }
}
