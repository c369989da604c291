/*
 * Shows a confirm dialog built from two Serializable arguments: a Config for the texts and which
 * buttons appear, and a ConfirmDialogEvent naming the dialog. Callers fill a Config.Builder, call
 * build, then pass both to newInstance. The fragment reads them back from its arguments in
 * onCreateDialog. Subscribers tell dialogs apart by the event's tag and read any data the caller
 * attached.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirmation dialog of the older Java screens: a title, a message and optional negative and
 * positive buttons (Config). A positive click posts the ConfirmDialogEvent it was shown with on
 * EventBus; the negative button only closes it.
 */
public class ConfirmDialogFragment extends DialogFragment {

    /**
     * Stores both objects under the keys onCreateDialog reads back, "event" and "config"; a key
     * change must be made in both places.
     */
    public static ConfirmDialogFragment newInstance(ConfirmDialogEvent event, Config config) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("event", event);
        bundle.putSerializable("config", config);
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if no arguments were set, so the fragment must be created
        // through newInstance.
        ConfirmDialogEvent event = (ConfirmDialogEvent) requireArguments().getSerializable("event");
        Config config = (Config) requireArguments().getSerializable("config");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(config.title).setMessage(config.message);
        // Both button flags start false, so a Config built from a title alone shows only the title
        // and message.
        if (config.negativeButton) {
            // A null listener makes the button just close the dialog, with nothing posted.
            builder.setNegativeButton(config.negativeText, null);
        }
        if (config.positiveButton) {
            builder.setPositiveButton(config.positiveText, (dialog, which) -> {
                // clickType stays null until this point, and PositiveClick is the enum's only
                // value.
                event.clickType = ConfirmDialogEvent.ClickType.PositiveClick;
                EventBus.getDefault().post(event);
            });
        }
        return builder.create();
    }

    /** Texts and buttons of the dialog. */
    public static class Config implements Serializable {
        private String title;
        private String message;
        private boolean negativeButton;
        private String negativeText;
        private boolean positiveButton;
        private String positiveText;

        public static class Builder {
            /**
             * Builder writes into one Config it creates up front, and build returns that same
             * object, so a setter called after build still changes the built Config.
             */
            private final Config config = new Config();

            public Builder(String title) {
                config.title = title;
            }

            public void setMessage(String message) {
                config.message = message;
            }

            public void showNegativeButton() {
                config.negativeButton = true;
            }

            public void setNegativeText(String text) {
                config.negativeText = text;
            }

            public void showPositiveButton() {
                config.positiveButton = true;
            }

            public void setPositiveText(String text) {
                config.positiveText = text;
            }

            /** Same as showNegativeButton. */
            public void useNegativeButton() {
                showNegativeButton();
            }

            /** Same as setNegativeText. */
            public void setNegativeButtonText(String text) {
                setNegativeText(text);
            }

            /** Same as showPositiveButton. */
            public void usePositiveToast() {
                showPositiveButton();
            }

            /** Same as setPositiveText. */
            public void setPositiveToastText(String text) {
                setPositiveText(text);
            }

            public Config build() {
                return config;
            }
        }
    }

    /** Names the dialog (tag) and carries the caller's data back with the click. */
    public static class ConfirmDialogEvent implements Serializable {
        public enum ClickType {PositiveClick}

        /**
         * tag and data are fixed at construction; only clickType changes, set by the positive
         * click.
         */
        private final String tag;
        private final Serializable data;
        private ClickType clickType;

        public ConfirmDialogEvent(String tag) {
            this(tag, null);
        }

        /**
         * data must be Serializable because the whole event is stored in the fragment's arguments.
         */
        public ConfirmDialogEvent(String tag, Serializable data) {
            this.tag = tag;
            this.data = data;
        }

        public String getTag() {
            return tag;
        }

        public Serializable getData() {
            return data;
        }

        public ClickType getClickType() {
            return clickType;
        }
    }
}
