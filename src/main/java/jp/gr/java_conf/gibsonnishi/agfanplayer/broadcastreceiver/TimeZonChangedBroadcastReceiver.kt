/*
 * Restarts program scheduling when the time zone or the clock time changes. Either broadcast
 * cancels work tagged PROGRAM_SCHEDULE_WORKER and enqueues a one-time ProgramScheduleWorker
 * request with the action as input. A change in the exact-alarm permission state is only logged
 * and schedules nothing. A null context is reported as a non-fatal error, and other actions are
 * ignored.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ProgramScheduleWorker
import jp.gr.java_conf.gibsonnishi.logger.Logger
import jp.gr.java_conf.gibsonnishi.logger.output.exception.NonFatalException

class TimeZonChangedBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.d("onReceive:$intent")

        // ScheduleList initialize
        when (intent?.action) {
            Intent.ACTION_TIMEZONE_CHANGED -> {
                Logger.fbD("<TimeZonChangedBroadcastReceiver>.onReceive : ACTION_TIMEZONE_CHANGED")
                if (context != null) {
                    resetSchedule(context, Intent.ACTION_TIMEZONE_CHANGED)
                } else {
                    Logger.fbE(NonFatalException("<TimeZonChangedBroadcastReceiver>.onReceive : ACTION_TIMEZONE_CHANGED, context=null"))
                }
            }

            Intent.ACTION_TIME_CHANGED -> {
                Logger.fbD("<TimeZonChangedBroadcastReceiver>.onReceive : ACTION_TIME_CHANGED")
                if (context != null) {
                    resetSchedule(context, Intent.ACTION_TIME_CHANGED)
                } else {
                    Logger.fbE(NonFatalException("<TimeZonChangedBroadcastReceiver>.onReceive : ACTION_TIME_CHANGED, context=null"))
                }
            }

            // Nothing is cancelled or enqueued here, so any request already queued under
            // PROGRAM_SCHEDULE_WORKER is left as it was.
            AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED -> {
                // アラームパーミッションの変化を受け取る
                Logger.d("SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED")
            }
        }
    }

    private fun resetSchedule(context: Context, action: String) {
        // Program Scheduleの再起動
        WorkManager.getInstance(context).cancelAllWorkByTag("PROGRAM_SCHEDULE_WORKER")
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(ProgramScheduleWorker::class.java)
            .setInputData(ProgramScheduleWorker.createData(action))
            .addTag("PROGRAM_SCHEDULE_WORKER")
            .build()
        WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)
    }
}
