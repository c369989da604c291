/*
 * Starts and stops PlayerService, either directly or through WorkManager requests built by
 * PlayerServiceBackgroundWorker. On Android 12 (API 31) and later, setupBackgroundService always
 * goes through an enqueued worker request. Below that it starts the service directly and uses the
 * worker only when that start reports an error. The safe variants and the worker path check
 * PlayerService.isAlreadyStartedService so that a running service is not started again. Stopping
 * is either direct (stopBackground) or queued (forceStopService).
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.content.Context
import android.os.Build
import androidx.work.WorkManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.PlayerServiceBackgroundWorker
import jp.gr.java_conf.gibsonnishi.logger.Logger

class PlayerServiceStarter(private val context: Context) {

    /**
     * The integer is passed unchanged to PlayerService.start or to the worker request; this class
     * never interprets it.
     */
    private fun setupBackgroundService(abnormalEndService: Int) {
        Logger.fbD("<PlayerServiceStarter>.setupBackgroundService")
        // android 12 以降はバックグラウンドワーカーから開始リクエストする
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setupBackgroundServiceFromBackgroundWorker(abnormalEndService)
        } else {
            // android 12 未満はサービスを起動させる
            PlayerService.start(context, abnormalEndService) { e ->
                Logger.fbE(
                    "<PlayerServiceStarter>.setupBackgroundService : PlayerService.start failed.",
                    e
                )
                // Runs only inside the failure callback, so the worker acts as a fallback, and it
                // rechecks whether the service has started before enqueuing.
                setupBackgroundServiceFromBackgroundWorker(abnormalEndService)
            }
        }
    }

    /**
     * 動画配信サービスをバックグラウンドから開始するリクエスト
     *
     */
    private fun setupBackgroundServiceFromBackgroundWorker(abnormalEndService: Int) {
        // Needed because the public setupBackgroundService() and the failure fallback reach here
        // without any prior running check; plain enqueue has no uniqueness, so every call would
        // add another request.
        if (!PlayerService.isAlreadyStartedService()) {
            // リクエスト作成
            Logger.fbD("<PlayerServiceStarter>.setupBackgroundService : worker start.")
            val request = PlayerServiceBackgroundWorker.startPlayerServiceRequest(abnormalEndService)
            // リクエストをマネージャーに登録
            WorkManager.getInstance(context).enqueue(request)
        } else {
            Logger.fbD("<PlayerServiceStarter>.setupBackgroundService : worker start. already started service.")
        }
    }

    /**
     * 動画配信サービスをバックグラウンドから強制終了させる
     *
     */
    fun forceStopService() {
        // リクエスト作成
        val request = PlayerServiceBackgroundWorker.finishPlayerServiceRequest()
        // リクエストをマネージャーに登録
        WorkManager.getInstance(context).enqueue(request)
    }

    /**
     * PlayerServiceが起動されていない場合だけ動画配信サービスを起動させる
     *
     */
    fun safeSetupBackgroundService() {
        if (!PlayerService.isAlreadyStartedService()) {
            Logger.fbD("<PlayerServiceStarter>.safeSetupBackgroundService")
            setupBackgroundService(1)
        }
    }

    /**
     * PlayerServiceが起動されていない場合だけ動画配信サービスを起動させる
     *
     */
    fun safeSetupOverlayService() {
        if (!PlayerService.isAlreadyStartedService()) {
            Logger.fbD("<PlayerServiceStarter>.safeSetupOverlayService")
            setupBackgroundService(2)
        }
    }

    /**
     * サービスの開始を要求する。
     */
    fun setupBackgroundService() {
        // Unlike the safe variants this does no running check of its own, so below Android 12
        // PlayerService.start is called even if the service is already running.
        setupBackgroundService(0)
    }

    fun startBackgroundPlayerServiceRequest() {
        // Enqueues on every call without checking isAlreadyStartedService.
        val request = PlayerServiceBackgroundWorker.startBackgroundPlayerServiceRequest()
        WorkManager.getInstance(context).enqueue(request)
    }

    /**
     * 動画配信サービスを終了させる。
     */
    fun stopBackground() {
        // PlayerServiceの終了を試す。
        if (PlayerService.stop(context)) {
            // The stop result is only logged; a failed stop is not retried or handed to the
            // worker.
            Logger.fbD("<PlayerServiceStarter>.stopBackground : STOP_RESULT_SUCCESS")
        } else {
            Logger.fbD("<PlayerServiceStarter>.stopBackground : STOP_RESULT_FAILED")
        }
    }
}
