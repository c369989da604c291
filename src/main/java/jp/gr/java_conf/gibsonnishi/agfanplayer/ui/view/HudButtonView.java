/*
 * Horizontal control bar of icon buttons with a stretchable slot in the middle for an ad view.
 * Each button carries a ButtonEvent as its tag, and a click posts that event to the default
 * EventBus, so subscribers there act on it rather than this view. Inflated from XML, the button
 * size comes from the hudButtonSize attribute with 48 dp as the fallback; built in code, it comes
 * from the dp size passed in, and the view sets its own FrameLayout parameters. The ad slot is
 * filled by setAdViewContents and emptied by removeAdView, which also runs when the view leaves
 * the window.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.lib.core.common.base.util.AppUtils;
import jp.gr.java_conf.gibsonnishi.activity_ktx.ContextExtKtKt;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ViewUtils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.ButtonEvent;

import org.greenrobot.eventbus.EventBus;

public class HudButtonView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
    private Context context;
    private LinearLayout buttonContainer;
    private View adView;
    /**
     * Size of each square button in pixels; the field starts at 48, but both constructors replace
     * it with a converted value before any button is made.
     */
    private int buttonSize = 48;


    public HudButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted first so it can serve as the fallback in initFromAttributes.
        this.buttonSize = ContextExtKtKt.dp2PxInt(context, 48);
        initFromAttributes(context, attrs);
    }

    public HudButtonView(Context context, int buttonSize) {
        super(context);
        this.buttonSize = ContextExtKtKt.dp2PxInt(context, buttonSize);
        init(context);
    }

    private IconButton createButton(int resId) {
        // Uses the context field, so init or initFromAttributes must set it before addButtons
        // runs.
        IconButton button = new IconButton(context);
        Drawable buttonDrawable = ContextCompat.getDrawable(context, resId);
        button.setIcon(buttonDrawable);
        button.setOnClickListener(this);

        // Each button is buttonSize pixels square, with 8 dp of margin left and right and 5 dp
        // above and below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonSize, buttonSize);
        params.gravity = Gravity.CENTER;
        params.rightMargin = ContextExtKtKt.dp2PxInt(context, 8.0F);
        params.leftMargin = ContextExtKtKt.dp2PxInt(context, 8.0F);
        params.topMargin = ContextExtKtKt.dp2PxInt(context, 5.0F);
        params.bottomMargin = ContextExtKtKt.dp2PxInt(context, 5.0F);

        button.setLayoutParams(params);

        return button;
    }

    private void addButtons() {
        // The bar's own touch listener consumes touches that land on it; button clicks still reach
        // onClick.
        setOnTouchListener(this);

        View rollOnButton = createButton(R.mipmap.btn_roll_on);
        // The tag is the event that onClick posts when this button is pressed.
        rollOnButton.setTag(new ButtonEvent(ButtonEvent.ButtonType.EVENT_ROLL_LOCK, rollOnButton));
        addView(rollOnButton);

        View twitterButton = createButton(R.mipmap.btn_twitter);
        twitterButton.setTag(new ButtonEvent(ButtonEvent.ButtonType.EVENT_TWITTER, twitterButton));
        addView(twitterButton);

        // Flexible slot between the left and right buttons, used to host the ad view
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.weight = 1;

        // With zero width and weight 1 this slot takes all the width the fixed buttons leave,
        // which pushes the buttons added after it to the right edge.
        buttonContainer = new LinearLayout(context);

        buttonContainer.setLayoutParams(params);
        addView(buttonContainer);

        View overlayButton = createButton(R.mipmap.btn_overlay);
        overlayButton.setTag(new ButtonEvent(ButtonEvent.ButtonType.EVENT_OVERLAY, overlayButton));
        addView(overlayButton);

        View todayProgramButton = createButton(R.mipmap.btn_today_program);
        todayProgramButton.setTag(new ButtonEvent(ButtonEvent.ButtonType.EVENT_PROGRAM, todayProgramButton));
        addView(todayProgramButton);

        View drawerButton = createButton(R.mipmap.drawer_resolution_setting);

        drawerButton.setTag(new ButtonEvent(ButtonEvent.ButtonType.EVENT_DRAWER, drawerButton));
        addView(drawerButton);

    }

    private void init(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ViewUtils.applyInset(this, ViewUtils.getInset(this.context));
        // Only the code-built path sets layout params, for use inside a FrameLayout.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addButtons();

    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HudButtonView);
        // The fallback is the 48 dp size set in the constructor. No layout params are set here;
        // the inflating layout supplies them.
        this.buttonSize = a.getDimensionPixelSize(R.styleable.HudButtonView_hudButtonSize, buttonSize);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        addButtons();
        a.recycle();

        ViewUtils.applyInset(this, ViewUtils.getInset(this.context));
    }

    public void removeAdView() {
        if (buttonContainer != null) {
            // The ad view is removed from whatever parent it has, which may differ from the
            // container if it was moved.
            if (adView != null && adView.getParent() != null)
                ((ViewGroup) adView.getParent()).removeView(adView);

            buttonContainer.removeAllViews();
            adView = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        if (v.getTag() == null) return;
        try {
            // A tag that is not a ButtonEvent makes the cast fail; it is logged and nothing is
            // posted.
            ButtonEvent buttonEvent = (ButtonEvent) v.getTag();
            EventBus.getDefault().post(buttonEvent);
        } catch (ClassCastException e) {
            Logger.e("", e);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Frees the ad view when the bar leaves the window, so it can be attached elsewhere.
        removeAdView();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // Consume all touches so they do not reach the views behind the bar
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    public void setAdViewContents(View v) {
        if (buttonContainer != null) {
            // Clears the slot first, so at most one ad view is held.
            removeAdView();
            try {
                // addView throws IllegalStateException if v already has a parent; the error is
                // reported and adView stays null.
                buttonContainer.addView(v);
                adView = v;
            } catch (IllegalStateException e) {
                AppUtils.reportError("Failed to set AdView. Error:1", e);
                e.printStackTrace();
            }
        }
    }

    public void setAdVisibility(int visibility) {
        if (buttonContainer != null) {
            // Hides or shows the whole slot, including any ad view; the buttons are unaffected.
            buttonContainer.setVisibility(visibility);
        }
    }

}
