/*
 * Runs background work that asks ProgramNotificationScheduler to reset program notification
 * schedules through bootReset and reports success or failure to WorkManager. The action string
 * placed in input Data by createData is only logged and does not change what runs.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.worker

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.util.concurrent.CancellationException
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationScheduler
import jp.gr.java_conf.gibsonnishi.logger.Logger

class ProgramScheduleWorker(context: Context, params: WorkerParameters)
    : DaggerWorker(context, params) {

    @Inject lateinit var programNotificationScheduler: ProgramNotificationScheduler

    override suspend fun doWork(): Result {
        super.doWork()

        val intentAction = inputData.getString(KEY_ARG_ACTION_KEY) ?: "null"
        Logger.fbD("<ProgramScheduleWorker>.doWork : bootRest, action=" + intentAction)
        // Any exception from bootReset ends the work as failure. CancellationException is logged
        // through Logger.e, and every other exception through Logger.fbE with its message, but
        // both paths return Result.failure().
        try {
            val isReset = programNotificationScheduler.bootReset()
            Logger.fbD("<ProgramScheduleWorker>.doWork : bootRest, isReset=" + isReset)
        } catch (e: Exception) {
            if (e is CancellationException) {
                Logger.e(e)
            } else {
                Logger.fbE("<ProgramScheduleWorker>.doWork : " + e.message, e)
            }
            return Result.failure()
        }

        return Result.success()
    }

    companion object {
        private const val KEY_ARG_ACTION_KEY = "action.key"

        fun createData(action: String): Data {
            return workDataOf(KEY_ARG_ACTION_KEY to action)
        }
    }
}
