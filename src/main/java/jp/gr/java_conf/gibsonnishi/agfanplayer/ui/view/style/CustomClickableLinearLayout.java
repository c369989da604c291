/*
 * Gives a LinearLayout a press highlight framed by a theme-coloured edge. The constructor replaces
 * any XML background with a StateListDrawable. At rest it draws a flat R.color.trance fill. While
 * pressed it draws a btn_pressed fill stacked over a rectangle stroked with the colour that
 * colorId resolves to. Only the stroke depends on colorId; both fills come from fixed color
 * resources.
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
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class CustomClickableLinearLayout extends LinearLayout{

    public CustomClickableLinearLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        applyStyledBackground(context,R.attr.colorPrimary);
    }

    /**
     * dp - pixel
     */
    public float dpToPx( Context context, float dp ) {
        float density = context.getResources().getDisplayMetrics().density;
        // The +0.5 makes the int casts below round to nearest: 2 dp at density 2.625 gives 5.75,
        // which is cast to 5 px.
        return dp * density + 0.5f;
    }

    public void applyStyledBackground(Context context, int colorId){
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(colorId, typedValue, true);
        int baseColor = ContextCompat.getColor(context,R.color.trance);
        int pressedColor = ContextCompat.getColor(context,R.color.btn_pressed);
        // colorId must resolve to a color resource id, because only typedValue.resourceId is
        // passed to getColor.
        int strokeColor = ContextCompat.getColor(context,typedValue.resourceId);

        GradientDrawable basic = new GradientDrawable();
        basic.setColor(baseColor);
        GradientDrawable pressedSecond = new GradientDrawable();
        pressedSecond.setColor(pressedColor);
        GradientDrawable stroke = new GradientDrawable();
        stroke.setColor(baseColor);
        stroke.setStroke((int)dpToPx(context,2f), strokeColor);
        Drawable[] pressedDrawables = new Drawable[]{stroke, pressedSecond};
        // Layer 0, the stroked rectangle, is drawn first. Layer 1, the pressed fill, is drawn over
        // it.
        LayerDrawable pressedDrawable = new LayerDrawable(pressedDrawables);
        int margin = (int)dpToPx(context,2f);
        // Layer 1 is inset only on the left and right, so it covers the top and bottom stroke but
        // leaves the side edges showing. At density 3.0 (6.5, cast to 6 px) a 6 px theme-coloured
        // strip stays visible on each side.
        pressedDrawable.setLayerInset(1, margin, 0, margin, 0);

        StateListDrawable bgDrawable = new StateListDrawable();
        // The pressed entry precedes the catch-all empty set, because the first matching entry
        // wins.
        bgDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                pressedDrawable);

        bgDrawable.addState(
                new int[]{},
                basic
        );
        // Both branches install the same drawable; only the setter depends on the API level.
        if (Build.VERSION.SDK_INT >= 16)
            this.setBackground(bgDrawable);
        else
            this.setBackgroundDrawable(bgDrawable);
    }
}
