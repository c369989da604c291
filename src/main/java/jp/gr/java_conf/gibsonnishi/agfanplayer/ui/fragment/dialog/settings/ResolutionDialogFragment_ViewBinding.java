/*
 * Fills the fragment's radio group, close button and three radio button fields by id from the
 * source view, and nulls them again on unbind. The fragment reads these fields only after
 * ButterKnife.bind in onCreateDialog.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.settings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style.CustomButton;

public class ResolutionDialogFragment_ViewBinding implements Unbinder {
    private ResolutionDialogFragment target;

    public ResolutionDialogFragment_ViewBinding(ResolutionDialogFragment target, View source) {
        this.target = target;

        // Throws if a view is missing or has another type, so the resolution layout must declare
        // all five ids.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.program_list_close_quality_button, "field 'mButton'", CustomButton.class);
        target.mRadioLow = Utils.findRequiredViewAsType(source, R.id.radio_low, "field 'mRadioLow'", RadioButton.class);
        target.mRadioMid = Utils.findRequiredViewAsType(source, R.id.radio_mid, "field 'mRadioMid'", RadioButton.class);
        target.mRadioHigh = Utils.findRequiredViewAsType(source, R.id.radio_high, "field 'mRadioHigh'", RadioButton.class);
    }

    @Override
    public void unbind() {
        ResolutionDialogFragment target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioGroup = null;
        target.mButton = null;
        target.mRadioLow = null;
        target.mRadioMid = null;
        target.mRadioHigh = null;
    }
}
