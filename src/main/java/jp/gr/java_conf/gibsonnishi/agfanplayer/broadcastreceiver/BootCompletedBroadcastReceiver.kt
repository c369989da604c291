/*
 * After the device finishes booting, restarts program scheduling by replacing any queued
 * ProgramScheduleWorker request with a new one-time request. The received action is passed to the
 * worker as input data through ProgramScheduleWorker.createData. A null context cannot reach
 * WorkManager, so it is reported as a non-fatal error instead. Any other action is ignored.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ProgramScheduleWorker
import jp.gr.java_conf.gibsonnishi.logger.Logger
import jp.gr.java_conf.gibsonnishi.logger.output.exception.NonFatalException

class BootCompletedBroadcastReceiver : BroadcastReceiver() {
    companion object {}
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.d("onReceive:$intent")

        // ScheduleList initialize
        when (intent?.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                Logger.fbD("<BootCompletedBroadcastReceiver>.onReceive : BOOT_COMPLETED")
                if (context != null) {
                    resetSchedule(context, Intent.ACTION_BOOT_COMPLETED)
                } else {
                    Logger.fbE(NonFatalException("<BootCompletedBroadcastReceiver>.onReceive : BOOT_COMPLETED, context=null"))
                }
            }
            Intent.ACTION_LOCKED_BOOT_COMPLETED -> {
                // Locked boot is handled the same way as a normal boot.
                Logger.fbD("<BootCompletedBroadcastReceiver>.onReceive : ACTION_LOCKED_BOOT_COMPLETED")
                if (context != null) {
                    resetSchedule(context, Intent.ACTION_LOCKED_BOOT_COMPLETED)
                } else {
                    Logger.fbE(NonFatalException("<BootCompletedBroadcastReceiver>.onReceive : ACTION_LOCKED_BOOT_COMPLETED, context=null"))
                }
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
