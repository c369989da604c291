package lib.app.core.common.base.network;

import android.content.Context;

import java.util.Calendar;

import app.shared.common.base.lib.core.TimerManager;
import io.reactivex.Single;
import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler;

/**
 * Timetable look-ups of the older Java screens, from the app's own use cases.
 */
public class CalendarSource {
    /**
     * The end of the programme now on air (AutoOffTimerScheduler.getCurrentEndTime), or a calendar
     * at -1 when there is none today.
     */
    public static Single<Calendar> fetchCalendar(Context context) {
        AutoOffTimerScheduler scheduler = App.get(context).autoOffTimerScheduler.get();
        return Single.fromCallable(() -> {
            long end = TimerManager.<Long>await((scope, c) -> scheduler.getCurrentEndTime(c));
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(end > 0 ? end : -1L);
            return calendar;
        });
    }
}
