/*
 * Paints a LinearLayout with the colour that the theme's colorPrimary resolves to. The top corners
 * are rounded by 5.1 dp and the bottom corners are square. The constructor replaces any XML
 * background.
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

public class CustomMultiLineTitleLayout extends LinearLayout{
    public CustomMultiLineTitleLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        applyTopRoundedBackground(context,R.attr.colorPrimary);
    }

    /**
     * dp - pixel
     */
    public float dpToPx( Context context, float dp ) {
        float density = context.getResources().getDisplayMetrics().density;
        // The +0.5 is meant for rounding on an int cast. Here the radius stays a float and keeps
        // the extra half pixel.
        return dp * density + 0.5f;
    }

    public void applyTopRoundedBackground( Context context, int colorId ) {
        TypedValue typedValue = new TypedValue();
        // The attribute must resolve to a color resource, since getColor receives only resourceId.
        context.getTheme().resolveAttribute(colorId, typedValue, true);
        int primaryColor = ContextCompat.getColor(context,typedValue.resourceId);
        // 5.1 dp plus the 0.5 term: at density 3.0 this is 15.3 + 0.5 = 15.8 px.
        float radiusL = dpToPx(context,5.1f);

        // Corner pairs run top-left, top-right, bottom-right, bottom-left, so the four zeros leave
        // the bottom corners square.
        float[] radii = new float[]{radiusL,radiusL,radiusL,radiusL,0,0,0,0};

        PaintDrawable paintDrawablePrimary = new PaintDrawable(primaryColor);
        paintDrawablePrimary.getPaint().setAntiAlias(true); // アンチエイリアス有効
        paintDrawablePrimary.setCornerRadii(radii);

        if (Build.VERSION.SDK_INT >= 16)
            this.setBackground(paintDrawablePrimary);
        else
            this.setBackgroundDrawable(paintDrawablePrimary);

    }

}
