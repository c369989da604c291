/*
 * Frames a RadioGroup like a dialog panel with one GradientDrawable. It has a
 * DialogBackgroundColor fill, a 2 dp border in the colorPrimary colour and 5 dp rounded corners.
 * The drawable has no state list. The constructor installs it after super, replacing any XML
 * background.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class CustomRadioGroup extends RadioGroup{
    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context,attrs);
        applyDialogBackground(context, R.attr.DialogBackgroundColor, R.attr.colorPrimary);
    }

    /**
     * dp - pixel
     */
    public float dpToPx( Context context, float dp ) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before an int cast rounds to nearest: 2 dp at density 2.625 gives 5.75, which
        // becomes 5 px.
        return dp * density + 0.5f;
    }

    public void applyDialogBackground( Context context, int fillColorId, int strokeColorId ) {
        final TypedValue typedValue = new TypedValue();
        // Fill and stroke attributes are resolved separately. Each must resolve to a color
        // resource, because only resourceId is passed to getColor.
        context.getTheme().resolveAttribute(fillColorId, typedValue, true);
        final int fillColor = ContextCompat.getColor(context,typedValue.resourceId);
        final TypedValue typedValue1 = new TypedValue();
        context.getTheme().resolveAttribute(strokeColorId, typedValue1, true);
        final int strokeColor = ContextCompat.getColor(context,typedValue1.resourceId);
        // At density 2.0 the float radius is 10.5 px and the truncated stroke width is (int) 4.5 =
        // 4 px.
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
