/*
 * Fills the fragment's five view fields by looking up each id in the source view, and clears them
 * on unbind. ButterKnife.bind in onCreateDialog supplies the dialog's views as the source.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.settings;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style.CustomButton;

public class ProvideModeDialogFragment_ViewBinding implements Unbinder {
    private ProvideModeDialogFragment target;

    public ProvideModeDialogFragment_ViewBinding(ProvideModeDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so the layout must contain all five views.
        target.mRadioRtmp = Utils.findRequiredViewAsType(source, R.id.radio_rtmp, "field 'mRadioRtmp'", RadioButton.class);
        target.mRadioHls = Utils.findRequiredViewAsType(source, R.id.radio_hls, "field 'mRadioHls'", RadioButton.class);
        target.mRadioHlsSoundOnly = Utils.findRequiredViewAsType(source, R.id.radio_hls_sound_only, "field 'mRadioHlsSoundOnly'", RadioButton.class);
        target.mDone = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'mDone'", CustomButton.class);
        target.mCancel = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'mCancel'", CustomButton.class);
    }

    @Override
    public void unbind() {
        ProvideModeDialogFragment target = this.target;
        // Target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioRtmp = null;
        target.mRadioHls = null;
        target.mRadioHlsSoundOnly = null;
        target.mDone = null;
        target.mCancel = null;
    }
}
