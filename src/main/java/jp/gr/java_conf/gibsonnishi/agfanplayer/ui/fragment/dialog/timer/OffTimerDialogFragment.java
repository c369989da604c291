/*
 * Lets the user start a sleep timer through TimerManager, either for a typed number of minutes or
 * until a time fetched from CalendarSource. The positive button stores the checkbox state as the
 * off-timer option in AppPreferences2 and calls applyTimer, which either starts the timer at once
 * or, in calendar mode, checks the time zone and network and starts an asynchronous fetch. The
 * fetch result comes back as a TimerEntity on the default EventBus, and onEventMainThread turns it
 * into a timer length or an error toast. The fragment is registered on the bus only between
 * onResume and onPause, and a pending fetch is disposed when the view or fragment is destroyed.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.timer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import lib.app.core.common.base.network.CalendarSource;
import lib.app.core.common.base.network.NetworkChecker;
import app.lib.core.common.base.report.ErrorLogger;
import app.shared.common.base.lib.core.TimerManager;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ToastUtils;

import java.util.Calendar;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.application.AppPreferences2;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.EmptyDisposable;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.TimerEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OffTimerDialogFragment extends DialogFragment {

    @BindView(R.id.timeEdit)
    EditText mEditText;
    @BindView(R.id.checkBox_timer)
    CheckBox mCheckBox;
    @BindView(R.id.radiobutton_1)
    RadioButton mRadioButton1;
    @BindView(R.id.radiogroup)
    RadioGroup mRadioGroup;
    private Context context;
    /**
     * Holds the in-flight calendar fetch; it starts as an EmptyDisposable so the isDisposed checks
     * never meet null.
     */
    private Disposable disposable = new EmptyDisposable();
    /**
     * Set only by the radio listeners in onCreateDialog; the positive button and applyTimer branch
     * on it.
     */
    private int selectedMode = 0; //0:分指定 1:カレンダーのイベント

    /**
     * 取得に成功した場合、postします
     */
    private void postCalendarTimer() {
        // Any earlier fetch is disposed first, so at most one result is pending from this
        // fragment.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        // Fetched on the io scheduler and delivered on the main thread, so the EventBus posts
        // below also happen on the main thread.
        Single<Calendar> calendarSingle = CalendarSource.fetchCalendar(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        DisposableSingleObserver<Calendar> observer = new DisposableSingleObserver<Calendar>() {
            @Override
            public void onSuccess(Calendar calendar) {
                if (calendar != null) {
                    // The TimerEntity carries only an absolute time in millis; -1 marks failure,
                    // used both for a null calendar and for an error, and makes onEventMainThread
                    // show the error toast.
                    EventBus.getDefault().post(new TimerEntity("", "", calendar.getTimeInMillis()));
                } else {
                    EventBus.getDefault().post(new TimerEntity("", "", -1L));
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("e", e);
                EventBus.getDefault().post(new TimerEntity("", "", -1L));
            }
        };

        calendarSingle.subscribe(observer);
        // Kept so a later call, onDestroyView or onDestroy can dispose it.
        disposable = (Disposable) observer;
    }

    public static OffTimerDialogFragment newInstance() {
        return new OffTimerDialogFragment();
    }

    private void dismissSafely() {
        if (this.isResumed()) {
            this.dismiss();
        } else {
            this.dismissAllowingStateLoss();
        }
    }

    private void applyTimer() {
        // Minutes mode: "30" becomes 30 * 1000 * 60 = 1,800,000 ms. Non-numeric text makes
        // parseInt throw, which shows the error toast and leaves the dialog open.
        if (selectedMode == 0) {
            try {
                final int Minute = Integer.parseInt(mEditText.getText().toString());
                TimerManager.getInstance().start(context, (Minute * 1000 * 60));
                dismissSafely();
            } catch (Exception e) {
                ToastUtils.show(context, R.string.dialog_sleeptimer_toast_error_text);
            }
        } else {
            // Calendar mode proceeds only when the default time zone ID is exactly "Asia/Tokyo";
            // any other zone shows a toast containing its ID. It then fetches only when App
            // reports a connected network, and otherwise shows the offline notice.
            Calendar cal = Calendar.getInstance();
            String tz = cal.getTimeZone().getID();
            if (!tz.equals("Asia/Tokyo")) {
                ToastUtils.show(context, context.getString(R.string.dialog_sleeptimer_toast_error2_text, cal.getTimeZone().getID()));
            } else if (App.get(context).getNetworkState().isConnected()) {
                postCalendarTimer();
            } else {
                NetworkChecker.notifyOffline(context);
            }
        }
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

        dialog.setContentView(R.layout.dialog_off_timer);

        ButterKnife.bind(this, dialog);

        // Puts the cursor after any preset text.
        mEditText.setSelection(mEditText.length());
        mRadioGroup = (RadioGroup) dialog.findViewById(R.id.radiogroup);
        // mRadioButton1 and the group's radiobutton_tmp1 are kept in step by the two listeners
        // below, so checking either selects minutes mode; radiobutton_2 selects calendar mode and
        // unchecks mRadioButton1.
        mRadioGroup.check(R.id.radiobutton_tmp1);

        mRadioButton1.setChecked(true);
        selectedMode = 0;

        // Reacts only to becoming checked, so the setChecked(false) from the group listener does
        // not feed back into the group.
        mRadioButton1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRadioGroup.check(R.id.radiobutton_tmp1);
            }
        });

        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (R.id.radiobutton_2 == checkedId) {
                mRadioButton1.setChecked(false);
                selectedMode = 1;
            } else if (R.id.radiobutton_tmp1 == checkedId) {
                mRadioButton1.setChecked(true);
                selectedMode = 0;
            }
        });

        dialog.findViewById(R.id.positive_button).setOnClickListener(view -> {
            // Empty text blocks only minutes mode; calendar mode ignores the text field.
            if (mEditText.length() == 0 && selectedMode == 0) {
                ToastUtils.show(context, R.string.dialog_sleeptimer_toast_text);
                return;
            }

            // The option is saved before applyTimer runs, so it is stored even when applyTimer
            // then shows an error and keeps the dialog open.
            AppPreferences2 prefs = ((App) context.getApplicationContext()).getPreferences();
            if (mCheckBox.isChecked()) {
                prefs.setOffTimerOption(1);
            } else {
                prefs.setOffTimerOption(0);
            }

            applyTimer();
        });

        dialog.findViewById(R.id.close_button).setOnClickListener(view -> dismissSafely());

        return dialog;
    }

    @Override
    public void onDestroy() {
        // Guarded because the field is only set once the dialog's views are bound.
        if (mEditText != null) {
            mEditText.setCursorVisible(false);
        }

        // Disposed in both onDestroyView and onDestroy; the isDisposed check skips the second
        // call.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }

        super.onDestroyView();
    }

    /**
     * Receives every TimerEntity posted on the default bus while registered, including those from
     * postCalendarTimer. Its time is absolute: with an event at 21:00 and the clock at 20:45, the
     * timer starts for 900,000 ms.
     */
    @Subscribe
    public void onEventMainThread(TimerEntity event) {
        if (event.getTime() == -1) {
            ToastUtils.show(context, R.string.dialog_sleeptimer_toast_error_text);
        } else {
            TimerManager.getInstance().start(context, event.getTime() - System.currentTimeMillis());
            dismissSafely();
        }
    }

    @Override
    public void onPause() {
        // Once unregistered, a fetch result posted while paused does not reach onEventMainThread.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
}
