/*
 * Runs PlayerService operations as WorkManager background work. Each companion builder packs one
 * action string into the input Data of a one-time request tagged PLAYER_BACKUP_WORKER_TAG; the
 * startup builder also adds an abnormal-end notice id. doWork later reads that action back and
 * dispatches it to the matching PlayerService static entry point. The builders only construct
 * requests, and enqueueing them is left to callers. The input keys and action strings are private,
 * so only requests built here carry an action this worker recognizes.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.worker

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService
import jp.gr.java_conf.gibsonnishi.logger.Logger
import jp.gr.java_conf.gibsonnishi.logger.output.exception.NonFatalException

/**
 * PlayerServiceのバックグランドからの操作用スレッド
 *
 */
class PlayerServiceBackgroundWorker(private val context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * Every path ends in Result.success(), including unknown or missing actions, so WorkManager
     * never retries this work and problems show up only as NonFatalException logs.
     */
    override fun doWork(): Result {
        var intentAction = inputData.getString(KEY_ARG_ACTION_KEY)
        // If the action key is absent, the string is null and the when block is skipped; the elvis
        // branch below then logs it as empty data.
        intentAction?.let {
            when (it) {
                ACTION_SERVICE_STARTUP -> {
                    Logger.fbD("<PlayerServiceBackgroundWorker>.doWork : setup service.")
                    // startPlayerServiceRequest always sets this key; an input without it falls
                    // back to the default 0.
                    val abnormalEndServiceNoticeId = inputData.getInt(ARG_ABNORMAL_END_SERVICE, 0)
                    PlayerService.start(context, abnormalEndServiceNoticeId)
                }
                ACTION_SERVICE_REQUEST_BACKGROUND -> PlayerService.backgroundStartFromActivityOnPause(context)
                ACTION_SERVICE_NOTIFICATION -> {
                    Logger.fbD("<PlayerServiceBackgroundWorker>.doWork : show notification.")
                    PlayerService.notificationFromBackupWorker(context)
                }
                ACTION_SERVICE_FINISH -> {
                    Logger.fbD("<PlayerServiceBackgroundWorker>.doWork : start background force finish.")
                    PlayerService.finishFromBackupWorker(context)
                }
                else -> Logger.fbE(NonFatalException("<PlayerServiceBackgroundWorker>.doWork : Illegal intent action : $it"))
            }
        } ?: Logger.fbE(NonFatalException("<PlayerServiceBackgroundWorker>.doWork : empty data."))

        return Result.success()
    }

    companion object {
        private const val KEY_ARG_ACTION_KEY = "action.key"
        private const val ACTION_SERVICE_STARTUP = "jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ACTION_SERVICE_STARTUP"
        private const val ACTION_SERVICE_REQUEST_BACKGROUND = "jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ACTION_SERVICE_REQUEST_BACKGROUND"
        private const val ACTION_SERVICE_NOTIFICATION = "jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ACTION_SERVICE_NOTIFICATION"
        private const val ACTION_SERVICE_FINISH = "jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ACTION_SERVICE_FINISH"
        private const val ARG_ABNORMAL_END_SERVICE = "jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ARG_ABNORMAL_END_SERVICE"
        /**
         * All four builders share this tag, so WorkManager can look up or cancel every pending
         * PlayerService operation together.
         */
        private const val PLAYER_BACKUP_WORKER_TAG = "PLAYER_BACKUP_WORKER_TAG"

        private fun createData(action: String) = workDataOf(KEY_ARG_ACTION_KEY to action)

        /**
         * This is the only builder that puts two entries into input Data, and abnormalEndService
         * is handed unchanged to PlayerService.start.
         */
        fun startPlayerServiceRequest(abnormalEndService: Int) =
                OneTimeWorkRequestBuilder<PlayerServiceBackgroundWorker>()
                        .setInputData(workDataOf(KEY_ARG_ACTION_KEY to ACTION_SERVICE_STARTUP, ARG_ABNORMAL_END_SERVICE to abnormalEndService))
                        .addTag(PLAYER_BACKUP_WORKER_TAG)
                        .build()

        fun startBackgroundPlayerServiceRequest() =
                OneTimeWorkRequestBuilder<PlayerServiceBackgroundWorker>()
                        .setInputData(createData(ACTION_SERVICE_REQUEST_BACKGROUND))
                        .addTag(PLAYER_BACKUP_WORKER_TAG)
                        .build()

        fun notificationPlayerServiceRequest() =
                OneTimeWorkRequestBuilder<PlayerServiceBackgroundWorker>()
                        .setInputData(createData(ACTION_SERVICE_NOTIFICATION))
                        .addTag(PLAYER_BACKUP_WORKER_TAG)
                        .build()

        fun finishPlayerServiceRequest() =
                OneTimeWorkRequestBuilder<PlayerServiceBackgroundWorker>()
                        .setInputData(createData(ACTION_SERVICE_FINISH))
                        .addTag(PLAYER_BACKUP_WORKER_TAG)
                        .build()
    }
}
