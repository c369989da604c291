/*
 * Short-lived activity that either confirms or immediately carries out TimerManager.forceOff. If
 * the screen is on, it shows a confirmation dialog and waits for the result event. If the screen
 * is off, or no PowerManager is available, it finishes and forces off at once. A positive click
 * also forces off, while the other results only finish, and any pause finishes it as well.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.appcompat.app.AppCompatActivity;

import app.lib.core.common.base.report.ErrorLogger;
import app.shared.common.base.lib.core.TimerManager;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ThemeHelper;
import app.lib.core.common.base.util.ToastUtils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.timer.OffTimerConfirmDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OffTimerDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(ThemeHelper.getTheme(this));
        Logger.d("");
        // On API 26 only, the orientation follows the activity beneath. On other versions, a
        // requested SENSOR_LANDSCAPE or PORTRAIT becomes USER; otherwise the current orientation
        // is locked, e.g. a landscape configuration gives SENSOR_LANDSCAPE. Any other
        // configuration value leaves the request unchanged.
        if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
        } else {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            } else {
                // 端末の回転設定に合わせる
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
        showConfirmOrForceOff();
    }


    private void showConfirmOrForceOff() {
        if ( isScreenOn() ) {
            Logger.d("Show confirm off dialog");
            ErrorLogger.FragmentDialogBuilder builder = new ErrorLogger.FragmentDialogBuilder(this, getSupportFragmentManager());
            builder.setCancelable(true);
            builder.setShowTitle(false);
            builder.setCanceledOnTouchOutside(true);
            // The event object given to the dialog is of the type that onEvent subscribes to, and
            // that handler decides between forcing off and just closing.
            builder.build().setEvent(new OffTimerConfirmDialogFragment.ResultEvent());
        } else {
            Logger.d("Force off");
            finishIfNotFinishing();
            // forceOff gets the application context, which stays valid after this activity has
            // finished.
            TimerManager.getInstance().forceOff(getApplicationContext());
        }
    }

    private boolean isScreenOn() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

        // A null PowerManager counts as screen off, which forces off without asking.
        if (pm != null) {
            // スクリーンオンの確認
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                // isInteractive exists from API 20 on and takes the place of the deprecated
                // isScreenOn.
                return pm.isInteractive();
            } else {
                // ignore deprecation for pre-api 20
                //noinspection deprecation
                return pm.isScreenOn();
            }
        } else {
            return false;
        }
    }

    private void finishIfNotFinishing() {
        // finish can be reached from onPause, a click result and the screen-off path, so this
        // guard skips a repeat call.
        if ( !isFinishing() ) {
            finish();
        }
    }

    @Subscribe
    public void onEvent(OffTimerConfirmDialogFragment.ResultEvent event) {
        // PositiveClick is the only result that forces off; NegativeClick and Dismiss just close.
        if (event.getClickResult().equals(OffTimerConfirmDialogFragment.ResultEvent.ClickResult.PositiveClick)) {
            finishIfNotFinishing();
            TimerManager.getInstance().forceOff(getApplicationContext());
        } else if (event.getClickResult().equals(OffTimerConfirmDialogFragment.ResultEvent.ClickResult.NegativeClick)) {
            finishIfNotFinishing();
        } else if (event.getClickResult().equals(OffTimerConfirmDialogFragment.ResultEvent.ClickResult.Dismiss)) {
            finishIfNotFinishing();
        }
    }

    @Override
    public void onPause() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ToastUtils.cancelToast();
        // Finishing on pause drops a confirmation that is still pending, and forceOff is then not
        // called by this activity.
        finishIfNotFinishing();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so click events posted while paused are not received.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
