/*
 * Turns requests from the player service into work on the player, notification, information and
 * overlay use cases, usually inside actionCreatorScope, and reports results to
 * PlayerServiceDispatcher as FinishEvent or LoadInformation actions. Shutdown flows through it:
 * autoOffExecute and the overlay's finish callback dispatch FinishEvent(true), while
 * finish(service) cancels the timer, stops playback, closes stacked activities and stops the
 * service. The wake and Wi-Fi locks are shared state kept in fields, so releaseWakeLock acts on
 * whatever wakeLockRequest stored last.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.service

import android.app.Service
import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager

import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ServiceScope
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerServiceAction.FinishEvent
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerServiceAction.LoadInformation
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowAutoCloseActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.InformationUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.OverlayWindow
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerNotificationUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.BootManager
import jp.gr.java_conf.gibsonnishi.flux.ActionCreator
import jp.gr.java_conf.gibsonnishi.flux.launchBy
import jp.gr.java_conf.gibsonnishi.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Scoped to the service, so one instance and its two lock fields serve the whole life of the
 * service.
 */
@ServiceScope
class PlayerServiceActionCreator(
    private var dispatcher: PlayerServiceDispatcher,
    private val player: PlayerUseCase,
    private val notificationUseCase: PlayerNotificationUseCase,
    private val informationUseCase: InformationUseCase,
    private val powerManager: PowerManager,
    private val wifiManager: WifiManager,
    private val autoOffTimerScheduler: AutoOffTimerScheduler,
    private val activeActivityManager: ActiveActivityManager,
    private val themeRepository: ThemeRepository
) : ActionCreator() {

    // The locks taken by wakeLockRequest, released by releaseWakeLock.
    private var wakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null
    
    /**
     * Exceptions are logged and swallowed here, so finish still goes on to stopSelf when closing
     * the activities fails.
     */
    private fun forceActivityFinish(context: Context) {

        try {
            Logger.d("forceActivityFinish")

            if (activeActivityManager.existStackedActivity()) {

                // stack Activityが存在する場合は、終了させる。
                Logger.d("execute ActivityFinish -> finishAndRemoveTaskAll")
                activeActivityManager.finishAndRemoveTaskAll(context)

            } else {

                // stack Activityが存在しない場合は、なにもしない。
                Logger.d("not exist stacked activity")
            }


        } catch (e: Exception) {
            Logger.fbE("<PlayerServiceActionCreator>.forceActivityFinish : ${e.message}", e)
        }

    }

    private fun showMainActivity(context: Context) {

        try {

            // for requestCode of the PendingIntent.
            val requestCode = 200

            // Exceptions from send(), such as a cancelled PendingIntent, are only logged, so the
            // overlay stays removed even if the activity does not open.
            BootManager.overlayToMainVideoActivityPendingIntent(context, requestCode).send()


        } catch (e: Exception) {
            Logger.fbE("<PlayerServiceActionCreator>.showMainActivity : ${e.message}", e)
        }

    }


    /**
     * With no dialog, the service is finished at once. With a dialog, the branches are checked in
     * order, so a resumed MainVideoActivity wins over every other state and this method does
     * nothing. The last two branches dispatch the same FinishEvent(true) and differ only in the
     * log message.
     */
    fun autoOffExecute(context: Context, event: AutoOffTimerScheduler.FinishActionEvent) {
        // Window表示中はActivity側で実施、非表示中はこのメソッド内で処理を行う。
        if (event.isShowDialog) {

            val isActiveMainActivity =
                activeActivityManager.findResumedActivity(MainVideoActivity.localClassName())
            val isStoppedMainActivity =
                activeActivityManager.findStopActivity(MainVideoActivity.localClassName())
            // True when some activity is resumed but it is not MainVideoActivity. For example, a
            // resumed settings screen gives isActiveMainActivity false and isResumedActivity true,
            // so the non-window auto-close activity is started.
            val isActiveSubActivity =
                if (activeActivityManager.isResumedActivity() && !isActiveMainActivity) true
                else false
            val isStoppedActivity = activeActivityManager.isStopActivity()

            Logger.d("isActiveMainActivity:$isActiveMainActivity, isStoppedMainActivity:$isStoppedMainActivity, isActiveSubActivity:$isActiveSubActivity, isStoppedActivity:$isStoppedActivity")

            if (isActiveMainActivity) {
                Logger.fbD("<PlayerServiceActionCreator>.autoOffExecute : executed on mainActivity side.")
            } else if (isActiveSubActivity) {
                Logger.fbD("<PlayerServiceActionCreator>.autoOffExecute : request non window auto close.")
                // The started activity handles the auto-off close itself, so no FinishEvent is
                // dispatched from this branch.
                context.startActivity(NonWindowAutoCloseActivity.intent(context))

            } else if (isStoppedMainActivity || isStoppedActivity) {

                // サービスとActivity両方止める
                Logger.fbD("<PlayerServiceActionCreator>.autoOffExecute : request service and activity finish<2>.")

                // サービスを終了する

                dispatcher.dispatch(FinishEvent(true))

            } else {
                // サービスだけ止める
                Logger.fbD("<PlayerServiceActionCreator>.autoOffExecute : no stacked activity, request service finish <3>.")
                dispatcher.dispatch(FinishEvent(true))


            }


        } else {
            Logger.fbD("<PlayerServiceActionCreator>.autoOffExecute : request service finish <1>.")
            dispatcher.dispatch(FinishEvent(true))
        }
    }

    fun cancelInformationFetch() {
        informationUseCase.cancel()
    }

    /**
     * Setup runs as a coroutine in actionCreatorScope, and any error is only logged. The overlay
     * receives the scope and the theme selected at this moment. A later theme change does not
     * reach a window that is already showing.
     */
    fun createOverlayView(service: Service, overlayWindow: OverlayWindow) {
        Logger.d("createOverlayView")

        actionCreatorScope.launchBy(onError = {
            Logger.e(it)
        }) {

            overlayWindow.initialization(actionCreatorScope, themeRepository.getSelectedTheme())

            // The first callback finishes the service. The second destroys the overlay before
            // opening the main video activity, so the window and the activity are not both shown.
            overlayWindow.showOverlay(
                player,
                {
                    Logger.d("FinishEvent")
                    dispatcher.dispatch(FinishEvent(true))
                },
                {
                    removeOverlayView(overlayWindow)

                    showMainActivity(service)
                })


        }

    }

    fun fetchLoadInformation() {

        // The callback gets the raw response. The "PlayerService" label is passed along with the
        // same scope, so cancelInformationFetch can stop the fetch.
        informationUseCase.startFetchInformationLaunch(
            actionCreatorScope,
            "PlayerService"
        ) { response ->
            actionCreatorScope.launchBy {

                // The conversion runs off the main thread, and LoadInformation is dispatched from
                // that background context, not from Main.
                withContext(Dispatchers.Default) {

                    val serviceInformation =
                        informationUseCase.convertServiceInformation(response)

                    dispatcher.dispatch(LoadInformation(serviceInformation))
                }
            }
        }

    }

    /**
     * Runs as one coroutine, so a throw in any step skips every later step, including stopSelf,
     * and is only logged. The timer is cancelled first so auto-off cannot fire again during
     * teardown. The abend count is cleared only after stopSelf returns.
     */
    fun finish(service: PlayerService) {
        Logger.fbD("<PlayerServiceActionCreator>.finish")
        actionCreatorScope.launchBy(
            onError = {
                Logger.fbE("<PlayerServiceActionCreator>.finish : error", it)
            }) {
            autoOffTimerScheduler.cancel()
            player.stop()
            player.startForeground()
            Logger.d("RequestActivityFinish")
            forceActivityFinish(service)
            Logger.d("stopSelf -> call")
            service.stopSelf()
            Logger.d("stopSelf -> done")
            App.abendServiceCountClear()
        }

    }

    /**
     * If no lock was stored, a new lock is created. A lock that was never acquired reports isHeld
     * false, so nothing is released. The fields are not cleared, so calling this again just finds
     * isHeld false on the same objects.
     */
    fun releaseWakeLock(context: Context) {

        val wakeLock = this.wakeLock ?: powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, context.packageName)
        try {
            if (wakeLock.isHeld) {
                wakeLock.release()
            }
        } catch (e: Exception) {
            Logger.e(e)
            wakeLock.release()
        }

        val wifiLock = this.wifiLock ?: wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "sync_all_wifi")
        try {
            if (wifiLock.isHeld) {
                wifiLock.release()
            }
        } catch (e: Exception) {
            Logger.e(e)
            wifiLock.release()
        }

    }

    fun removeOverlayView(overlayWindow: OverlayWindow) {
        overlayWindow.destroy()
    }

    fun requestBackgroundPlay() {
        player.startBackground()
    }

    /**
     * Runs on the main thread inside the scope and logs the state returned by player.restart().
     */
    fun restart() {
        actionCreatorScope.launchBy {
            withContext(Dispatchers.Main) {
                player.isStop()
                Logger.d("restart isStop")
                val state = player.restart()
                Logger.d("restart state:$state")
            }
        }
    }

    /**
     * The notification theme update runs as a coroutine, so this call returns before the theme is
     * applied.
     */
    fun theme() {
        actionCreatorScope.launchBy {
            notificationUseCase.setTheme()
        }
    }

    /**
     * Each call creates new lock objects and overwrites both fields, so releaseWakeLock then acts
     * only on the newest pair. The CPU lock has a timeout of 10 × 60 × 1000 = 600000 ms. It
     * releases itself after ten minutes even if releaseWakeLock is never called.
     */
    fun wakeLockRequest(context: Context) {
        val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, context.packageName).also { this.wakeLock = it }
        try {
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)
        } catch (e: Exception) {
            Logger.e(e)
            wakeLock.release()
        }


        // Both locks are kept in the fields, so releaseWakeLock releases these same objects.
        val wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "sync_all_wifi").also { this.wifiLock = it }
        try {
            // Unlike the wake lock, this lock has no timeout and stays held until releaseWakeLock
            // releases it.
            wifiLock.acquire()
        } catch (e: Exception) {
            Logger.e(e)
            wifiLock.release()
        }

    }
}
