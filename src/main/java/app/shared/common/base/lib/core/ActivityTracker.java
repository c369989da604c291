package app.shared.common.base.lib.core;

import android.app.Activity;
import android.content.Context;

import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.TimerEntity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.TimerScheduleEntity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationScheduler;

/**
 * Start reminders (the on timer) of the older Java screens, handed to the app's
 * ProgramNotificationScheduler. Their imports of ActivityTracker point here.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    private static ProgramNotificationScheduler scheduler(Context context) {
        return App.get(context).programNotificationScheduler.get();
    }

    /** Drops the reminders that have passed and sets the alarms of the others again. */
    public void resetOnTimer(Context context) {
        TimerManager.await((scope, c) -> scheduler(context).bootReset(c));
    }

    /** A reminder's alarm went off: type is the alarm type, the scheduler notifies and re-arms or drops it. */
    public void showResetTimeNotify(Context context, String type) {
        TimerManager.await((scope, c) -> scheduler(context).execute(type, c));
    }

    /**
     * Registers the reminder at entity's time (already less the margin) with its dialog, tone and
     * repeat flags; the scheduler gives it its own id. Reminders are always enabled there.
     */
    public void addSchedule(Context context, TimerScheduleEntity entity, boolean enabled) {
        TimerEntity timer = new TimerEntity(entity.getTitle(), "", entity.getTimeMillis());
        TimerManager.await((scope, c) -> scheduler(context).registration(timer,
                entity.getShowDialog() == 1, entity.getPlayTone() == 1, entity.getRepeatCount() == 1, c));
    }

    public int getScheduleCount(Context context) {
        return TimerManager.<Long>await((scope, c) -> scheduler(context).count(c)).intValue();
    }

    /** The most repeating reminders the licence allows. */
    public int getMaxScheduleCount(Context context) {
        return TimerManager.<LicenseManager.NotifyLimit>await((scope, c) -> scheduler(context).getNotifyLimit(c)).getRepeatLimit();
    }

    /** The app's ActiveActivityManager tracks every activity through its lifecycle callbacks: nothing to do. */
    public void track(Activity activity) {
    }

    /** Drops the reminders that have passed, as resetOnTimer does. */
    public void refresh(Context context) {
        resetOnTimer(context);
    }
}
