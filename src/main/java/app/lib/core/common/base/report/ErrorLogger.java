package app.lib.core.common.base.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.activity.TwitterOAuthActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.DonateDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.HashBackupDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.program.ProgramDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActivity;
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
        private final Activity activity;
        private final FragmentManager fragmentManager;
        private boolean cancelable = true;
        private boolean showTitle = true;
        private String message;
        private String tag;

        public FragmentDialogBuilder(Activity activity, FragmentManager fragmentManager) {
            this.activity = activity;
            this.fragmentManager = fragmentManager;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        /** Fragment tag of the dialog shown by show() (the others default to the dialog class's simple name). */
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
            dialog.show(fragmentManager, tag != null ? tag : dialogClass.getSimpleName());
        }

        public void showDonate(DonateDialogFragment.DonateDialogEvent event) {
            setEvent(event);
        }

        public void showHashBackup(HashBackupDialogFragment.HashBackupDialogEvent event) {
            setEvent(event);
        }

        /** Shows the photo dialog fragment given for the image at url (its "url" argument). */
        public void showPhoto(String url, DialogFragment dialog) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            dialog.setArguments(bundle);
            dialog.setCancelable(cancelable);
            dialog.show(fragmentManager, tag != null ? tag : dialog.getClass().getSimpleName());
        }

        /** The programme timetable is the Kotlin ProgramActivity; the event is not needed by it. */
        public void showProgram(ProgramDialogFragment.WeekErrorEvent event) {
            activity.startActivity(new Intent(activity, ProgramActivity.class));
        }

        /** Offers the Twitter login (TwitterOAuthActivity with its "CallOAuth" extra). */
        public void showTwitterLogin() {
            new AlertDialog.Builder(activity).setMessage(R.string.twitter_login_dialog_message)
                    .setPositiveButton(R.string.ok, (dialog, which) -> activity.startActivity(
                            new Intent(activity, TwitterOAuthActivity.class).putExtra("CallOAuth", true)))
                    .setNegativeButton(R.string.dialog_end_close_text, null).setCancelable(cancelable).show();
        }

        /** Tells that the week's timetable could not be loaded. */
        public void showWeekError() {
            new AlertDialog.Builder(activity).setMessage(R.string.week_error)
                    .setPositiveButton(R.string.ok, null).setCancelable(cancelable).show();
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
