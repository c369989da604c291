/*
 * Draws a vertical level bar into an offscreen bitmap that onDraw copies to the screen. The
 * initial size, colours, level and corner radius come from layout and custom attributes.
 * onSizeChanged makes a bitmap that matches the view and redraws the stored level. setLevel clamps
 * the value to 0..mMax, works out where the bar starts and repaints the background, bar and frame
 * into the bitmap, then invalidates. Before the first positive size change there is no bitmap, so
 * setLevel only stores state.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import jp.gr.java_conf.gibsonnishi.activity_ktx.dp2PxInt
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.logger.Logger

class LevelView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Null until onSizeChanged sees a positive width and height.
     */
    private var bitmap: Bitmap? = null
    private var mBackgroundColor: Int = 0
    private var mBackgroundPaint = Paint()
    private var mBarColor: Int = 0
    private var mFrameColor: Int = 0
    private var mFramePaint = Paint()
    private var mHeight: Int = 0
    private var mLevel: Int = 0
    private var mLevelPaint = Paint()
    /**
     * Divisor of the bar-height formula; setMax keeps it above zero.
     */
    private var mMax = 100
    /**
     * Inner inset of the bar and frame, set to half the corner radius.
     */
    private var mPaddingPx: Int = 0
    private var mRadius: Int = 0
    /**
     * Top of the filled bar, measured before the 2 × padding offset that levelDraw adds.
     */
    private var mTop: Int = 0
    private var mWidth: Int = 0

    init {
        initLevelView(context, attrs)
    }

    /**
     * バーのバックグランド描画
     *
     * @param canvas Canvas
     */
    private fun backgroundDraw(canvas: Canvas) {
        val bgRect = RectF(0f, 0f, mWidth.toFloat(), mHeight.toFloat())
        canvas.drawRoundRect(bgRect, mRadius.toFloat(), mRadius.toFloat(), mBackgroundPaint)
    }

    /**
     * バーのフレーム描画
     *
     * @param canvas Canvas
     */
    private fun backgroundFrameDraw(canvas: Canvas) {
        // Inset by one padding at the sides and two at the top and bottom, the same box the bar
        // fills at full level.
        val fdRect = RectF(mPaddingPx.toFloat(), mPaddingPx * 2.toFloat(), (mWidth - mPaddingPx).toFloat(), (mHeight - mPaddingPx * 2).toFloat())
        canvas.drawRoundRect(fdRect, 0f, 0f, mFramePaint)
    }

    /**
     * Paint初期化
     *
     */
    private fun iniPaint() {
        mBackgroundPaint.isAntiAlias = true
        mBackgroundPaint.color = mBackgroundColor
        mBackgroundPaint.style = Paint.Style.FILL

        mFramePaint.isAntiAlias = true
        mFramePaint.color = mFrameColor
        mFramePaint.strokeWidth = 2.0f
        mFramePaint.style = Paint.Style.STROKE

        mLevelPaint.color = mBarColor
        mLevelPaint.style = Paint.Style.FILL
    }

    /**
     * 初期化
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    private fun initLevelView(context: Context, attrs: AttributeSet) {

        // レイアウトパラメータ取得
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.id, android.R.attr.background, android.R.attr.layout_width, android.R.attr.layout_height)).apply {
            // 2 and 3 are positions in the intArrayOf above; a wrap_content or match_parent value
            // comes back as its negative LayoutParams constant.
            mWidth = getLayoutDimension(2, ViewGroup.LayoutParams.MATCH_PARENT)
            mHeight = getLayoutDimension(3, ViewGroup.LayoutParams.MATCH_PARENT)

            recycle()
        }

        // カスタム属性取得
        context.obtainStyledAttributes(attrs, R.styleable.LevelView).apply {

            // The numeric indexes are positions in the R.styleable.LevelView array.
            mBackgroundColor = getColor(1, Color.WHITE)
            mFrameColor = getColor(2, Color.BLUE)
            mBarColor = getColor(0, Color.WHITE)
            mLevel = getInt(4, 0)

            // 幅と高さを設定する
            layoutParams = ViewGroup.LayoutParams(mWidth, mHeight)

            // 角丸半径を設定する
            mRadius = getDimensionPixelSize(3, context.dp2PxInt(16f))

            recycle()
        }

        // For example, a 16px radius gives an 8px padding.
        mPaddingPx = mRadius / 2

        iniPaint()
    }

    /**
     * バーの描画
     *
     * @param canvas Canvas
     */
    private fun levelDraw(canvas: Canvas) {
        // Extends from mTop plus twice the padding down to the inner bottom edge, so a larger mTop
        // makes a shorter bar.
        val ldRect = RectF(mPaddingPx.toFloat(), (mTop + mPaddingPx * 2).toFloat(), (mWidth - mPaddingPx).toFloat(), (mHeight - mPaddingPx * 2).toFloat())
        canvas.drawRoundRect(ldRect, 0f, 0f, mLevelPaint)
    }

    /**
     * View#onDrawのオーバーライド
     *
     * @param canvas Canvas
     */
    @Synchronized
    override fun onDraw(canvas: Canvas?) {
        // Only copies the prebuilt bitmap; all bar drawing happens in setLevel.
        super.onDraw(canvas)

        if (canvas == null) {
            return
        }

        try {
            val b = bitmap
            if (b != null)
                canvas.drawBitmap(b, matrix, null)
        } catch (e: Exception) {
            Logger.e(e)
        }

    }

    /**
     * Replaces the bitmap on each size change so its size matches the view.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (h <= 0 || w <= 0)
            return

        mHeight = h
        mWidth = w
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Redraws the stored level into the new bitmap.
        setLevel(mLevel)
    }

    /**
     * レベル指定
     *
     * @param level int
     */
    @Synchronized
    fun setLevel(level: Int) {
        mLevel = level
        if (mLevel > mMax) {
            mLevel = mMax
        }
        if (mLevel < 0) {
            mLevel = 0
        }
        // Example: mHeight 200 and padding 8 give emptyTop 168; level 50 of 100 gives top 84, so
        // the bar spans 100..184. Level 100 gives top 0 and a bar from 16, and level 0 keeps top
        // 200, which is clamped to 168, leaving an empty bar.
        val emptyTop = mHeight - mPaddingPx * 4
        var top = mHeight

        if (mLevel > 0) {
            top = emptyTop - mLevel * emptyTop / mMax
        }

        mTop = if (top <= emptyTop) top else emptyTop


        // With no bitmap yet, nothing is drawn; onSizeChanged redraws the stored level later.
        bitmap?.run {
            val canvas = Canvas(this)

            // The frame is drawn last so it stays visible over the bar's edges.
            backgroundDraw(canvas)
            levelDraw(canvas)
            backgroundFrameDraw(canvas)

            invalidate()
        }



    }

    /**
     * レベル指定
     *
     * @param level int
     * @param max   int
     */
    fun setLevel(level: Int, max: Int) {
        // The max is set first so the level is clamped against the new max.
        setMax(max)
        setLevel(level)
    }

    /**
     * 最大値指定
     *
     * @param max int
     */
    fun setMax(max: Int) {
        // Zero or negative values are ignored, which keeps the divisor in setLevel positive.
        if (max > 0) {
            mMax = max
        }
    }

    /** What the older GestureControlLayout shows; the bar looks the same for both. */
    enum class LevelType { Brightness, Volume }

    /**
     * type is not used; both kinds draw the same bar.
     */
    fun setLevel(level: Int, type: LevelType) = setLevel(level)

    companion object
}
