/*
 * Gives an AppCompatButton a rounded, flat background built in code. It uses the colour that the
 * theme's colorPrimary resolves to, and btn_pressed while the button is pressed or disabled. The
 * constructor runs after the super constructor has applied any XML background, so the drawable
 * built here replaces it. applyStyledBackground converts the 6 dp corner radius with dpToPx and
 * wraps two anti-aliased PaintDrawables in a StateListDrawable.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import androidx.core.content.ContextCompat;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class CustomButton extends AppCompatButton{

    public CustomButton(Context context, AttributeSet attrs) {
        super(context,attrs);
        applyStyledBackground(context,R.attr.colorPrimary,6);
    }

    /**
     * dp - pixel
     */
    public float dpToPx( Context context, float dp ) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel when a caller casts to int. Here the float is
        // kept, so a 6 dp radius at density 2.0 becomes 12.5 px.
        return dp * density + 0.5f;
    }

    public void applyStyledBackground(Context context, int colorId, float radiusDp) {
        TypedValue typedValue = new TypedValue();
        // colorId is a theme attribute. Only the resolved resourceId is read, so the attribute
        // must point at a color resource for getColor to succeed.
        context.getTheme().resolveAttribute(colorId, typedValue, true);
        int primary = ContextCompat.getColor(context,typedValue.resourceId);
        int pressed = ContextCompat.getColor(context,R.color.btn_pressed);
        float radius = dpToPx(context,radiusDp);

        // 通常は背景色を登録
        PaintDrawable basic = new PaintDrawable(primary);
        basic.getPaint().setAntiAlias(true);
        basic.setCornerRadius(radius);

        // タッチ時のエフェクトを追加
        PaintDrawable pressedBase = new PaintDrawable(pressed);
        pressedBase.getPaint().setAntiAlias(true);
        pressedBase.setCornerRadius(radius);

        // 通常時/押下時のグラデーション登録
        StateListDrawable bgDrawable = new StateListDrawable();
        // Entries are matched in order and the first full match wins. A pressed view, even a
        // disabled one, gets pressedBase here.
        bgDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                pressedBase
        );
        // A disabled view that is not pressed also shows the pressed colour, so disabled and
        // pressed buttons look the same.
        bgDrawable.addState(
                new int[]{-android.R.attr.state_enabled},
                pressedBase);
        // The empty state set matches everything, so it must stay last or it would hide the two
        // entries above.
        bgDrawable.addState(
                new int[]{},
                basic
        );

        // ここで背景に設定(API16未満ではsetBackgroundDrawableを使用)
        if (Build.VERSION.SDK_INT >= 16)
            this.setBackground(bgDrawable);
        else
            this.setBackgroundDrawable(bgDrawable);
    }
}
