/*
 * Fills the fragment's message text view and list fields by id from the source view, and clears
 * them on unbind. onCreateDialog relies on both being present after ButterKnife.bind.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class ThemeSelectDialogFragment_ViewBinding implements Unbinder {
    private ThemeSelectDialogFragment target;

    public ThemeSelectDialogFragment_ViewBinding(ThemeSelectDialogFragment target, View source) {
        this.target = target;

        target.mTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mTextView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ThemeSelectDialogFragment target = this.target;
        // Target is nulled on the first call, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;
        target.mRecyclerView = null;
    }
}
