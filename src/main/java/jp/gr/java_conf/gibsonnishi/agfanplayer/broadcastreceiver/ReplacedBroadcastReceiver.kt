/*
 * After the app itself is updated, restarts program scheduling. The MY_PACKAGE_REPLACED broadcast
 * cancels queued ProgramScheduleWorker work and enqueues a one-time request that carries this
 * action as input. A null context is reported as a non-fatal error, and other actions are ignored.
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

class ReplacedBroadcastReceiver : BroadcastReceiver() {
    companion object {}
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.d("onReceive:$intent")

        // ScheduleList initialize
        when (intent?.action) {
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                Logger.fbD("<ReplacedBroadcastReceiver>.onReceive : ACTION_MY_PACKAGE_REPLACED")

                if (context != null) {
                    resetSchedule(context, Intent.ACTION_MY_PACKAGE_REPLACED)
                } else {
                    Logger.fbE(NonFatalException("<ReplacedBroadcastReceiver>.onReceive : ACTION_MY_PACKAGE_REPLACED, context=null"))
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
