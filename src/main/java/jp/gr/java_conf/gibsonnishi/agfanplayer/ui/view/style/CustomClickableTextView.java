/*
 * Gives an AppCompatTextView a square-cornered flat background in the colour the theme's
 * colorPrimary resolves to, switching to btn_pressed while it is pressed. The constructor runs
 * after super has applied any XML background, so this drawable replaces it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class CustomClickableTextView extends AppCompatTextView {
    public CustomClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyledBackground(context, R.attr.colorPrimary);
    }

    /**
     * Can be called again with another theme attribute. Each call builds new drawables and
     * replaces the current background.
     */
    public void applyStyledBackground(Context context, int colorId) {
        final TypedValue typedValue = new TypedValue();
        // Only resourceId is read from the TypedValue, so colorId must resolve to a color resource
        // for getColor to succeed.
        context.getTheme().resolveAttribute(colorId, typedValue, true);
        final int primary = ContextCompat.getColor(context,typedValue.resourceId);
        final int pressed = ContextCompat.getColor(context,R.color.btn_pressed);

        // 通常は背景色を登録
        GradientDrawable basic = new GradientDrawable();
        basic.setColor(primary);

        // タッチ時のエフェクトを追加
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setColor(pressed);

        // 通常時/押下時のグラデーション登録
        StateListDrawable bgDrawable = new StateListDrawable();
        // The pressed entry must precede the empty set. The first matching entry wins, and an
        // empty set matches every state.
        bgDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                pressedDrawable
        );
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
