/*
 * Connects the four view fields of OffTimerDialogFragment to their views in a given root by id,
 * and nulls them again on unbind.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.timer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class OffTimerDialogFragment_ViewBinding implements Unbinder {
    private OffTimerDialogFragment target;

    public OffTimerDialogFragment_ViewBinding(OffTimerDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if its id is missing from the root or the view has
        // another type, so the layout the fragment binds against must contain all four ids.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.timeEdit, "field 'mEditText'", EditText.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox_timer, "field 'mCheckBox'", CheckBox.class);
        target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.radiobutton_1, "field 'mRadioButton1'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        OffTimerDialogFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mCheckBox = null;
        target.mRadioButton1 = null;
        target.mRadioGroup = null;
    }
}
