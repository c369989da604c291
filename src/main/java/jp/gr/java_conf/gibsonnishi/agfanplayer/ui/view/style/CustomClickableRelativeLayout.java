/*
 * Gives a RelativeLayout a press highlight edged in the theme colour. The constructor, running
 * after super has applied any XML background, swaps in a StateListDrawable that shows a flat
 * R.color.trance fill at rest. While pressed it shows a LayerDrawable in which a btn_pressed fill
 * sits over a trance rectangle stroked in the colour resolved from colorId. Fills use fixed color
 * resources, and colorId affects only the stroke.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class CustomClickableRelativeLayout extends RelativeLayout {

    public CustomClickableRelativeLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        applyStyledBackground(context,R.attr.colorPrimary);
    }

    /**
     * dp - pixel
     */
    public float dpToPx( Context context, float dp ) {
        float density = context.getResources().getDisplayMetrics().density;
        // With +0.5, later int casts round instead of truncating: 2 dp at density 1.5 gives 3.5,
        // which becomes 3 px.
        return dp * density + 0.5f;
    }

    public void applyStyledBackground(Context context, int colorId){
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(colorId, typedValue, true);
        int baseColor = ContextCompat.getColor(context,R.color.trance);
        int pressedColor = ContextCompat.getColor(context,R.color.btn_pressed);
        // The theme attribute must resolve to a color resource, since getColor receives
        // typedValue.resourceId.
        int strokeColor = ContextCompat.getColor(context,typedValue.resourceId);

        GradientDrawable basic = new GradientDrawable();
        basic.setColor(baseColor);
        GradientDrawable pressedSecond = new GradientDrawable();
        pressedSecond.setColor(pressedColor);
        GradientDrawable stroke = new GradientDrawable();
        stroke.setColor(baseColor);
        stroke.setStroke((int) dpToPx(context, 2f), strokeColor);
        Drawable[] pressedDrawables = new Drawable[]{stroke, pressedSecond};
        LayerDrawable pressedDrawable = new LayerDrawable(pressedDrawables);
        int margin = (int)dpToPx(context,2f);
        // Only layer 1, the pressed fill, is inset, and only horizontally. The fill therefore
        // hides the top and bottom stroke but not the sides: at density 2.0 (4.5, cast to 4 px) a
        // 4 px edge shows left and right.
        pressedDrawable.setLayerInset(1, margin, 0, margin, 0);

        StateListDrawable bgDrawable = new StateListDrawable();
        // Pressed is registered first because StateListDrawable stops at the first matching entry.
        bgDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                pressedDrawable);

        // The empty set matches every state and acts as the fallback, so it has to come last.
        bgDrawable.addState(
                new int[]{},
                basic
        );
        if (Build.VERSION.SDK_INT >= 16)
            this.setBackground(bgDrawable);
        else
            this.setBackgroundDrawable(bgDrawable);
    }
}
