/*
 * Queues timer-related commands as JobIntentService work and runs them on a background worker.
 * Each static send method builds an explicit intent aimed at this service and limited to the app's
 * package. It tags the intent with one action string and enqueues it under the same job id.
 * onHandleWork later switches on that action and calls into the TimerManager or ActivityTracker
 * singletons. Callers need only a Context, and the service keeps no state between jobs.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import app.shared.common.base.lib.core.ActivityTracker;
import app.shared.common.base.lib.core.TimerManager;
import jp.gr.java_conf.gibsonnishi.logger.Logger;

public class AlarmActionJobIntentService extends JobIntentService {
    /**
     * onHandleWork's switch matches these strings by value, so a sent action must equal one of
     * these constants exactly.
     */
    private final static String ACTION_RESET_OFF_TIMER = "jp.gr.java_conf.gibsonnishi.agfanplayer.ACTION_RESET_OFF_TIMER";
    private final static String ACTION_RESET_ON_TIMER = "jp.gr.java_conf.gibsonnishi.agfanplayer.ACTION_RESET_ON_TIMER";
    private final static String ACTION_RESET_ALL = "jp.gr.java_conf.gibsonnishi.agfanplayer.ACTION_RESET_ALL";
    private final static String ACTION_STOP_APP = "jp.gr.java_conf.gibsonnishi.agfanplayer.ACTION_STOP_APP";
    private final static String ACTION_RESET_TIME_NOTIFY = "jp.gr.java_conf.gibsonnishi.agfanplayer.ACTION_RESET_TIME_NOTIFY";

    public AlarmActionJobIntentService() {
        super();
    }

    public static void sendStopApp(Context context) {
        Logger.d("");
        // Every sender uses this one job id, because JobIntentService needs the same id for all
        // work enqueued to one service class.
        int jobId = 15138;
        JobIntentService.enqueueWork(context, AlarmActionJobIntentService.class, jobId, createActionIntent(context, ACTION_STOP_APP));
    }

    public static void sendResetOnTimer(Context context) {
        Logger.d("");
        int jobId = 15138;
        JobIntentService.enqueueWork(context, AlarmActionJobIntentService.class, jobId, createActionIntent(context, ACTION_RESET_ON_TIMER));
    }

    public static void sendResetAll(Context context) {
        Logger.d("");
        int jobId = 15138;
        JobIntentService.enqueueWork(context, AlarmActionJobIntentService.class, jobId, createActionIntent(context, ACTION_RESET_ALL));
    }

    public static void sendResetTimeNotify(Context context, String message) {
        Logger.d("");
        int jobId = 15138;
        Intent intent = createActionIntent(context, ACTION_RESET_TIME_NOTIFY);
        // The message travels in the intent's type field; onHandleWork reads it back with getType
        // and skips the notification when it is null.
        intent.setType(message);
        JobIntentService.enqueueWork(context, AlarmActionJobIntentService.class, jobId, intent);
    }

    @NonNull
    private static Intent createActionIntent(Context context, String action) {
        Intent intent = new Intent(context, AlarmActionJobIntentService.class);
        intent.setAction(action);
        // Setting the package keeps the intent inside this app in addition to the explicit
        // component.
        intent.setPackage(context.getPackageName());
        return intent;
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Intents without an action are ignored, and an action that matches no case falls through
        // the switch with no effect.
        if (intent.getAction() != null) {
            Logger.d(intent.getAction());
            // インテントの種類によって処理を変える
            switch (intent.getAction()) {
                case ACTION_STOP_APP:
                    TimerManager.getInstance().stopApp(this);
                    break;
                case ACTION_RESET_OFF_TIMER:
                    TimerManager.getInstance().resetOffTimer(this);
                    break;
                case ACTION_RESET_ON_TIMER:
                    Logger.d("reset on timer -> start");
                    ActivityTracker.getInstance().resetOnTimer(this);
                    Logger.d(" on timer reset finish");
                    break;
                case ACTION_RESET_TIME_NOTIFY:
                    if (intent.getType() != null) {
                        ActivityTracker.getInstance().showResetTimeNotify(this, intent.getType());
                    }
                    break;
                // Resets the off timer first and then the on timer, one after the other on this
                // background worker.
                case ACTION_RESET_ALL:
                    Logger.d("reset all -> start");
                    TimerManager.getInstance().resetOffTimer(this);
                    ActivityTracker.getInstance().resetOnTimer(this);
                    Logger.d("all reset finish");
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        Logger.d("onDestroy");
        super.onDestroy();
    }
}
