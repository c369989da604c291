package app.shared.common.base.lib.core;

import android.app.ActivityManager;
import android.content.Context;

import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.application.AppPreferences2;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Off timer of the older Java screens. Their imports of TimerManager under other package names
 * point here. start, cancel, stopApp and resetOffTimer hand the work to the app's
 * AutoOffTimerScheduler.
 */
public class TimerManager {
    private static final TimerManager INSTANCE = new TimerManager();

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    /** Cancels the pending off timer, if any. */
    public void cancel(Context context) {
        AutoOffTimerScheduler scheduler = App.get(context).autoOffTimerScheduler.get();
        await((scope, c) -> scheduler.cancel(c));
    }

    /** The app is finishing: its off timer goes too. */
    public void stop(Context context) {
        cancel(context);
    }

    /** Turns the app off: every task of the app is finished and removed. */
    public void forceOff(Context context) {
        for (ActivityManager.AppTask task : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }

    /**
     * Sets the off timer to stop the app in ms milliseconds, with the notice option that
     * OffTimerDialogFragment saved (AppPreferences2.getOffTimerOption).
     */
    public void start(Context context, long ms) {
        AutoOffTimerScheduler scheduler = App.get(context).autoOffTimerScheduler.get();
        await((scope, c) -> scheduler.setShowDialog(new AppPreferences2(context).getOffTimerOption() == 1, c));
        await((scope, c) -> scheduler.setWorker(ms, c));
    }

    /** The off timer is due: the scheduler's execute closes the app's screens or asks first. */
    public void stopApp(Context context) {
        AutoOffTimerScheduler scheduler = App.get(context).autoOffTimerScheduler.get();
        await((scope, c) -> scheduler.execute(c));
    }

    /** Nothing to set again: WorkManager keeps the scheduler's timer over reboots and clock changes. */
    public void resetOffTimer(Context context) {
    }

    /** Runs a suspend call of the app's Kotlin timer classes to its end on the calling thread. */
    public static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
