/*
 * Fills a LinearLayout with the theme's DialogBackgroundColor, rounding the top corners more than
 * the bottom ones. The constructor replaces any XML background with this drawable.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class CustomLinearLayout extends LinearLayout{

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        applyRoundedBackground(context,R.attr.DialogBackgroundColor);
    }

    /**
     * dp - pixel
     */
    public float dpToPx( Context context, float dp ) {
        float density = context.getResources().getDisplayMetrics().density;
        // The 0.5 term is there for rounding on int casts. The radii here keep it as a float, e.g.
        // 5 dp at density 2.0 gives 10.5 px.
        return dp * density + 0.5f;
    }


    public void applyRoundedBackground( Context context, int colorId ) {
        TypedValue typedValue = new TypedValue();
        // Only resourceId is used afterwards, so colorId must resolve to a color resource.
        context.getTheme().resolveAttribute(colorId, typedValue, true);
        int colorBackground = ContextCompat.getColor(context,typedValue.resourceId);
        float radius = dpToPx(context,5);
        float radiusL = dpToPx(context,10);
        // Eight values form one x/y pair per corner, in the order top-left, top-right,
        // bottom-right, bottom-left. The top corners get 10 dp and the bottom ones 5 dp; at
        // density 2.0 that is 20.5 and 10.5 px.
        float[] radii = new float[]{radiusL,radiusL,radiusL,radiusL,radius,radius,radius,radius};

        PaintDrawable paintDrawableBackground = new PaintDrawable(colorBackground);
        paintDrawableBackground.getPaint().setAntiAlias(true); // アンチエイリアス有効
        paintDrawableBackground.setCornerRadii(radii);

        // Both branches install the same drawable; the API level only chooses the setter.
        if (Build.VERSION.SDK_INT >= 16)
            this.setBackground(paintDrawableBackground);
        else
            this.setBackgroundDrawable(paintDrawableBackground);

    }

}
