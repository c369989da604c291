/*
 * Draws an icon inside a circular badge by stacking three layers in a LayerDrawable: a filled oval
 * background, an oval ring and the icon, inset on top. The fill, ring and icon tint colours are
 * read from XML attributes once, at construction, and 0 in any of them selects a fixed default.
 * Every public entry point (the setIcon overloads, setGifIcon and setIconUrl) ends in
 * setDrawableIcon or setGifDrawableIcon, which build a new layer stack from the current fields
 * each time. Because of this, setImageMargin only shows on the next icon set, and the final
 * setImageDrawable is posted to the main looper whichever thread made the call.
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
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import jp.gr.java_conf.gibsonnishi.activity_ktx.dp2PxInt
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.logger.Logger

class IconView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    /**
     * Bound to the main looper, so posted work runs on the UI thread even when a Glide listener
     * calls in from elsewhere.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * 0 means no tint; otherwise it is applied with SRC_IN, so every non-transparent pixel of the
     * icon takes this colour.
     */
    @ColorInt
    private var tintColor: Int = 0
    /**
     * 0 selects the default semi-transparent fill in the layer builders.
     */
    @ColorInt
    private var backgroundTintColor: Int = 0
    /**
     * 0 selects the default ring colour in the layer builders.
     */
    @ColorInt
    private var strokeTintColor: Int = 0
    /**
     * Used both as the ring's stroke width and as the inset of the background layer, so the fill
     * sits inside the ring.
     */
    private val strokeWidth = context.dp2PxInt(2f)
    /**
     * Inset of the icon layer from each edge of the badge; setImageMargin replaces it.
     */
    private var marginFront = context.dp2PxInt(8f)

    init {
        init(context, attrs)
    }

    /**
     * getResourceId returns the -1 default when the attribute is absent, and that case yields null
     * so the caller's ?: chain can try the next source.
     */
    private fun getDrawableFromResource(array: TypedArray, styleableIndexId: Int): Drawable? {
        val drawableId = array.getResourceId(styleableIndexId, -1)
        return if (-1 != drawableId) ContextCompat.getDrawable(context, drawableId) else null
    }

    /**
     * The icon comes from circle_icon, else android:foreground, else a transparent
     * PaintDrawable(0), so the ring and background are still shown when no icon attribute is
     * given.
     */
    private fun init(context: Context, attrs: AttributeSet) {
        // The colours are read before the icon because the tint wrap below depends on tintColor.
        context.obtainStyledAttributes(attrs, R.styleable.IconView).apply {

            // tint
            tintColor = getColor(R.styleable.IconView_circle_tint, 0)
            backgroundTintColor = getColor(R.styleable.IconView_circle_background, 0)
            strokeTintColor = getColor(R.styleable.IconView_circle_stroke, 0)

            // icon
            val icon = getDrawableFromResource(this, R.styleable.IconView_circle_icon)
                    ?: getDrawableFromResource(this, R.styleable.IconView_android_foreground)
                    ?: PaintDrawable(0)

            // wrap
            val iconWrapped = if (tintColor != 0) {
                DrawableCompat.wrap(icon).also {
                    DrawableCompat.setTint(it, tintColor)
                    DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
                }
            } else {
                icon
            }

            // Recycled only after every attribute read; the TypedArray must not be touched after
            // this.
            recycle()

            // set
            setDrawableIcon(iconWrapped, false)
        }
    }

    /**
     * Layer 0 (background) is inset by strokeWidth, layer 1 (ring) fills the bounds and layer 2
     * (icon) is inset by marginFront. For a 96px view with marginFront 16px, the icon gets a 64px
     * square.
     */
    private fun setDrawableIcon(drawable: Drawable, uesGlide: Boolean) {

        // stroke
        val stroke = GradientDrawable().also {
            it.shape = GradientDrawable.OVAL
            if (strokeTintColor == 0) {
                it.setStroke(strokeWidth, Color.parseColor("#ddffffff"))
            } else {
                it.setStroke(strokeWidth, strokeTintColor)
            }
            // The ring oval has a transparent fill, so only its stroke covers the background.
            it.setColor(Color.parseColor("#00000000"))
        }

        // background
        val background = GradientDrawable().also {
            it.shape = GradientDrawable.OVAL
            if (backgroundTintColor == 0) {
                it.setColor(Color.parseColor("#66000000"))
            } else {
                it.setColor(backgroundTintColor)
            }
        }

        // Array order is draw order: the background first, the ring over it and the icon on top.
        val backgroundView: Drawable = LayerDrawable(arrayOf(background, stroke, drawable))
        (backgroundView as LayerDrawable).apply {
            setLayerInset(0, strokeWidth, strokeWidth, strokeWidth, strokeWidth)
            setLayerInset(2, marginFront, marginFront, marginFront, marginFront)
        }

        if (uesGlide) {
            // With Glide, the prebuilt drawable is handed to a request that targets this view,
            // instead of being set directly.
            Glide.with(context).load(backgroundView).into(this)
        } else {
            try {
                // Runs later on the main thread; it shows the stack built in this call, even if
                // the fields change in the meantime.
                mHandler.post { setImageDrawable(backgroundView) }
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    /**
     * Builds the same three-layer stack as setDrawableIcon, but for an animated GIF, which must
     * also be started once it is set.
     */
    private fun setGifDrawableIcon(drawable: GifDrawable) {

        // stroke
        val stroke = GradientDrawable().also {
            it.shape = GradientDrawable.OVAL
            if (strokeTintColor == 0) {
                it.setStroke(strokeWidth, Color.parseColor("#ddffffff"))
            } else {
                it.setStroke(strokeWidth, strokeTintColor)
            }
            it.setColor(Color.parseColor("#00000000"))
        }

        // background
        val background = GradientDrawable().also {
            it.shape = GradientDrawable.OVAL
            if (backgroundTintColor == 0) {
                it.setColor(Color.parseColor("#66000000"))
            } else {
                it.setColor(backgroundTintColor)
            }
        }

        val backgroundView: Drawable = LayerDrawable(arrayOf(background, stroke, drawable))
        (backgroundView as LayerDrawable).apply {
            setLayerInset(0, strokeWidth, strokeWidth, strokeWidth, strokeWidth)
            setLayerInset(2, marginFront, marginFront, marginFront, marginFront)
        }

        Handler(Looper.getMainLooper()).post {
            setImageDrawable(backgroundView)
            // A GifDrawable does not animate until start is called, so this has to follow
            // setImageDrawable inside the same posted block.
            drawable.start()
        }
    }

    fun setGifIcon(drawable: GifDrawable) {
        setGifDrawableIcon(drawable)
    }

    // drawable

    fun setIcon(@DrawableRes res: Int) {
        // The one-argument overloads always take the direct path without Glide.
        setIcon(res, false)
    }

    fun setIcon(@DrawableRes res: Int, uesGlide: Boolean) {
        // An id that cannot be resolved makes getDrawable return null, and then nothing changes.
        ContextCompat.getDrawable(context, res)?.let { setIcon(it, uesGlide) }
    }

    fun setIcon(drawable: Drawable) {
        setIcon(drawable, false)
    }

    fun setIcon(drawable: Drawable, uesGlide: Boolean) {
        val icon = DrawableCompat.wrap(drawable).also {
            // As in init, the tint is applied only when a tint colour is set.
            if (tintColor != 0) {
                DrawableCompat.setTint(it, tintColor)
                DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
            }
        }
        setDrawableIcon(icon, uesGlide)
    }

    /**
     * The GIF path is chosen only when the text ends with ".gif" (case-sensitive), so "a.gif?x=1"
     * or "A.GIF" go through the plain drawable path.
     */
    fun setIconUrl(url: String) {
        if (url.endsWith(".gif")) {
            // submit() gives no view target, so the loaded image reaches the view only through the
            // listener below, circle-cropped by the request options.
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .apply(RequestOptions.circleCropTransform())
                    .addListener(object : RequestListener<GifDrawable> {

                        // Returning false leaves failure handling to Glide; the current icon stays
                        // as it is.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean = false

                        override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            resource?.also { setGifDrawableIcon(it) }
                            // Returning true marks the resource as handled, so Glide does not pass
                            // it on to a target.
                            return true
                        }

                    }).submit()
        } else {
            Glide.with(context)
                    .asDrawable()
                    .load(url)
                    .apply(RequestOptions.circleCropTransform())
                    .addListener(object : RequestListener<Drawable> {

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            resource?.also { setDrawableIcon(it, false) }
                            return true
                        }

                    }).submit()
        }
    }

    fun setImageMargin(margin: Int) {
        // The argument is in dp and is converted to px; it takes effect on the next icon set.
        marginFront = context.dp2PxInt(margin.toFloat())
    }

}
