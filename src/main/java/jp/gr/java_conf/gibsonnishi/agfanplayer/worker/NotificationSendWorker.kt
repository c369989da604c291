/*
 * Reads a schedule type from the work input, passes it to ProgramNotificationScheduler.execute and
 * logs the state that comes back.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.worker

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationScheduler
import jp.gr.java_conf.gibsonnishi.logger.Logger

/**
 * Runs the programme-start notification of the schedule whose type the alarm receiver passed.
 */
class NotificationSendWorker(context: Context, params: WorkerParameters)
    : DaggerWorker(context, params) {

    @Inject lateinit var programNotificationScheduler: ProgramNotificationScheduler

    override suspend fun doWork(): Result {
        super.doWork()

        // Work enqueued without createData has no type, so execute gets an empty string.
        val type = inputData.getString(KEY_ARG_TYPE_KEY) ?: ""
        val state = programNotificationScheduler.execute(type)
        Logger.fbD("<NotificationSendWorker>.doWork : type=$type, state=$state")
        // Success is returned whatever state execute reports; the state affects only the log line.
        return Result.success()
    }

    companion object {
        private const val KEY_ARG_TYPE_KEY = "type.key"

        /**
         * Builds the input that doWork reads back under the same key.
         */
        fun createData(type: String): Data {
            return workDataOf(KEY_ARG_TYPE_KEY to type)
        }
    }
}
