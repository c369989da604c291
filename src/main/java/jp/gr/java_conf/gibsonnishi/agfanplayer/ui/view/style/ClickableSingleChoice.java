/*
 * Hosts the layout clickable_single_choice inside a LinearLayout and makes the whole row Checkable
 * by forwarding checked state to the RadioButton found in that layout. The constructor inflates
 * and attaches the layout, so the Checkable methods can only be used after construction. The
 * background stays as XML or the theme sets it until applyPressedBackground installs a flat colour
 * that switches to btn_pressed while the row is pressed.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class ClickableSingleChoice extends LinearLayout implements Checkable{
    /**
     * Set once in initViews. If the inflated layout has no view with id radio_button it stays
     * null, and isChecked and setChecked then throw.
     */
    private RadioButton radioButton;

    public ClickableSingleChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // With a null root the inflated view's own layout_width and layout_height are not applied,
        // so addView gives it this LinearLayout's default params.
        View view = inflate(getContext(),R.layout.clickable_single_choice,null);
        addView(view);
        // The lookup comes after addView because findViewById searches this view's children, and
        // the inflated tree is a child only once it is attached.
        radioButton = (RadioButton) findViewById(R.id.radio_button);
    }


    /**
     * Here colorId is a color resource id passed straight to getColor. It is not a theme attribute
     * as in the sibling styles.
     */
    public void applyPressedBackground( Context context, int colorId ) {
        int primary = ContextCompat.getColor(context,colorId);
        int pressed = ContextCompat.getColor(context,R.color.btn_pressed);

        // 通常は背景色を登録
        GradientDrawable basic = new GradientDrawable();
        basic.setColor(primary);

        // タッチ時のエフェクトを追加
        GradientDrawable pressedBase = new GradientDrawable();
        pressedBase.setColor(pressed);

        // 通常時/押下時のグラデーション登録
        StateListDrawable bgDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose states all match, so the pressed entry must
        // precede the empty set, which matches every state.
        bgDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                pressedBase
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

    @Override
    public void toggle() {

    }

    @Override
    public boolean isChecked() {
        return radioButton.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }
}
