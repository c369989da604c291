/*
 * Draws a LinearLayout as a dialog panel using a single GradientDrawable. It has the theme's
 * DialogBackgroundColor fill, a 2 dp border in the colorPrimary colour and 5 dp rounded corners.
 * There is no state list, so pressing does not change its look. The constructor replaces any XML
 * background.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class CustomDialogLayout extends LinearLayout{
    public CustomDialogLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        applyDialogBackground(context, R.attr.DialogBackgroundColor,R.attr.colorPrimary);
    }

    /**
     * dp - pixel
     */
    public float dpToPx( Context context, float dp ) {
        float density = context.getResources().getDisplayMetrics().density;
        // The 0.5 term rounds the int casts to nearest: 2 dp at density 2.0 gives 4.5, which
        // becomes 4 px.
        return dp * density + 0.5f;
    }

    public void applyDialogBackground( Context context, int fillColorId, int strokeColorId ) {
        final TypedValue typedValue = new TypedValue();
        // Each attribute is resolved into its own TypedValue. Each must resolve to a color
        // resource id, because only resourceId is read.
        context.getTheme().resolveAttribute(fillColorId, typedValue, true);
        final int fillColor = ContextCompat.getColor(context,typedValue.resourceId);
        final TypedValue typedValue1 = new TypedValue();
        context.getTheme().resolveAttribute(strokeColorId, typedValue1, true);
        final int strokeColor = ContextCompat.getColor(context,typedValue1.resourceId);
        // The radius stays a float while the stroke width is truncated: at density 3.0 these are
        // 15.5 px and (int) 6.5 = 6 px.
        float radius = dpToPx(context,5);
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
