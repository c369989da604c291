/*
 * Connects OnTimerDialogFragment's text field and three checkboxes to their views in a given root
 * by id, and nulls them again on unbind.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.timer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class OnTimerDialogFragment_ViewBinding implements Unbinder {
    private OnTimerDialogFragment target;

    public OnTimerDialogFragment_ViewBinding(OnTimerDialogFragment target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the root lacks the id or the view has
        // another type; R.id.target is not bound here and is looked up by the fragment itself.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.timeEdit, "field 'mEditText'", EditText.class);
        target.mCheckBoxShowDialog = Utils.findRequiredViewAsType(source, R.id.checkBox_timer_showdialog, "field 'mCheckBoxShowDialog'", CheckBox.class);
        target.mCheckBoxPlayTone = Utils.findRequiredViewAsType(source, R.id.checkBox_timer_playtone, "field 'mCheckBoxPlayTone'", CheckBox.class);
        target.mCheckBoxRepeat = Utils.findRequiredViewAsType(source, R.id.checkBox_timer_repeat, "field 'mCheckBoxRepeat'", CheckBox.class);
    }

    @Override
    public void unbind() {
        OnTimerDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so calling unbind twice throws rather than nulling the fields
        // again.
        this.target = null;

        target.mEditText = null;
        target.mCheckBoxShowDialog = null;
        target.mCheckBoxPlayTone = null;
        target.mCheckBoxRepeat = null;
    }
}
