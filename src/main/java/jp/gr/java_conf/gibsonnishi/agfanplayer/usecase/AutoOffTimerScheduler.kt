/*
 * Schedules and tracks an automatic switch-off timer. setWorker enqueues one delayed
 * AutoOffTimerWorker under a unique name and stores the absolute end time in TimerRepository, and
 * cancel removes both. execute reads the stored state, emits a FinishActionEvent on eventExecute
 * when a time is set, and always clears that state. getCurrentEndTime finds the end of the first
 * listed program that has not yet ended, using a second listing when the first fetch fails. The
 * message helpers turn stored or computed times into user-facing strings, adding the device-zone
 * time when the device is not set to Asia/Tokyo.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.TimerRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.WebDataRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.CalendarHelper
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.AutoOffTimerWorker
import jp.gr.java_conf.gibsonnishi.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

@Singleton
class AutoOffTimerScheduler @Inject constructor(
    private val context: Context,
    private val timerRepository: TimerRepository,
    private val webDataRepository: WebDataRepository,
    private val appCalendar: CalendarHelper
) {
    /**
     * extraBufferCapacity = 1 lets the non-suspending tryEmit in execute succeed while a collector
     * is still busy; with no subscribers the event is simply lost.
     */
    private val dispatcherExecute = MutableSharedFlow<FinishActionEvent>(extraBufferCapacity = 1)
    val eventExecute = dispatcherExecute.asSharedFlow()

    private val workManager = WorkManager.getInstance(context)

    /**
     * Result codes: the end time in millis of the first program still ahead, -1 when the day's
     * list is empty, and 0 when no listed end lies in the future. A failed fetch hands over to
     * jsonListCurrentEndTime, which uses the same codes.
     */
    suspend fun getCurrentEndTime(): Long {
        return withContext(Dispatchers.IO) {
            // The date key comes from now30hs rather than now, so the listing requested follows
            // that helper's idea of the current day.
            val target30hs = appCalendar.now30hs()
            val targetDateStr = appCalendar.dateFormat(target30hs.timeInMillis)

            // 取得に失敗した場合は本日の番組一覧から探す
            val todayPrograms = runCatching { webDataRepository.fetchDailyProgram(targetDateStr).programs }.getOrNull()
                ?: return@withContext jsonListCurrentEndTime()

            if (todayPrograms.isEmpty()) {
                // 本日のプログラムが無い
                return@withContext -1
            } else {
                // Programs are checked in list order, and the first end that lies after now is
                // returned.
                todayPrograms.forEach { entity ->
                    val timeLong = currentEndTime(entity.end)
                    if (timeLong != -1L) {
                        return@withContext timeLong
                    }
                }
                // とくに方法で見つからない => タイマーなし
                return@withContext 0
            }
        }
    }

    private suspend fun jsonListCurrentEndTime(): Long {
        val todayProgram = webDataRepository.fetchTodayProgram()
        // 本日のプログラムが無い
        if (todayProgram.program.isNullOrEmpty()) return -1

        todayProgram.program.forEach { entity ->
            currentEndTime(entity.end).let {
                if (it != -1L) {
                    return it
                }
            }
        }
        // とくに方法で見つからない => タイマーなし
        return 0
    }

    /**
     * Returns the parsed end in millis only if it is strictly after now. An end equal to now, in
     * the past, or unparseable (the exception is logged) gives -1, which callers read as "keep
     * looking". Example: at 10:00, "11:00" gives the 11:00 millis and "09:30" gives -1.
     */
    private fun currentEndTime(endTime: String): Long {
        return try {
            val t = appCalendar.convertTimeLabel30hs(endTime)
            val current = appCalendar.now()
            val c = current.compareTo(t)
            // 現在の時刻・秒が一致している
            if (c == 0) return -1
            if (0 < c) {
                // 範囲外
                -1
            } else {
                t.timeInMillis
            }
        } catch (e: Exception) {
            Logger.e(e)
            -1
        }
    }

    /**
     * When no end time is stored (time 0), returns false without touching WorkManager. Otherwise
     * it cancels the unique work and resets the stored state.
     */
    suspend fun cancel(): Boolean = withContext(Dispatchers.IO) {
        val state = timerRepository.autoOffState()

        if (state.time == 0L) {
            return@withContext false
        }

        workManager.cancelUniqueWork(OFF_TIMER_UNIQUE_WORK_NAME)
        timerRepository.reset()

        Logger.e("timer cancel")
        return@withContext true
    }

    /**
     * The event is emitted only when an end time is stored, but the reset runs either way, so a
     * repeated call only clears state. The tryEmit result is only logged; a full buffer drops the
     * event.
     */
    suspend fun execute() {
        val state = timerRepository.autoOffState()
        if (state.time > 0) {
            Logger.d("execute!, " + state)
            try {
                val emit = dispatcherExecute.tryEmit(FinishActionEvent(state.showNotifyDialog))
                Logger.d("emit FinishActionEvent:$emit")
            } catch (e: Exception) {
                Logger.e("", e)
            }
        }
        // 状態をクリア
        timerRepository.reset()
    }

    /**
     * Reads the stored end time once. In the Tokyo zone the message holds one time; elsewhere it
     * shows the Tokyo-labelled value from appCalendar.timeFormat beside the device-zone value
     * formatted by SimpleDateFormat.
     */
    suspend fun timerMessage(): String {
        var msg: String
        val time = timerRepository.autoOffTimeFlow.first()

        if (time > 0) {
            if (TimeZone.getDefault().id == TimeZone.getTimeZone("Asia/Tokyo").id) {
                msg = context.getString(R.string.text_notify_timer, appCalendar.timeFormat(time))
            } else {
                val timeStr = TimeZone.getTimeZone("Asia/Tokyo").displayName + ":" + appCalendar.timeFormat(time)
                val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                val timeStrLocal = TimeZone.getDefault().displayName + ":" + sdf.format(time)
                msg = context.getString(R.string.text_notify_timer_remote, timeStr, timeStrLocal)
            }
        } else {
            msg = context.getString(R.string.text_notify_timer_clear)
        }
        return msg
    }

    /**
     * time is a delay in millis from now, so the end is now + time. Example: 1_800_000 at 10:00
     * gives 10:30. The non-Tokyo branch takes now from System.currentTimeMillis instead of
     * appCalendar.now().
     */
    fun successMessage(time: Long): String {
        var msg: String
        val endTimeStr = appCalendar.timeFormat(appCalendar.now().timeInMillis + time)
        Logger.e(endTimeStr)

        if (TimeZone.getDefault().id == TimeZone.getTimeZone("Asia/Tokyo").id) {
            msg = context.getString(R.string.text_set_timer, endTimeStr)
        } else {
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            val timeStrLocal = TimeZone.getDefault().displayName + ":" + sdf.format(System.currentTimeMillis() + time)
            msg = context.getString(R.string.text_set_timer, timeStrLocal)
        }
        return msg
    }

    fun failedMessage(): String {
        return context.getString(R.string.toast_current_time_noon)
    }

    fun offHoursMessage(): String {
        return context.getString(R.string.toast_off_hours)
    }

    suspend fun setShowDialog(isShowDialog: Boolean) {
        timerRepository.updateAutoOffTimerNotifyDialog(isShowDialog)
    }

    /**
     * REPLACE makes a new call supersede any pending timer, so at most one off timer is queued.
     * The stored value is the absolute end (now + delay), and cancel and hasAutoOffTimer test it
     * against 0. Example: a delay of 3_600_000 at 21:00 stores the millis for 22:00.
     */
    suspend fun setWorker(time: Long) {
        val timerTime = appCalendar.now().timeInMillis + time

        val work = OneTimeWorkRequestBuilder<AutoOffTimerWorker>()
            .setInitialDelay(time, TimeUnit.MILLISECONDS)
            .addTag(OFF_TIMER_UNIQUE_WORK_NAME)
            .build()
        workManager.enqueueUniqueWork(OFF_TIMER_UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, work)
        timerRepository.updateAutoOffTime(timerTime)
    }

    suspend fun hasAutoOffTimer(): Boolean {
        return timerRepository.autoOffTimeFlow.first() > 0
    }

    companion object {
        /**
         * Shared as unique work name and tag by setWorker and cancel; changing it would leave work
         * queued under the old name out of reach of cancel.
         */
        private const val OFF_TIMER_UNIQUE_WORK_NAME = "OFF_TIMER_UNIQUE_WORK_NAME.OffTimerScheduler"
    }

    /**
     * Carries the stored showNotifyDialog flag to collectors of eventExecute.
     */
    class FinishActionEvent(val isShowDialog: Boolean)
}
