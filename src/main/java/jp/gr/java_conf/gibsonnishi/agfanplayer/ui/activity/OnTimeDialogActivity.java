/*
 * Transparent activity that shows a notice for a scheduled on-timer entry. onCreate accepts only
 * intents whose action is the ALARM_ON_TIMER_ACTION string. showTimerDialog then needs the screen
 * on and a TimerScheduleEntity in the "entity" extra, and builds a dialog whose message is the
 * entry's title followed by a fixed string. Every dialog click and every failed check ends in
 * finishWithReason, which also removes the task where the platform allows it. onNewIntent reuses a
 * running instance to show a fresh entity.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.appcompat.app.AppCompatActivity;

import app.lib.core.common.base.report.ErrorLogger;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ThemeHelper;
import app.lib.core.common.base.util.ToastUtils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.TimerScheduleEntity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.timer.OnTimerDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OnTimeDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.d("");
        setTheme(ThemeHelper.getTheme(this));
        // 完全とうめい
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // On API 26 only, the orientation follows the activity behind. Otherwise a requested
        // SENSOR_LANDSCAPE or PORTRAIT becomes USER, or the current orientation is locked, e.g. a
        // portrait configuration gives PORTRAIT.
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

        // A null intent, a missing action or any other action string closes the activity without a
        // dialog.
        if (getIntent() != null && getIntent().getAction() != null
                && getIntent().getAction().equals("jp.gr.java_conf.gibsonnishi.agfanplayer.ALARM_ON_TIMER_ACTION")) {
            showTimerDialog();
        } else {
            finishWithReason("null intent");
        }
    }

    /**
     * The text is only logged, to tag which path closed the activity.
     */
    private void finishWithReason(String text) {
        Logger.d(text);
        // finishAndRemoveTask() は API 21 以上でないと存在しない
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Besides finishing, this removes the activity's task from the recent-tasks list.
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    private void showTimerDialog() {
        if ( isScreenOn() ) {
            Logger.d("Show Dialog");
            // Read from whichever intent is current, so after onNewIntent this is the new entity.
            TimerScheduleEntity entity = getIntent().getParcelableExtra("entity");
            if (entity == null) {
                Logger.d("TimerScheduleEntity null");
                finishWithReason("entity null");
                return;
            }
            // The title comes first and the fixed resource text follows, e.g. a title "News" gives
            // "News" directly followed by that text.
            String message = entity.getTitle() + getString(R.string.dialog_ontimer_now_msg);
            ErrorLogger.FragmentDialogBuilder builder = new ErrorLogger.FragmentDialogBuilder(this, getSupportFragmentManager());
            builder.setCancelable(true);
            builder.setShowTitle(true);
            builder.setCanceledOnTouchOutside(true);
            builder.build().setEventWithMessage(new OnTimerDialogFragment.ResultEvent(), message);
        } else {
            Logger.d("skip");
            // With the screen off the notice is dropped, not postponed.
            finishWithReason("skip");
        }
    }

    private boolean isScreenOn() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

        // A null PowerManager counts as screen off, so the dialog is skipped.
        if (pm != null) {
            // スクリーンオンの確認
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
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

    @Override
    protected void onDestroy() {
        Logger.d("");
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(OnTimerDialogFragment.ResultEvent event) {
        if (event.getClickResult().equals(OnTimerDialogFragment.ResultEvent.ClickResult.PositiveClick)) {
            finishWithReason("positive");
        } else if (event.getClickResult().equals(OnTimerDialogFragment.ResultEvent.ClickResult.NegativeClick)) {
            finishWithReason("negative");
        } else if (event.getClickResult().equals(OnTimerDialogFragment.ResultEvent.ClickResult.Dismiss)) {
            // Unlike the click results, Dismiss finishes only if the activity is not already
            // finishing.
            if ( !isFinishing() ) {
                finishWithReason("dismiss");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.d("");
        // setIntent must come first so that showTimerDialog reads the new entity rather than the
        // one from launch; no action check is made on this path.
        setIntent(intent);
        showTimerDialog();
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Pausing does not finish this activity; events are received again once onResume
            // registers it.
            EventBus.getDefault().unregister(this);
        }
        ToastUtils.cancelToast();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
