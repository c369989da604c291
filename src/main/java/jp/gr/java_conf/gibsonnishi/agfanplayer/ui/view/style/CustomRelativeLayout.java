/*
 * Styles a RelativeLayout with one of two code-built backgrounds, each replacing the current one.
 * The constructor installs the dialog form: a DialogBackgroundColor fill, a 2 dp colorPrimary
 * border and 5 dp corners. applyRoundedBackground draws a borderless DialogBackgroundColor-style
 * fill with 10 dp top corners and 5 dp bottom corners instead. Whichever method runs last sets the
 * background.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class CustomRelativeLayout extends RelativeLayout {
    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        applyDialogBackground(context, R.attr.DialogBackgroundColor,R.attr.colorPrimary);
    }

    /**
     * dp - pixel
     */
    public float dpToPx( Context context, float dp ) {
        float density = context.getResources().getDisplayMetrics().density;
        // The +0.5 rounds int casts to nearest: 2 dp at density 1.5 gives 3.5, which becomes 3 px.
        // Float radii keep the extra half pixel.
        return dp * density + 0.5f;
    }

    /**
     * The constructor does not call this method. Calling it drops the border and replaces the
     * dialog background with a plain rounded fill.
     */
    public void applyRoundedBackground( Context context, int colorId ) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(colorId, typedValue, true);
        int colorBackground = ContextCompat.getColor(context,typedValue.resourceId);
        float radius = dpToPx(context,5);
        float radiusL = dpToPx(context,10);
        // Corner pairs run top-left, top-right, bottom-right, bottom-left, so the top corners get
        // 10 dp and the bottom ones 5 dp; at density 2.0 that is 20.5 and 10.5 px.
        float[] radii = new float[]{radiusL,radiusL,radiusL,radiusL,radius,radius,radius,radius};

        PaintDrawable paintDrawableBackground = new PaintDrawable(colorBackground);
        paintDrawableBackground.getPaint().setAntiAlias(true); // アンチエイリアス有効
        paintDrawableBackground.setCornerRadii(radii);

        if (Build.VERSION.SDK_INT >= 16)
            this.setBackground(paintDrawableBackground);
        else
            this.setBackgroundDrawable(paintDrawableBackground);

    }

    public void applyDialogBackground( Context context, int fillColorId, int strokeColorId ) {
        final TypedValue typedValue = new TypedValue();
        // Each theme attribute must resolve to a color resource id, since only resourceId reaches
        // getColor.
        context.getTheme().resolveAttribute(fillColorId, typedValue, true);
        final int fillColor = ContextCompat.getColor(context,typedValue.resourceId);
        final TypedValue typedValue1 = new TypedValue();
        context.getTheme().resolveAttribute(strokeColorId, typedValue1, true);
        final int strokeColor = ContextCompat.getColor(context,typedValue1.resourceId);
        float radius = dpToPx(context,5);
        // At density 3.0 the radius is 15.5 px and the width is (int) 6.5 = 6 px.
        int width = (int) dpToPx(context,2);

        // 通常は背景色を登録
        GradientDrawable basic = new GradientDrawable();
        basic.setCornerRadius(radius);
        basic.setStroke(width, strokeColor);
        basic.setColor(fillColor);

        // ここで背景に設定(API16未満ではsetBackgroundDrawableを使用)
        if (Build.VERSION.SDK_INT >= 16)
            this.setBackground(basic);
        else
            this.setBackgroundDrawable(basic);

    }
}
