package app.shared.common.base.lib.core;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Off timer of the older Java screens. Its alarm is the broadcast "ALARM_OFF_TIMER_ACTION" that
 * AlarmBroadcastReceiver handles. Their imports of TimerManager under other package names point
 * here.
 */
public class TimerManager {
    private static final String ACTION_OFF_TIMER = "jp.gr.java_conf.gibsonnishi.agfanplayer.ALARM_OFF_TIMER_ACTION";
    private static final TimerManager INSTANCE = new TimerManager();

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    /** Cancels a pending off-timer alarm, if any. */
    public void cancel(Context context) {
        Intent intent = new Intent(ACTION_OFF_TIMER).setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            pendingIntent.cancel();
        }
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
}
