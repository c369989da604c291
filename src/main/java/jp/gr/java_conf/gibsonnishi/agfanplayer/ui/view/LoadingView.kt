/*
 * Builds a centered, vertical loading indicator on a loading_background backdrop: a spinner tinted
 * with the theme accent color sits above a shadowed text label. The constructor creates both
 * children, lays them out and tints the spinner. It then applies the optional XML attributes for
 * the label's size, text and color. Callers can change the label later and restore the default
 * loading string with resetMessage.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import jp.gr.java_conf.gibsonnishi.activity_ktx.sp2PxInt
import jp.gr.java_conf.gibsonnishi.logger.Logger

import jp.gr.java_conf.gibsonnishi.agfanplayer.R

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Both children are assigned in initLoadingView before initChildView reads them, so reading
     * either one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var textView: TextView
    private lateinit var progress: ProgressBar

    init {
        initLoadingView(context, attrs)
    }

    private fun initChildView() {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        progress.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        try {
            val value = TypedValue()
            // If colorAccent resolves to a literal color or is missing from the theme, resourceId
            // stays 0, so the app's own colorAccent resource is used instead.
            context.theme.resolveAttribute(R.attr.colorAccent, value, true)
            if (value.resourceId == 0) {
                value.resourceId = R.color.colorAccent
            }
            val color = ContextCompat.getColor(context, value.resourceId)
            // BlendModeColorFilter exists only from API 29, so older releases use the PorterDuff
            // overload; SRC_IN keeps the spinner's shape but replaces its color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                progress.indeterminateDrawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
            } else {
                progress.indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
        addView(progress)
        textView.gravity = Gravity.CENTER

        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        textView.layoutParams = params
        textView.setText(R.string.loading)
        textView.setShadowLayer(1.5f, 1.5f, 1.5f, Color.BLACK)
        addView(textView)
    }

    private fun initLoadingView(context: Context, attrs: AttributeSet?) {
        setBackgroundResource(R.color.loading_background)
        textView = AppCompatTextView(context)
        progress = ProgressBar(context)
        initChildView()

        // Views built in code pass null attrs, so they keep TextView's own default color and size;
        // only inflated views get the white, 14sp defaults.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.LoadingView)
            // The 14sp default is already in pixels, hence COMPLEX_UNIT_PX.
            val textSize = a.getDimensionPixelSize(R.styleable.LoadingView_loading_text_size, context.sp2PxInt(14f))
            val text = a.getString(R.styleable.LoadingView_loading_text)
            val textColor = a.getColor(R.styleable.LoadingView_loading_text_color, Color.WHITE)

            textView.run {
                // Without loading_text, the loading string set in initChildView stays.
                if (text != null) this.text = text
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                setShadowLayer(1.5f, 1.5f, 1.5f, Color.BLACK)
            }

            a.recycle()
        }
    }

    fun resetMessage() {
        textView.setText(R.string.loading)
    }

    fun setMessage(text: String) {
        textView.text = text
    }

    fun setText(@StringRes resId: Int) {
        textView.setText(resId)
    }
}
