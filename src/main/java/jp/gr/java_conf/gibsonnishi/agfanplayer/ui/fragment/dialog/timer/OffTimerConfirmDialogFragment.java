/*
 * Shows a confirmation dialog that counts down ten seconds, updating its message each second, and
 * treats the end of the countdown the same as pressing the positive button. An optional
 * ResultEvent passed in the arguments is posted on the default EventBus with PositiveClick,
 * NegativeClick or Dismiss to report how the dialog closed; without one, nothing is posted. The
 * positive button, the close button, onPause and the countdown's end each stop or finish the
 * countdown and then dismiss through dismissSafely. onDestroy cancels the timer TimerManager holds
 * for this context before posting Dismiss.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.timer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.lib.core.common.base.report.ErrorLogger;
import app.shared.common.base.lib.core.TimerManager;
import jp.gr.java_conf.gibsonnishi.logger.Logger;

import java.io.Serializable;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

import org.greenrobot.eventbus.EventBus;

public class OffTimerConfirmDialogFragment extends DialogFragment {

    @BindView(R.id.message)
    TextView mTextView;
    /**
     * Captured in onAttach; onCreateDialog and the countdown callbacks use it, so they depend on
     * the fragment being attached first.
     */
    private Context context;
    private CountDownTimer countDownTimer;
    /**
     * Bound to the thread that creates the fragment; onTick hands each text update to it rather
     * than touching the view directly.
     */
    private Handler handler = new Handler();
    /**
     * Filled from the "event" argument in onCreateDialog; it stays null after newInstance, which
     * turns every EventBus post in this class into a no-op.
     */
    private ResultEvent event;

    public static OffTimerConfirmDialogFragment newInstance() {
        OffTimerConfirmDialogFragment fragment = new OffTimerConfirmDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static OffTimerConfirmDialogFragment newInstanceWithEvent(final ResultEvent result) {
        OffTimerConfirmDialogFragment fragment = new OffTimerConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("event", result);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * dismiss() is used only while resumed; otherwise dismissAllowingStateLoss lets the dialog
     * close after state may have been saved, such as from onPause or a timer callback, without the
     * state-loss exception dismiss() would throw.
     */
    private void dismissSafely() {
        if (this.isResumed()) {
            this.dismiss();
        } else {
            this.dismissAllowingStateLoss();
        }
    }

    /**
     * Shared by the positive button and the countdown's end, so both report PositiveClick the same
     * way before dismissing.
     */
    private void notifyPositiveClick() {
        if (event != null) {
            event.clickResult = ResultEvent.ClickResult.PositiveClick;
            EventBus.getDefault().post(event);
        }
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

        dialog.setContentView(R.layout.dialog_off_timer_confirm);

        ButterKnife.bind(this, dialog);

        // The field is replaced only when the argument is present.
        if (getArguments().getSerializable("event") != null)
            event = (ResultEvent) getArguments().getSerializable("event");

        // Ticks about once a second for ten seconds; onFinish runs once at the end unless cancel()
        // is called first, giving an automatic positive result.
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onFinish() {
                notifyPositiveClick();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Integer division truncates, so 9,980 ms remaining shows as 9 seconds.
                    final int Sec = (int) (millisUntilFinished / 1000);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mTextView.setText(context.getString(R.string.dialog_sleeptimer_end_text, Sec));
                            } catch (Exception exception) {
                                // A failed text update stops the countdown, so onFinish and its
                                // automatic positive result no longer happen.
                                countDownTimer.cancel();
                            }
                        }
                    });
                } catch (Exception exception) {
                    countDownTimer.cancel();
                }
            }
        }.start();

        dialog.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first keeps onFinish from posting a second PositiveClick after the
                // button already has.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                notifyPositiveClick();
            }
        });

        dialog.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                // The close button reports NegativeClick and, unlike the positive path, never goes
                // through notifyPositiveClick.
                if (event != null) {
                    event.clickResult = ResultEvent.ClickResult.NegativeClick;
                    EventBus.getDefault().post(event);
                }

                dismissSafely();
            }
        });

        return dialog;
    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, whichever way the dialog closed. The Dismiss post reuses the same
        // ResultEvent instance, so its clickResult is overwritten after any earlier PositiveClick
        // or NegativeClick post.
        TimerManager.getInstance().cancel(context);

        if (event != null) {
            event.clickResult = ResultEvent.ClickResult.Dismiss;
            EventBus.getDefault().post(event);
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The dialog is not kept across a pause: the countdown stops and the dialog is dismissed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        dismissSafely();

        super.onPause();
    }

    @Override
    public void onStart() {
        // Exceptions from super.onStart are logged and reported through ErrorLogger with the
        // fragment's tag instead of propagating.
        try {
            super.onStart();
        } catch (Exception e) {
            Logger.e("e", e);
            ErrorLogger.report(context, getTag(), e);
        }
    }

    /**
     * Serializable so it can travel in the argument Bundle; clickResult starts as Non and is
     * written by the enclosing fragment, which can reach the private field because the class is
     * nested.
     */
    public static class ResultEvent implements Serializable {
        private ClickResult clickResult = ClickResult.Non;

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
