/*
 * Builds the background of a button subclass of f_2 from an icon. At rest the icon is shown alone.
 * While pressed, the icon is inset 1 dp and an oval in the theme colour, about 40% opaque and
 * inset 3 dp, is laid over it. Every constructor and setter ends in applyIconBackground, which
 * rebuilds the whole StateListDrawable, so the last call decides the icon. With XML attributes,
 * android:background supplies the icon; otherwise, or when that attribute is absent, the icon
 * comes from a.e with the btn_blank mipmap.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.f_2;

import e.h.e.a;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class IconButton extends f_2{
    private void applyXmlBackground(Context context, AttributeSet attrs){
        // Requests only android:background, so index 0 of the TypedArray is that attribute.
        // getDrawable returns null when it is not set.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.background});
        Drawable d = ta.getDrawable(0);
        if( d == null )
            d = a.e(context,R.mipmap.btn_blank);
        // The TypedArray is recycled after its drawable has been read and before the background is
        // rebuilt.
        ta.recycle();
        applyIconBackground(context, R.attr.colorPrimary,d);
    }

    /**
     * dp - pixel
     */
    public float dpToPx( Context context, float dp ) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density + 0.5f;
    }

    public IconButton(Context context) {
        super(context);
        applyIconBackground(context, R.attr.colorPrimary, a.e(context,R.mipmap.btn_blank));
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyXmlBackground(context,attrs);
    }

    /**
     * Each setter rebuilds the background with colorPrimary; the colour cannot be changed through
     * these setters.
     */
    public void setIconRes(Context context, int icon){
        applyIconBackground(context,R.attr.colorPrimary, a.e(context,icon));

    }

    public void setIconDrawable(Context context, Drawable icon){
        applyIconBackground(context,R.attr.colorPrimary, icon);
    }

    public void applyIconBackground(Context context, int colorId, Drawable icon){
        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(colorId, typedValue, true);
        int basicColor = a.c(context,R.color.primary);
        // When the theme attribute maps to a resource (non-zero resourceId), that id is passed to
        // a.c. Otherwise the value from R.color.primary is used.
        int color = (typedValue.resourceId != 0) ? a.c(context,typedValue.resourceId) : basicColor;

        PaintDrawable pressed = new PaintDrawable(color);//色指定
        // 102 of 255 makes the oval about 40% opaque, so the icon beneath stays visible.
        pressed.getPaint().setAlpha(102);//透過度指定
        pressed.getPaint().setAntiAlias(true); // アンチエイリアス有効
        pressed.setShape(new OvalShape());//円形

        // Index 0 is the icon and index 1 the oval drawn over it. The same icon object is also
        // used by the non-pressed entries.
        Drawable[] pressedDrawables = new Drawable[]{icon,pressed};
        LayerDrawable pressedDrawable = new LayerDrawable(pressedDrawables);

        int margin = (int)dpToPx(context,1f);
        int marginInner = (int)dpToPx(context,3f);
        // At density 2.0 the insets are (int) 2.5 = 2 px for the icon and (int) 6.5 = 6 px for the
        // oval, so the oval sits 4 px inside the icon's edges.
        pressedDrawable.setLayerInset(0, margin, margin, margin, margin);
        pressedDrawable.setLayerInset(1, marginInner, marginInner, marginInner, marginInner);
        StateListDrawable bgDrawable = new StateListDrawable();
        // The pressed entry is registered first because StateListDrawable returns the first entry
        // whose states match.
        bgDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                pressedDrawable
        );
        //何もしていないとき用のdrawableも登録
        bgDrawable.addState(
                new int[]{-android.R.attr.state_pressed},
                icon
        );

        //stateの指定無のときdrawableも登録
        bgDrawable.addState(
                new int[]{},
                icon
        );

        if (Build.VERSION.SDK_INT >= 16)
            this.setBackground(bgDrawable);
        else
            this.setBackgroundDrawable(bgDrawable);
    }
}
