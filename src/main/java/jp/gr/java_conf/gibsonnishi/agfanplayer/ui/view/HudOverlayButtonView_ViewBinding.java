/*
 * Connects HudOverlayButtonView's fields to views found by id inside a source view. The
 * constructor looks up each required view and casts the three buttons to Button; unbind later
 * clears every field.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class HudOverlayButtonView_ViewBinding implements Unbinder {
    private HudOverlayButtonView target;

    public HudOverlayButtonView_ViewBinding(HudOverlayButtonView target, View source) {
        this.target = target;

        target.mCall = Utils.findRequiredViewAsType(source, R.id.button_call, "field 'mCall'", Button.class);
        target.mClose = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'mClose'", Button.class);
        target.mResize = Utils.findRequiredViewAsType(source, R.id.button_resize, "field 'mResize'", Button.class);
        // mToggle, mTopView and mBottomView are stored as plain View, with no type check.
        target.mToggle = Utils.findRequiredView(source, R.id.button_toggle, "field 'mToggle'");
        target.mTopView = Utils.findRequiredView(source, R.id.overlay_hud_top, "field 'mTopView'");
        target.mBottomView = Utils.findRequiredView(source, R.id.overlay_hud_bottom, "field 'mBottomView'");
    }

    @Override
    public void unbind() {
        HudOverlayButtonView target = this.target;
        // A second unbind throws, because the first call cleared target. Nulling the fields lets
        // the overlay's null checks skip their work afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCall = null;
        target.mClose = null;
        target.mResize = null;
        target.mToggle = null;
        target.mTopView = null;
        target.mBottomView = null;
    }
}
