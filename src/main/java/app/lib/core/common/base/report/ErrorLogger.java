package app.lib.core.common.base.report;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.ConfirmDialogFragment;
import jp.gr.java_conf.gibsonnishi.logger.Logger;

/**
 * Records a caught exception of the older Java screens to the crash report (Logger.fbE), and
 * shows their dialogs. Their imports of ErrorLogger under other package names point here.
 */
public class ErrorLogger {
    public static void record(Context context, String tag, Throwable e) {
        Logger.INSTANCE.fbE(String.valueOf(tag), e);
    }

    public static void report(Context context, String tag, Throwable e) {
        record(context, tag, e);
    }

    /**
     * Shows a dialog for an event: build() gives the builder back, and setEvent shows the dialog
     * fragment that the event class is nested in (e.g. AgreementDialogFragment.AgreementEvent),
     * with the event under "event" in its arguments, as its newInstanceWithEvent does.
     */
    public static class FragmentDialogBuilder {
        private final FragmentManager fragmentManager;
        private boolean cancelable = true;
        private boolean showTitle = true;
        private String message;
        private String tag;

        public FragmentDialogBuilder(Activity activity, FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        /** Fragment tag of the dialog shown by show(). */
        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
        }

        /**
         * A DialogFragment has no dialog yet when it is shown, so this is not passed on; a dialog
         * made non-cancelable is never closed by a touch outside.
         */
        public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        }

        public FragmentDialogBuilder build() {
            return this;
        }

        public void setEvent(Serializable event) {
            Class<?> dialogClass = event.getClass().getEnclosingClass();
            DialogFragment dialog = (DialogFragment) fragmentManager.getFragmentFactory()
                    .instantiate(dialogClass.getClassLoader(), dialogClass.getName());
            Bundle bundle = new Bundle();
            bundle.putSerializable("event", event);
            bundle.putString("message", message);
            dialog.setArguments(bundle);
            dialog.setCancelable(cancelable);
            if (!showTitle) {
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            }
            dialog.show(fragmentManager, dialogClass.getSimpleName());
        }

        /** As setEvent, with the message under "message" in the dialog's arguments. */
        public void setEventWithMessage(Serializable event, String message) {
            this.message = message;
            setEvent(event);
        }

        /** Shows a ConfirmDialogFragment; a positive click posts the event back. */
        public void show(ConfirmDialogFragment.ConfirmDialogEvent event, ConfirmDialogFragment.Config config) {
            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(event, config);
            dialog.setCancelable(cancelable);
            dialog.show(fragmentManager, tag);
        }
    }
}
