/*
 * Paints an AppCompatTextView with the colour that the theme's colorPrimary resolves to. The top
 * corners are rounded by 5.1 dp and the bottom corners are square. The constructor runs after
 * super has applied any XML background, so this drawable replaces it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class CustomTitleTextView extends AppCompatTextView{

    public CustomTitleTextView(Context context, AttributeSet attrs) {
        super(context,attrs);
        applyTopRoundedBackground(context,R.attr.colorPrimary);
    }
    /**
     * dp - pixel
     */
    public float dpToPx( Context context, float dp ) {
        float density = context.getResources().getDisplayMetrics().density;
        // The 0.5 term would round an int cast. The radius below stays a float, so it keeps the
        // extra half pixel.
        return dp * density + 0.5f;
    }

    public void applyTopRoundedBackground( Context context, int colorId ) {
        TypedValue typedValue = new TypedValue();
        // Only resourceId is read, so the attribute must point at a color resource.
        context.getTheme().resolveAttribute(colorId, typedValue, true);
        int primaryColor = ContextCompat.getColor(context,typedValue.resourceId);
        // At density 2.0 this gives 10.2 + 0.5 = 10.7 px.
        float radiusL = dpToPx(context,5.1f);

        // Pairs run top-left, top-right, bottom-right, bottom-left. The zeros square off the two
        // bottom corners.
        float[] radii = new float[]{radiusL,radiusL,radiusL,radiusL,0,0,0,0};

        PaintDrawable paintDrawablePrimary = new PaintDrawable(primaryColor);
        paintDrawablePrimary.getPaint().setAntiAlias(true); // アンチエイリアス有効
        paintDrawablePrimary.setCornerRadii(radii);

        if (Build.VERSION.SDK_INT >= 16)
            this.setBackground(paintDrawablePrimary);
        else
            this.setBackgroundDrawable(paintDrawablePrimary);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
