/*
 * Connects OffTimerConfirmDialogFragment's mTextView to the R.id.message view in a given root, and
 * clears that link again on unbind.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.timer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class OffTimerConfirmDialogFragment_ViewBinding implements Unbinder {
    private OffTimerConfirmDialogFragment target;

    public OffTimerConfirmDialogFragment_ViewBinding(OffTimerConfirmDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the view is missing or is not a
        // TextView.
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        OffTimerConfirmDialogFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;
    }
}
