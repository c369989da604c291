/*
 * Builds an AlertDialog with a donate button and a close button, using the DonateDialogEvent
 * stored under "event" in its arguments. The event starts as Non. The donate listener sets
 * DonateClick before posting it, so a subscriber sees the new type. Close, back or an outside
 * touch dismisses the dialog without posting anything.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.Serializable;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Donation offer of the older main screen. Its donate button posts the DonateDialogEvent from
 * its arguments ("event") on EventBus as DonateClick.
 */
public class DonateDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DonateDialogEvent event = (DonateDialogEvent) requireArguments().getSerializable("event");
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.donate_dialog_message)
                .setPositiveButton(R.string.donate_dialog_donate, (dialog, which) -> {
                    event.type = DonateDialogEvent.Type.DonateClick;
                    EventBus.getDefault().post(event);
                })
                .setNegativeButton(R.string.dialog_end_close_text, null)
                .create();
    }

    public static class DonateDialogEvent implements Serializable {
        public enum Type {
            Non, DonateClick
        }

        /**
         * Non until the donate button's listener sets DonateClick.
         */
        private Type type = Type.Non;

        public Type getType() {
            return type;
        }
    }
}
