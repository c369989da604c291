/*
 * Builds a heads-up overlay from the overlay_hud layout: a top bar, a bottom bar, call, close and
 * resize buttons and a toggle handle. The constructor inflates and binds the layout, tags each
 * button with an OverlayEvent and paints both bars from the theme. A click then posts the button's
 * tagged event on the default EventBus. hideOverlay and toggle slide the bars in or out, and
 * isHidden reports their state. Callers give the toggle its touch listener through setDragListener
 * and swap its image with setTogglePressed.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.gr.java_conf.gibsonnishi.activity_ktx.ContextExtKtKt;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ThemeHelper;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.OverlayEvent;

import org.greenrobot.eventbus.EventBus;

public class HudOverlayButtonView extends LinearLayout implements View.OnClickListener {

    /**
     * Holds a dp value only until the constructor overwrites it with the result of dp2PxInt,
     * before init runs.
     */
    private int overlayHeight = 38;
    @BindView(R.id.button_close)
    Button mClose;
    @BindView(R.id.button_call)
    Button mCall;
    @BindView(R.id.button_resize)
    Button mResize;
    @BindView(R.id.button_toggle)
    View mToggle;
    @BindView(R.id.overlay_hud_top)
    View mTopView;
    @BindView(R.id.overlay_hud_bottom)
    View mBottomView;

    public HudOverlayButtonView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayHeight = ContextExtKtKt.dp2PxInt(context, overlayHeight);
        init(context, attrs);
    }

    /**
     * Both bars share one animation instance and go GONE together. The null check skips the work
     * once unbind has cleared the fields.
     */
    public void hideOverlay(Context context) {
        if (mTopView != null && mBottomView != null) {
            final Animation animation = AnimationUtils.loadAnimation(context, R.anim.fragment_exit_slide_out_bottom);
            mTopView.setAnimation(animation);
            mTopView.setVisibility(GONE);
            mBottomView.setAnimation(animation);
            mBottomView.setVisibility(GONE);
        }
    }

    /**
     * A null theme falls back to the context's own theme.
     */
    public void applyTheme(Context context, Resources.Theme theme) {
        Resources.Theme t = (theme == null) ? context.getTheme() : theme;
        Logger.d("name:"+ThemeHelper.getThemeName(context));
        TypedValue typedValue = new TypedValue();
        t.resolveAttribute(R.attr.HudBackgroundColor, typedValue, true);
        int resourceId = typedValue.resourceId;
        int bgcolor = ContextCompat.getColor(context, R.color.primary_70);
        // resourceId stays 0 when the attribute is missing from the theme or holds a literal color
        // rather than a resource reference; in that case the primary_70 default is kept.
        if(resourceId != 0) {
            bgcolor = ContextCompat.getColor(context, resourceId);
        }
        applyBackgroundColor(context, bgcolor);
    }

    /**
     * GradientDrawable takes corner radii as x/y pairs in the order top-left, top-right,
     * bottom-right, bottom-left. So radii rounds only the bottom corners of the top bar, and
     * radii2 rounds only the top corners of the bottom bar, which makes the two bars look like
     * separate rounded tabs.
     */
    private void applyBackgroundColor(Context context, int color) {
        float r = ContextExtKtKt.dp2PxInt(context, 10.0F);
        float radii[] =     { 0, 0, 0, 0, r, r, r, r };
        float radii2[] =     { r, r, r, r, 0, 0, 0, 0 };

        GradientDrawable top = new GradientDrawable();
        top.setCornerRadii(radii);
        top.setColor(color);

        GradientDrawable bottom = new GradientDrawable();
        bottom.setCornerRadii(radii2);
        bottom.setColor(color);

        if(mTopView != null) {
            // setBackground exists only from API 16; older devices use the deprecated
            // setBackgroundDrawable with the same drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mTopView.setBackground(top);
            } else {
                mTopView.setBackgroundDrawable(top);
            }
        }

        if(mBottomView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mBottomView.setBackground(bottom);
            } else {
                mBottomView.setBackgroundDrawable(bottom);
            }
        }
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflated root must be added to this layout before ButterKnife.bind, so that bind can
        // find its child ids. setupButtons must follow bind, because it uses the bound buttons
        // without null checks. applyTheme runs last, once the bars exist.
        View layout = inflater.inflate(R.layout.overlay_hud, null, true);
        addView(layout);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setupButtons();

        applyTheme(context, context.getTheme());
    }

    /**
     * Each button carries its own OverlayEvent as its tag, so onClick can post it without knowing
     * which button fired. mToggle gets a tag but no click listener here; its input arrives through
     * setDragListener.
     */
    private void setupButtons() {
        mCall.setTag(new OverlayEvent(OverlayEvent.OverlayEventType.EVENT_CALL, mCall));
        mCall.setOnClickListener(this);
        mClose.setTag(new OverlayEvent(OverlayEvent.OverlayEventType.EVENT_CLOSE, mClose));
        mClose.setOnClickListener(this);
        mResize.setTag(new OverlayEvent(OverlayEvent.OverlayEventType.EVENT_RESIZE, mResize));
        mResize.setOnClickListener(this);
        mToggle.setTag(new OverlayEvent(OverlayEvent.OverlayEventType.EVENT_TOGGLE, mToggle));
    }

    /**
     * Returns true when either bar is GONE, so a state where only one bar is shown counts as
     * hidden. Returns false while the views are unbound.
     */
    public boolean isHidden() {
        if(mTopView != null && mBottomView != null) {
            return mTopView.getVisibility() == GONE || mBottomView.getVisibility() == GONE;
        } else {
            return false;
        }
    }

    public View getToggle() {
        return mToggle;
    }

    /**
     * Each bar flips its own visibility, so the two stay in step only if they started in the same
     * state.
     */
    public void toggle(Context context) {
        toggleTopView(context);
        toggleBottomView(context);
    }

    private void toggleTopView(Context context) {
        if(mTopView != null) {
            if (mTopView.getVisibility() == VISIBLE) {
                final Animation animation = AnimationUtils.loadAnimation(context, R.anim.fragment_exit_slide_out_bottom);
                mTopView.setAnimation(animation);
                mTopView.setVisibility(GONE);
            } else {
                // The bar is made VISIBLE before its enter animation is attached, so the slide-in
                // plays on a shown view.
                mTopView.setVisibility(VISIBLE);
                final Animation animation = AnimationUtils.loadAnimation(context, R.anim.fragment_enter_slide_in_top);
                mTopView.setAnimation(animation);
            }
        }
    }

    private void toggleBottomView(Context context) {
        if(mBottomView != null) {
            if (mBottomView.getVisibility() == VISIBLE) {
                final Animation animation = AnimationUtils.loadAnimation(context, R.anim.overlay_slide_out_bottom);
                mBottomView.setAnimation(animation);
                mBottomView.setVisibility(GONE);
            } else {
                mBottomView.setVisibility(VISIBLE);
                final Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
                mBottomView.setAnimation(animation);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views without a tag are ignored. A tag of another type raises ClassCastException, which
        // is logged rather than thrown.
        if(v == null || v.getTag() == null) {
            return;
        }
        try {
            OverlayEvent event = (OverlayEvent) v.getTag();
            EventBus.getDefault().post(event);
        } catch (ClassCastException e) {
            Logger.e("", e);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setDragListener(View.OnTouchListener draglistener) {
        if(mToggle != null) {
            mToggle.setOnTouchListener(draglistener);
        }
    }

    /**
     * true shows the pressed image and false the normal one; mToggle must already be bound.
     */
    public void setTogglePressed(boolean b) {
        if(b) {
            mToggle.setBackgroundResource(R.mipmap.resize_toggle_pressed);
        } else {
            mToggle.setBackgroundResource(R.mipmap.resize_toggle);
        }
    }
}
