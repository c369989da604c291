/*
 * Turns a scheduled broadcast into a NotificationSendWorker run. onReceive reads the registered ID
 * extra, cancels earlier requests under the same tag, and then enqueues a one-time request that
 * carries the ID. The companion builds the PendingIntent that targets this receiver with that same
 * extra key. A null context is reported as a non-fatal error, and nothing is queued.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import jp.gr.java_conf.gibsonnishi.agfanplayer.util.PendingIntentCompat
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.NotificationSendWorker
import jp.gr.java_conf.gibsonnishi.logger.Logger
import jp.gr.java_conf.gibsonnishi.logger.output.exception.NonFatalException

class NotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        Logger.fbD("<NotificationBroadcastReceiver>.onReceive : $intent")

        if (context != null) {
            executeSchedule(context, intent)
        } else {
            Logger.fbE(NonFatalException("<ProgramSchedulerService>.onReceive : context=null"))
        }
    }

    private fun executeSchedule(context: Context, intent: Intent?) {
        // 予約IDを取得
        val type = this.getType(intent)

        WorkManager.getInstance(context).cancelAllWorkByTag("NOTIFICATION_SCHEDULE_WORKER")
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(NotificationSendWorker::class.java)
            .setInputData(NotificationSendWorker.createData(type))
            .addTag("NOTIFICATION_SCHEDULE_WORKER")
            .build()
        WorkManager.getInstance(context).enqueue(oneTimeWorkRequest)

    }

    private fun getType(intent: Intent?): String {
        val bundle = intent?.extras
        // No intent, no extras or a missing key all give an empty string, which is still passed to
        // the worker.
        return bundle?.getString("NOTIFY_REGISTER_ID_KEY") ?: ""
    }

    companion object {
        private fun newIntent(context: Context, tag: String, type: String): Intent {
            val intent = Intent(context, NotificationBroadcastReceiver::class.java)
            intent.`package` = context.packageName
            // PendingIntent matching compares the intent type but not its extras, so each tag gets
            // its own PendingIntent, while repeating a tag reuses the existing one.
            intent.type = tag
            intent.putExtra("NOTIFY_REGISTER_ID_KEY", type)
            return intent
        }

        fun pendingIntent(context: Context, tag: String, type: String): PendingIntent =
            PendingIntent.getBroadcast(context, 0, newIntent(context, tag, type), PendingIntentCompat.flagUpdateCurrent())
    }
}
