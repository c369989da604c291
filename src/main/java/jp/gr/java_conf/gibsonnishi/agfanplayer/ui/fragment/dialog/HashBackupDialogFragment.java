/*
 * Shows the hashtag backup message with one close button, using the HashBackupDialogEvent stored
 * under "event" in its arguments. The event starts as Non. The close listener sets CloseClick
 * before the post, so a subscriber sees the new type. Back or an outside touch dismisses the
 * dialog without posting.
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
 * Hashtag backup notice of the older main screen. Its close button posts the
 * HashBackupDialogEvent from its arguments ("event") on EventBus as CloseClick.
 */
public class HashBackupDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        HashBackupDialogEvent event = (HashBackupDialogEvent) requireArguments().getSerializable("event");
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.hash_backup_dialog_message)
                .setPositiveButton(R.string.dialog_end_close_text, (dialog, which) -> {
                    event.type = HashBackupDialogEvent.Type.CloseClick;
                    EventBus.getDefault().post(event);
                })
                .create();
    }

    public static class HashBackupDialogEvent implements Serializable {
        public enum Type {
            Non, CloseClick
        }

        /**
         * Non until the close button's listener sets CloseClick.
         */
        private Type type = Type.Non;

        public Type getType() {
            return type;
        }
    }
}
