/*
 * Builds a schedule entry set a chosen number of minutes before the time carried by a TimerEntity
 * passed in the arguments, showing that entity's path as the target. saveSchedule checks the
 * repeat limit, turns the minutes into an absolute time truncated to the minute, builds a
 * TimerScheduleEntity with the three checkbox choices stored as 0 or 1, and hands it to
 * ActivityTracker. A missing TimerEntity argument dismisses the dialog before any button listeners
 * are set. ResultEvent carries a dialog's outcome as one of four ClickResult values.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.timer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import app.shared.common.base.lib.core.ActivityTracker;
import app.lib.core.common.base.report.ErrorLogger;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ToastUtils;

import java.io.Serializable;
import java.util.Calendar;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.TimerEntity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.TimerScheduleEntity;

public class OnTimerDialogFragment extends DialogFragment {

    @BindView(R.id.timeEdit)
    EditText mEditText;

    @BindView(R.id.checkBox_timer_showdialog)
    CheckBox mCheckBoxShowDialog;
    @BindView(R.id.checkBox_timer_playtone)
    CheckBox mCheckBoxPlayTone;
    @BindView(R.id.checkBox_timer_repeat)
    CheckBox mCheckBoxRepeat;

    private Context context;

    /**
     * Read from the "timerEntity" argument in onCreateDialog; saveSchedule needs it non-null.
     */
    private TimerEntity timerEntity;

    public static OnTimerDialogFragment newInstance(final TimerEntity timerEntity) {
        OnTimerDialogFragment fragment = new OnTimerDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("timerEntity", timerEntity);
        fragment.setArguments(args);
        return fragment;
    }

    private void dismissSafely() {
        if (this.isResumed()) {
            this.dismiss();
        } else {
            this.dismissAllowingStateLoss();
        }
    }

    private void saveSchedule() {

        // The limit applies only to repeating schedules: with the count at or above the maximum
        // and repeat checked, a toast shows the count and nothing is saved, while non-repeating
        // ones are still added.
        final int count = ActivityTracker.getInstance().getScheduleCount(context);
        if (count >= ActivityTracker.getInstance().getMaxScheduleCount(context) && mCheckBoxRepeat.isChecked()) {
            ToastUtils.show(context, context.getString(R.string.dialog_ontimer_repeat_over_count, count));
            return;
        }

        final int Minute;
        try {
            Minute = Integer.parseInt(mEditText.getText().toString());
        } catch (Exception e) {
            ToastUtils.show(context, R.string.dialog_sleeptimer_toast_error_text);
            return;
        }

        // These two steps give the entity time minus the minutes, relative to now, and
        // setTimeInMillis adds now back. With an entity time of 20:00:30 and 5 minutes, this
        // yields 19:55:30, which the next lines truncate to 19:55:00.
        long time = timerEntity.getTime() - System.currentTimeMillis();

        time = time - (Minute * 1000 * 60);

        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis() + time);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        TimerScheduleEntity entity = new TimerScheduleEntity(timerEntity.getLabel(), cal.getTime().getTime());

        // Checkbox states are stored as 1 or 0, so a checked repeat box becomes a repeat count of
        // 1.
        final int showDialog = mCheckBoxShowDialog.isChecked() ? 1 : 0;
        final int playTone = mCheckBoxPlayTone.isChecked() ? 1 : 0;
        final int repeatCount = mCheckBoxRepeat.isChecked() ? 1 : 0;

        entity.setShowDialog(showDialog);
        entity.setPlayTone(playTone);
        entity.setRepeatCount(repeatCount);
        // The id is the truncated start time in millis as text, so two schedules for the same
        // minute get the same id.
        entity.setId("" + cal.getTime().getTime());
        ActivityTracker.getInstance().addSchedule(context, entity, true);
        dismissSafely();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);

        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(R.layout.dialog_on_timer);

        ButterKnife.bind(this, dialog);

        // Looked up directly because no bound field exists for it.
        TextView mTarget = (TextView) dialog.findViewById(R.id.target);
        timerEntity = getArguments().getParcelable("timerEntity");

        // Returning here skips the listener setup, so saveSchedule can never run with a null
        // timerEntity.
        if (timerEntity == null) {
            dismissSafely();
            return dialog;
        }

        mTarget.setText(timerEntity.getPath());
        mTarget.setTextColor(ContextCompat.getColor(context, R.color.primary_text));

        mEditText.setSelection(mEditText.length());
        // Play tone starts checked; the other two checkboxes keep their layout defaults.
        mCheckBoxPlayTone.setChecked(true);

        dialog.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editが空のときは、5分にする
                if (mEditText.length() == 0) {
                    ToastUtils.show(context, R.string.dialog_sleeptimer_toast_text);
                    mEditText.setText("5");
                    return;
                }

                saveSchedule();
            }
        });

        dialog.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSafely();
            }
        });

        ActivityTracker.getInstance().refresh(context);

        return dialog;
    }

    @Override
    public void onStart() {
        // Exceptions from super.onStart are logged and reported instead of propagating.
        try {
            super.onStart();
        } catch (Exception e) {
            Logger.e("e", e);
            ErrorLogger.report(context, getTag(), e);
        }
    }

    /**
     * Result of the start notice OnTimeDialogActivity opens, posted on EventBus. clickResult stays
     * Non until the dialog sets it.
     */
    public static class ResultEvent implements Serializable {
        /**
         * Package-private, so code in this package sets it directly; getClickResult is the read
         * side.
         */
        ClickResult clickResult = ClickResult.Non;

        public ClickResult getClickResult() {
            return clickResult;
        }

        public enum ClickResult {
            PositiveClick,
            NegativeClick,
            Dismiss,
            Non
        }
    }
}
