/*
 * Keeps radio playback alive as a foreground service and keeps its player notification in step
 * with what the player is doing. Companion helpers start the service, stop it, or forward requests
 * to it as intents with action strings, which onStartCommand dispatches. They check the instance
 * published in serviceFlow, which onCreate sets at the end of setup and onDestroy clears. In
 * onCreate the service wires store observers and the player's background-state callback, and those
 * route changes into showNotification and hideNotification. Both of those only enqueue to one
 * actor, so show and hide requests run in send order. isManualDestroy marks expected shutdowns,
 * and onDestroy logs any shutdown that was not marked.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.service

import android.Manifest
import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build

import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager

import javax.inject.Inject

import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.information.ServiceInformationEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.OverlayWindow
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerNotificationUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ConnectivityStatus
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.AndroidTV
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.OverlayPermission
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.launchForeground
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.isBackgroundRestricted
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.PlayerServiceBackgroundWorker
import jp.gr.java_conf.gibsonnishi.flux.observeLunchWhenCreated
import jp.gr.java_conf.gibsonnishi.flux.dagger.service.DaggerFluxService
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.logger.Logger
import jp.gr.java_conf.gibsonnishi.logger.output.exception.NonFatalException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayerService : DaggerFluxService() {

    companion object {

        /**
         * Every notification here uses this one ID: the player notification, the safe-destroy one
         * and the error message. So each notify or startForeground replaces whatever the service
         * showed before, and cancel(NOTIFICATION_ID) clears any of them.
         */
        private const val NOTIFICATION_ID = 15136

        /**
         * Holds the live service. Because onCreate writes it last and onDestroy clears it first,
         * getInstance() is non-null only while setup is complete. Being a StateFlow, it can also
         * be collected to react when the service appears or goes away.
         */
        val serviceFlow: MutableStateFlow<PlayerService?> = MutableStateFlow(null)

        /**
         * Reads serviceFlow, unlike isRunning, which asks EventBus whether the subscriber is
         * registered.
         */
        fun isAlreadyStartedService(): Boolean {
            return getInstance() != null
        }

        fun getInstance(): PlayerService? {
            return serviceFlow.value
        }

        /**
         * バックアップWorkerから通知表示を依頼
         */
        fun notificationFromBackupWorker(context: Context) {
            // Requests are forwarded only to a running service. With no instance the call is
            // logged and dropped, so this path never starts the service.
            if (getInstance() == null) {
                Logger.fbD("<PlayerService>.notificationFromBackupWorker : instance is null. Service has not started.")
                return
            }
            Logger.fbD("<PlayerService>.notificationFromBackupWorker : launchForeground -> PlayerService, action = ACTION_SERVICE_NOTIFICATION")
            // launchForeground gets a log tag and success and failure callbacks. Here both
            // callbacks only log, so a failed delivery is not retried.
            launchForeground(
                context, "<PlayerService>.notificationFromBackupWorker", newIntent(
                    context,
                    "example.agfanplayer.service.ACTION_SERVICE_NOTIFICATION"
                ), {
                    Logger.fbD("<PlayerService>.notificationFromBackupWorker : onSuccess")
                }, {
                    Logger.fbE("<PlayerService>.notificationFromBackupWorker : onFailure", it)
                })
        }

        /**
         * バックアップWorkerから終了を依頼
         */
        fun finishFromBackupWorker(context: Context) {
            if (getInstance() == null) {
                Logger.fbD("<PlayerService>.finishFromBackupWorker : instance is null. Service has not started.")
                return
            }
            Logger.fbD("<PlayerService>.finishFromBackupWorker : launchForeground -> PlayerService, action = ACTION_SERVICE_FINISH")
            // onStartCommand handles ACTION_SERVICE_FINISH by marking the destroy as manual and
            // calling the store's finish, so onDestroy treats the shutdown as expected.
            launchForeground(
                context, "<PlayerService>.finishFromBackupWorker", newIntent(
                    context,
                    "example.agfanplayer.service.ACTION_SERVICE_FINISH"
                ), {
                    Logger.fbD("<PlayerService>.finishFromBackupWorker : onSuccess")
                }, {
                    Logger.fbE("<PlayerService>.finishFromBackupWorker : onFailure", it)
                })
        }

        /**
         * バックグラウンド再生を依頼
         */
        fun backgroundStartFromActivityOnPause(context: Context) {
            if (getInstance() == null) {
                Logger.fbD("<PlayerService>.backgroundStart : instance is null. Service has not started.")
                return
            }
            Logger.fbD("<PlayerService>.backgroundStart : launchForeground -> PlayerService, action = ACTION_SERVICE_NOTIFICATION")
            // onStartCommand routes ACTION_SERVICE_REQUEST_BACKGROUND to requestBackgroundPlay,
            // which switches to background play whatever the current play state.
            launchForeground(
                context, "<PlayerService>.backgroundStart", newIntent(
                    context,
                    "example.agfanplayer.service.ACTION_SERVICE_REQUEST_BACKGROUND"
                ), {
                    Logger.fbD("<PlayerService>.backgroundStart : onSuccess")
                }, {
                    Logger.fbE("<PlayerService>.backgroundStart : onFailure", it)
                })
        }

        // region service auto destroyer

        @Volatile
        private var isManualDestroy = false

        /**
         * 手動での制御によるサービス終了
         * または想定された終了の場合のみtrue
         */
        fun setManualDestroy(value: Boolean) {
            // Written by the companion helpers, onCreate and onStartCommand, and read in
            // onDestroy. onCreate resets it to false, so each new instance counts as unexpected
            // until some finish path sets it.
            isManualDestroy = value
        }

        fun start(context: Context, abnormalEndService: Int, onFailure: (Throwable) -> Unit = {}) {
            // With an instance already published, the call returns before sending anything.
            // abnormalEndService is then ignored and onFailure is not called.
            if (getInstance() != null) {
                Logger.fbD("<PlayerService>.start : already started service.")
                return
            }
            Logger.fbD("<PlayerService>.start : launchForeground -> PlayerService, action = ACTION_SERVICE_STARTUP")
            val intent = newIntent(context, "example.agfanplayer.service.ACTION_SERVICE_STARTUP")
            // onStartCommand reads this extra with a default of 0. A value of 1 restarts
            // background audio, 2 restarts overlay play, and any other value only starts the
            // service.
            intent.putExtra("example.agfanplayer.service.ARG_ABNORMAL_END_SERVICE", abnormalEndService)
            launchForeground(
                context,
                "<PlayerService>.start",
                intent,
                {
                    Logger.fbD("<PlayerService>.start : onSuccess")
                }, {
                    Logger.fbE("<PlayerService>.start : onFailure", it)
                    // The caller's onFailure runs after the failure is logged; the default does
                    // nothing.
                    onFailure(it)
                })
        }

        fun stop(context: Context): Boolean {
            // Returns what Context.stopService returns, or false when no instance is published.
            val ret = if (getInstance() != null) {
                // Set before stopService so that onDestroy, which the stop leads to, logs the
                // shutdown as expected rather than as an external stop.
                setManualDestroy(true)
                Logger.fbD("<PlayerService>.stop : stopService")
                // The action is left null here because stopService matches the service by
                // component, not by action.
                context.stopService(newIntent(context, null))
            } else {
                Logger.fbD("<PlayerService>.stop : instance is null. Service has not started.")
                false
            }
            return ret
        }

        private fun newIntent(context: Context, action: String?): Intent {
            return Intent(context, PlayerService::class.java).apply {
                // Limits the intent to this app's package; the target class is already set by the
                // constructor.
                setPackage(context.packageName)
                action?.let {
                    this.action = it
                }
            }
        }

        //endregion service auto destroyer

        //サービス起動中であることを示すダミーイベント
        class ActiveServiceEvent

        /**
         * サービスが起動中であるかどうかを取得
         */
        fun isRunning(): Boolean {
            // True only while this service is registered with EventBus, which onCreate does and
            // onDestroy undoes. The empty onActiveServiceEvent subscriber is what gives
            // hasSubscriberForEvent something to find.
            val ret = EventBus.getDefault().hasSubscriberForEvent(ActiveServiceEvent::class.java)
            Logger.d("Service is Running:$ret")
            return ret
        }
    }

    /**
     * Created on first access. In onCreate nothing touches store before super.onCreate() returns.
     */
    private val store: PlayerServiceStore by lazy {
        storeProvider.get(this, PlayerServiceStore::class)
    }

    @Inject
    lateinit var storeProvider: StoreProvider

    @Inject
    lateinit var overlayWindow: OverlayWindow

    @Inject
    lateinit var player: PlayerUseCase

    @Inject
    lateinit var activityManager: ActiveActivityManager

    @Inject
    lateinit var networkConnectionCompat: NetworkConnectionCompat

    // 通知
    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    // 通知
    @Inject
    lateinit var notificationUseCase: PlayerNotificationUseCase

    /**
     * showNotification sets it to true and hideNotification sets it to false. The delayed
     * coroutine in showNotificationInternal reads it on Dispatchers.Default, and volatile makes
     * that cross-thread read see the latest request.
     */
    @Volatile
    private var notificationShowing = false

    /**
     * Mirrors the player's state. It is copied in onCreate, updated by the player's callback and
     * reset to UNINITIALIZED in onDestroy. The stateInformation observer and the hide decisions in
     * forceForeground and safeStartForegroundService depend on it.
     */
    @Volatile
    private var backgroundState: PlayerUseCase.BackgroundState = PlayerUseCase.BackgroundState.UNINITIALIZED

    /**
     * Set to true after startForeground and to false after stopForeground. forceForeground skips
     * promotion when it is true. showNotificationInternal uses it to choose between a plain notify
     * and promoting the service first.
     */
    @Volatile
    private var isForeground: Boolean = false

    /**
     * The last notification built. forceForeground reuses it when it exists and the player is
     * playing.
     */
    private lateinit var notification: Notification

    // onCreate時の強制フォアグランド化に使う通知
    private lateinit var safeDestroyNotification: Notification

    /**
     * Messages for the notification actor. For a hide, remove picks STOP_FOREGROUND_REMOVE over
     * DETACH. For a show, a null entity means content information is still loading.
     */
    sealed class NotifyAction {
        class HideNotification(val remove: Boolean) : NotifyAction()
        class ShowNotification(val entity: ServiceInformationEntity?) :
            NotifyAction()
    }

    /**
     * Assigned by setupScope. showNotification and hideNotification only send to it, so their work
     * runs one message at a time in send order.
     */
    private lateinit var backgroundActor: SendChannel<NotifyAction>

    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        Logger.d("service lifecycle state:${event.targetState}")
    }

    //region ライフサイクル

    override fun onCreate() {
        Logger.d("onCreate")
        // This registration is what isRunning detects.
        EventBus.getDefault().register(this)
        setManualDestroy(false)
        // The actor must exist before any observer or callback below can call showNotification,
        // which does not check that the actor is initialized.
        setupScope()

        lifecycle.addObserver(lifecycleEventObserver)

        super.onCreate()

        Logger.d("<PlayerService>.onCreate : instance store=$store, service=$this")

        store.actionCreator.theme()

        // Built before safeStartForegroundService, which uses it for its startForeground call on
        // devices below S.
        safeDestroyNotification =
            notificationUseCase.getSimpleNotification(R.string.service_message_safe_destroy)

        //通知表示を要求されなかった場合でも強制フォアグランド化
        safeStartForegroundService()

        // For example, with backgroundState BACKGROUND or OVERLAY each new information value is
        // posted as a notification. With UNINITIALIZED or FOREGROUND the value is ignored.
        store.stateInformation.observeLunchWhenCreated(this) { information ->
            // UNINITIALIZED... 何も再生していない
            // FOREGROUND... フォアグランド再生中
            Logger.d("stateInformation, backgroundState=$backgroundState")
            if (backgroundState == PlayerUseCase.BackgroundState.UNINITIALIZED || backgroundState == PlayerUseCase.BackgroundState.FOREGROUND) {
                Logger.d("skip showNotification, backgroundState=$backgroundState")
                return@observeLunchWhenCreated
            }

            // While the overlay is playing, the notification is posted from takeThumbnail's
            // callback using the value that callback receives. Otherwise the information is posted
            // directly.
            if (overlayWindow.isPlayingOverlay) {
                overlayWindow.takeThumbnail(information) {
                    showNotification(it)
                }
            } else {
                showNotification(information)
            }
        }

        // UI側からの終了要求
        store.eventFinish.observeLunchWhenCreated(this) {
            Logger.fbD("<PlayerService>.eventFinish : action=$it")
            // Marked as manual before finish, so the resulting onDestroy is logged as expected.
            setManualDestroy(true)
            store.actionCreator.finish(this)
        }

        // Only true starts a fetch; false is logged and ignored.
        store.eventRequestInformation.observeLunchWhenCreated(this) {
            Logger.d("eventRequestInformation:$it")
            if (it) {
                store.actionCreator.fetchLoadInformation()
            }
        }

        // オフタイマー
        store.eventOffTimerExecuted.observeLunchWhenCreated(this@PlayerService) {
            store.actionCreator.autoOffExecute(this@PlayerService, it)
        }

        // ネットワーク状態の変化を検知
        networkConnectionCompat.status.observeLunchWhenCreated(this) {
            // Each connectivity status goes to networkConnectChange, which may refetch information
            // or restart playback.
            networkConnectChange(it)
        }

        // The wake lock requested here is released in onDestroy.
        store.actionCreator.wakeLockRequest(this)

        player.setBackgroundPlayCallback {
            Logger.fbD("<PlayerService>.setBackgroundPlayCallback : backgroundState=$it")
            // The new state is stored before acting on it, so forceForeground and the store
            // observer see it straight away.
            backgroundState = it
            when (it) {
                PlayerUseCase.BackgroundState.FOREGROUND -> {
                    // Going back to foreground play removes the notification completely and takes
                    // the overlay window down.
                    hideNotification(true)
                    store.actionCreator.removeOverlayView(overlayWindow)
                }
                PlayerUseCase.BackgroundState.OVERLAY -> {
                    startOverlayPlay()
                }
                PlayerUseCase.BackgroundState.BACKGROUND -> {
                    // Android12以上だと API 31: android.app.ForegroundServiceStartNotAllowedException
                    // エラーになる可能性があるため処理分岐する
                    Logger.d("<PlayerService>.setBackgroundPlayCallback : isForeground=$isForeground")
                    // On S and later this branch only records the state. The request-background
                    // and audio-only actions in onStartCommand are the paths in this class that
                    // start background play there.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        Logger.d("<PlayerService>.setBackgroundPlayCallback : less than Build.VERSION_CODES.S")
                        startBackgroundPlay()
                    }
                }
                else -> { // 一旦握り潰し
                }
            }
        }

        // Copies the player's current state so that a change made before the callback was set is
        // not missed.
        backgroundState = player.backgroundState
        // Published last, so companion helpers see an instance only once all observers and the
        // callback are in place.
        serviceFlow.value = this // 公開

        Logger.fbD("<PlayerService>.onCreate")
    }

    override fun onDestroy() {
        Logger.fbD("<PlayerService>.onDestroy")
        // Cleared first, so companion helpers stop sending intents to an instance that is being
        // destroyed.
        serviceFlow.value = null // 破棄

        // Only the logging depends on the flag; the cleanup below runs in both cases.
        if (isManualDestroy) {
            Logger.fbD("<PlayerService>.onDestroy : isManualDestroy = true")
            // 許容するonDestroy
        } else {
            Logger.fbW("<PlayerService>.onDestroy : isManualDestroy = false, Service may have been stopped by an outside party.")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Logger.fbW("<PlayerService>.isBackgroundRestricted : ${isBackgroundRestricted()}")
            }
        }

        lifecycle.removeObserver(lifecycleEventObserver)

        // Guarded so that an error here is only logged and the rest of the teardown still runs.
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            Logger.e(e)
        }

        // Detaches the callback so the player no longer calls into this destroyed instance.
        player.removeBackgroundPlayCallback()
        backgroundState = PlayerUseCase.BackgroundState.UNINITIALIZED

        store.actionCreator.removeOverlayView(overlayWindow)
        store.actionCreator.releaseWakeLock(this)

        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Logger.fbW("<PlayerService>.onLowMemory")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Reads a "foreground" boolean extra; a missing intent or extra gives false.
        val launchedInForeground = intent?.extras?.getBoolean(
            "foreground", false
        ) ?: false
        // Promotion is tried before the action is handled, so on O and later a playing or
        // foreground-launched service becomes foreground first.
        forceForeground(launchedInForeground, "onStartCommand")

        // Every start command builds a new actor, and show and hide requests from then on go to
        // it.
        setupScope()
        Logger.d("onStartCommand")


        // Every branch below ends at START_NOT_STICKY, so the system does not recreate the service
        // after killing it.
        if (intent != null) {
            val action = intent.action
            if (action != null) {
                Logger.fbD("<PlayerService>.onStartCommand : action=$action, backgroundState=$backgroundState")
                when (action) {
                    "example.agfanplayer.service.ACTION_SERVICE_NOTIFICATION" -> {
                        // 通知表示のリクエストの場合、フォアグランドに切り替わった後に通知を消す
                        if (backgroundState == PlayerUseCase.BackgroundState.FOREGROUND) {
                            // 強制フォアグランド対策
                            Logger.fbW("<PlayerService>.onStartCommand : ACTION_SERVICE_NOTIFICATION, safeHideNotification")
                            // When play is already in the foreground, the notification that
                            // promotion just showed is removed again through the actor.
                            lifecycleScope.launch {
                                // 遅延が必須
                                hideNotification(true)
                            }
                        }
                    }
                    "example.agfanplayer.service.ACTION_SERVICE_STARTUP" -> {
                        // A missing extra reads as 0, which takes neither restart branch.
                        val abnormalEndService =
                            intent.getIntExtra("example.agfanplayer.service.ARG_ABNORMAL_END_SERVICE", 0)
                        if (abnormalEndService == 1) {
                            // Both restart kinds log the value returned by App.abendServiceCountUp
                            // inside a NonFatalException.
                            val count = App.abendServiceCountUp()
                            Logger.fbE(
                                "<PlayerService>.onStartCommand : abend -> restart background",
                                NonFatalException("abnormalEndService=ABEND_SERVICE_STATE_RESTART_BACKGROUND, count=$count")
                            )
                            // The player is switched first; startBackgroundPlay then promotes the
                            // service, removes the overlay and starts the information fetch.
                            player.startBackground()
                            startBackgroundPlay()
                        } else if (abnormalEndService == 2) {
                            val count = App.abendServiceCountUp()
                            Logger.fbE(
                                "<PlayerService>.onStartCommand : abend -> restart overlay",
                                NonFatalException("abnormalEndService=ABEND_SERVICE_STATE_RESTART_OVERLAY, count=$count")
                            )
                            // Only the player is told. The overlay window is created in
                            // startOverlayPlay, which runs when the player's callback reports
                            // OVERLAY.
                            player.startOverlay()
                        }
                    }
                    "example.agfanplayer.service.ACTION_SERVICE_FINISH" -> {
                        Logger.w("ACTION_SERVICE_FINISH")
                        setManualDestroy(true)
                        store.actionCreator.finish(this)
                    }
                    "example.agfanplayer.service.ACTION_SERVICE_REQUEST_BACKGROUND" -> {
                        requestBackgroundPlay()
                    }
                    "example.agfanplayer.service.ACTION_PENDING_INTENT_SERVICE_OVERLAY" -> {
                        player.startOverlay()
                    }
                    "example.agfanplayer.service.ACTION_PENDING_INTENT_SERVICE_AUDIO_ONLY" -> {
                        player.startBackground()
                        startBackgroundPlay()
                    }
                    "example.agfanplayer.service.ACTION_PENDING_INTENT_SERVICE_FINISH" -> {
                        setManualDestroy(true)
                        store.actionCreator.finish(this)
                    }
                    else -> {
                        // An unknown action marks the destroy as expected and stops the service at
                        // once.
                        setManualDestroy(true)
                        Logger.fbE(
                            NonFatalException("<PlayerService>.onStartCommand : Start not sticky illegalState action=$action")
                        )
                        stopSelf()
                    }
                }
            } else {
                // intentにactionが設定されていない
                Logger.fbE(NonFatalException("<PlayerService>.onStartCommand : Start not sticky action=null"))
            }
        } else {
            Logger.fbE(NonFatalException("<PlayerService>.onStartCommand : Start not sticky action=null"))
        }
        // 自動再起動はしない
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Only logs; the service is not stopped here.
        Logger.fbW("<PlayerService>.onTaskRemoved : rootIntent=$rootIntent")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Logger.fbW("<PlayerService>.isBackgroundRestricted : ${isBackgroundRestricted()}")
        }
    }

    //endregion

    //region Event

    // サービス起動中の判定用に購読するのみ
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActiveServiceEvent(event: ActiveServiceEvent) {
        // nop
    }
    //endregion

    //region create notification

    private fun setupScope() {
        // With unlimited capacity, trySend fails only after the channel closes, which happens when
        // lifecycleScope cancels the actor's coroutine. show and hide then return false.
        backgroundActor = lifecycleScope.actor(capacity = Channel.UNLIMITED) {
            // Messages are handled one at a time, in send order, on lifecycleScope's dispatcher.
            for (action in channel) {
                when (action) {
                    is NotifyAction.ShowNotification -> {
                        showNotificationInternal(action.entity)
                    }

                    is NotifyAction.HideNotification -> {
                        hideNotificationInternal(action.remove)
                    }
                }
            }
        }
    }

    private fun hideNotification(remove: Boolean): Boolean {
        Logger.d("hideNotification")
        // Cleared before sending, so a showNotificationInternal coroutine still inside its 100 ms
        // delay sees false and skips posting.
        notificationShowing = false
        // Before setupScope has run, nothing is sent and the method returns false.
        return if (::backgroundActor.isInitialized) {
            backgroundActor.trySend(NotifyAction.HideNotification(remove)).isSuccess
        } else {
            false
        }
    }

    private fun hideNotificationInternal(remove: Boolean) {
        // stopForeground is called only when the service was promoted. REMOVE drops the
        // notification, while DETACH leaves it posted but no longer tied to the service.
        if (isForeground) {
            ServiceCompat.stopForeground(
                this,
                if (remove) {
                    ServiceCompat.STOP_FOREGROUND_REMOVE
                } else {
                    ServiceCompat.STOP_FOREGROUND_DETACH
                },
            )
            isForeground = false
            Logger.fbD("<PlayerService>.hideNotificationInternal : stopForeground.")
        }

        // Runs in every case, so after DETACH the notification is also cancelled here.
        notificationManager.cancel(NOTIFICATION_ID)

        Logger.fbD("<PlayerService>.hideNotificationInternal : notify cancel.")
    }

    // ServiceInformationEntityがnullの場合はコンテンツ情報取得中の状態
    internal fun showNotification(information: ServiceInformationEntity?): Boolean {
        // Set before sending, so the matching coroutine's check passes unless a hide is requested
        // in between.
        notificationShowing = true
        return backgroundActor.trySend(NotifyAction.ShowNotification(information)).isSuccess
    }

    private fun showNotificationInternal(information: ServiceInformationEntity?) {
        // Overlay counts as available only with the overlay permission and when
        // AndroidTV.isDirectToTV is false. The result is passed to getNotification.
        val isGrantedOverlay: Boolean =
            OverlayPermission.isGranted(this) && !AndroidTV.isDirectToTV(this)

        Logger.d("instance=$this@PlayerService")
        // The work moves to Dispatchers.Default, so the actor is free at once. For example, a show
        // at 0 ms followed by a hide at 50 ms leaves the flag false at 100 ms, and nothing is
        // posted.
        lifecycleScope.launch(Dispatchers.Default) {
            // notify処理を遅らせる
            delay(100)

            // 待機中に非表示が要求された場合は何もしない
            if (!notificationShowing) return@launch

            try {
                // A null entity gives the simple downloading notification. Otherwise the full one
                // is built from title, personality, text, overlay state, provideType and bitmap.
                // The result is stored in the shared notification field that forceForeground also
                // reads.
                notification = when {
                    // 通知の取得なし
                    information == null -> {
                        Logger.d("ServiceInformationEntity is null")
                        notificationUseCase.getSimpleNotification(
                            titleId = R.string.content_downloading,
                            informationId = R.string.content_downloading,
                            tickerTextId = R.string.content_downloading,
                        )
                    }
                    else -> {
                        Logger.d(
                            "title=${information.title},isPlayingOverlay=${
                                overlayWindow.isPlayingOverlay
                            }, provideType=${
                                overlayWindow.config().provideType
                            }"
                        )
                        notificationUseCase.getNotification(
                            information.title,
                            information.personality,
                            information.text,
                            overlayWindow.isPlayingOverlay,
                            isGrantedOverlay,
                            provideType = overlayWindow.config().provideType,
                            bitmap = information.bitmap
                        )
                    }
                }

                Logger.fbD("<PlayerService>.showNotificationInternal : backgroundState:$backgroundState")

                // When already foreground, the notification is only re-posted, and on Tiramisu and
                // later only with POST_NOTIFICATIONS granted.
                if (isForeground) {
                    if (checkSelfPermission()) {
                        notificationManager.notify(NOTIFICATION_ID, notification)
                    } else {
                        // 通知の許可がない場合、一切の動作スキップ
                        Logger.fbW("<PlayerService>.showNotificationInternal : post notification denied")
                    }
                } else {
                    Logger.fbD("<PlayerService>.showNotificationInternal : launchForeground, isForeground=false")
                    // When not foreground, the service sends itself ACTION_SERVICE_NOTIFICATION
                    // through launchForeground. On success it promotes itself with this
                    // notification; on failure it falls back to a WorkManager request.
                    val intent = Intent(this@PlayerService, PlayerService::class.java).apply {
                        action = "example.agfanplayer.service.ACTION_SERVICE_NOTIFICATION"
                    }
                    launchForeground(this@PlayerService, "<PlayerService>.showNotificationInternal", intent, {
                        // onSuccess
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // From Q, the foreground type is declared as media playback.
                            startForeground(
                                NOTIFICATION_ID,
                                notification,
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                            )
                        } else {
                            startForeground(NOTIFICATION_ID, notification)
                        }

                        Logger.fbD("<PlayerService>.showNotificationInternal : startForeground")
                        isForeground = true
                    }, { throwable: Throwable ->
                        Logger.fbD("<PlayerService>.showNotificationInternal : Error, ${throwable.message}")
                        workerShowNotificationInternal()
                    })
                }
            } catch (e: IllegalArgumentException) {
                Logger.fbE("<PlayerService>.showNotificationInternal : Failed to display notification", e)
            } catch (e: IllegalStateException) {
                // On S and later, ForegroundServiceStartNotAllowedException is a subclass of
                // IllegalStateException. That case gets its own message notification, and any
                // other IllegalStateException is logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException) {
                    showFailedForegroundServiceMessageNotification()
                } else {
                    Logger.fbE("<PlayerService>.showNotificationInternal : Failed to display notification", e)
                }
            } catch (e: RuntimeException) {
                // Caught last because RuntimeException is the supertype of both exceptions above.
                Logger.fbE("<PlayerService>.showNotificationInternal : Failed to display notification", e)
            }
        }
    }

    internal fun workerShowNotificationInternal() {
        // Hands the notification work to the request from PlayerServiceBackgroundWorker.
        // showNotificationInternal uses this when promoting the service fails.
        val request = PlayerServiceBackgroundWorker.notificationPlayerServiceRequest()
        WorkManager
            .getInstance(this)
            .enqueue(request)
    }

    //endregion

    /**
     * 再生ステータスにかかわらず バックグランド再生に切り替える
     */
    private fun requestBackgroundPlay() {
        // The store is told before the instance check, so this call happens even when no instance
        // is published.
        store.actionCreator.requestBackgroundPlay()
        if (getInstance() == null) {
            Logger.fbW("<PlayerService>.requestBackgroundPlay : instance = null")
            return
        } else {
            Logger.fbD("<PlayerService>.requestBackgroundPlay : ok")

            // 通知は初期化状態で表示
            showNotification(null)
            store.actionCreator.removeOverlayView(overlayWindow)

            // The loading notification posted above stays until new information arrives through
            // the store.
            startInformationFetch()
        }
    }

    private fun startBackgroundPlay() {
        if (getInstance() == null) {
            Logger.fbW("<PlayerService>.startBackgroundPlay : instance = null")
            return
        } else {
            Logger.fbD("<PlayerService>.startBackgroundPlay : ok")

            // true forces promotion even when the player is not yet playing; if the service is
            // already foreground nothing happens.
            forceForeground(true, "startBackgroundPlay")

            // Background audio has no overlay, so the window is removed.
            store.actionCreator.removeOverlayView(overlayWindow)

            startInformationFetch()
        }
    }

    private fun startOverlayPlay() {
        if (getInstance() == null) {
            Logger.fbW("<PlayerService>.startOverlayPlay : instance = null")
            return
        } else {
            Logger.fbD("<PlayerService>.startOverlayPlay : ok")

            // Promotes the service before the overlay window is created.
            forceForeground(true, "startOverlayPlay")

            store.actionCreator.createOverlayView(this, overlayWindow)

            startInformationFetch()
        }
    }

    /**
     * 通知欄ライブ情報の更新開始を依頼
     */
    private fun startInformationFetch() {
        Logger.d("startInformationFetch")
        store.actionCreator.fetchLoadInformation()
    }

    // region 再生ステータスによる通知バー設定

    /**
     * フォアグランドサービスとして起動する
     * Android8未満は何もしない
     */
    private fun forceForeground(launchedInForeground: Boolean, callerTag: String) {
        Logger.fbD("<PlayerService>.forceForeground : launchedInForeground = $launchedInForeground, isForeground = $isForeground, callerTag = $callerTag")

        // Below O the method returns at once and the service is never promoted here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // nop
            return
        } else {
            var forceHideNotification = false

            if (isForeground) {
                return // 何もしない
            } else {
                // stopped is true whenever the player reports it is not playing, whatever
                // backgroundState says.
                val stopped = !player.isPlay()
                Logger.d("player backgroundState:${player.backgroundState}")
                Logger.d("stopped=$stopped")

                // 再生しておらず、フォアグランド起動の指定もなければここで終了
                Logger.fbD("<PlayerService>.forceForeground : backgroundState = ${player.backgroundState}, stopped = $stopped")
                // For example, with the player stopped and launchedInForeground false, the method
                // returns without promotion. Stopped but launched in foreground, it promotes and
                // then hides the notification.
                if (stopped && !launchedInForeground) return

                // The old notification is reused only while playing. Otherwise it is the
                // downloading one when online, or the no-internet one when offline, in which case
                // the information fetch is also cancelled.
                notification = if (::notification.isInitialized && !stopped) { // 前の通知を使いまわす
                    notification
                } else if (isConnectedNetwork()) {
                    Logger.d("forceForeground notify")
                    notificationUseCase.getSimpleNotification(
                        titleId = R.string.content_downloading,
                        informationId = R.string.content_downloading,
                        tickerTextId = R.string.content_downloading,
                    )
                } else {
                    store.actionCreator.cancelInformationFetch()
                    notificationUseCase.getSimpleNotification(
                        titleId = R.string.service_message_no_internet,
                        informationId = R.string.service_message_no_internet,
                        tickerTextId = R.string.service_message_no_internet,
                    )
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // On S and later, startForeground can throw
                        // ForegroundServiceStartNotAllowedException; that case shows the message
                        // notification instead of the error propagating.
                        try {
                            startForeground(
                                NOTIFICATION_ID,
                                notification,
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                            )
                        } catch (e: IllegalStateException) {
                            if (e is ForegroundServiceStartNotAllowedException) {
                                showFailedForegroundServiceMessageNotification()
                            } else {
                                Logger.fbE("<PlayerService>.forceForeground : startForeground error", e)
                            }
                        } catch (e: Exception) {
                            Logger.fbE("<PlayerService>.forceForeground : startForeground error", e)
                        }
                    } else {
                        // On Q and R the call is not wrapped, so an exception propagates to the
                        // caller.
                        startForeground(
                            NOTIFICATION_ID,
                            notification,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                        )
                    }
                } else {
                    startForeground(NOTIFICATION_ID, notification)
                }

                isForeground = true

                // For example, playing with BACKGROUND gives false and the notification stays.
                // Playing with FOREGROUND gives true, so the service promotes first and removes
                // the notification afterwards instead of skipping startForeground.
                forceHideNotification =
                    (stopped || backgroundState == PlayerUseCase.BackgroundState.UNINITIALIZED || backgroundState == PlayerUseCase.BackgroundState.FOREGROUND)
            }
            Logger.fbD("<PlayerService>.forceForeground : forceHideNotification=$forceHideNotification")
            if (forceHideNotification) {
                // 強制フォアグランド対策
                // フォアグランド後に非表示にする場合のみ対策
                lifecycleScope.launch {
                    // 遅延が必須
                    hideNotification(true)
                }
            }
        }
    }

    /**
     * onCreate時に強制的にフォアグランド化する
     * Android S以降は何もしない
     */
    private fun safeStartForegroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Logger.d("<PlayerService>.safeStartForegroundService : Nothing to do. Android S or later.")
            return
        }
        // Any exception from the promotion is logged, and onCreate continues.
        try {
            if (isForeground) {
                Logger.fbD("<PlayerService>.safeStartForegroundService : isForeground=true, skip")
            } else {
                Logger.fbD("<PlayerService>.safeStartForegroundService : safe startForeground.")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(
                        NOTIFICATION_ID,
                        safeDestroyNotification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK,
                    )
                } else {
                    startForeground(NOTIFICATION_ID, safeDestroyNotification)
                }
                // Marking the service foreground here makes a later forceForeground return early.
                isForeground = true

                // Same rule as in forceForeground, but it reads player.isPlay() directly: not
                // playing, UNINITIALIZED or FOREGROUND each cause the hide.
                val forceHideNotification =
                    (!(player.isPlay()) || backgroundState == PlayerUseCase.BackgroundState.UNINITIALIZED || backgroundState == PlayerUseCase.BackgroundState.FOREGROUND)

                Logger.fbD("<PlayerService>.safeStartForegroundService : forceHideNotification=$forceHideNotification")
                if (forceHideNotification) {
                    // 強制フォアグランド対策
                    // フォアグランド後に非表示にする場合のみ対策
                    lifecycleScope.launch {
                        // 遅延が必須
                        hideNotification(true)
                    }
                }
                Logger.fbD("<PlayerService>.safeStartForegroundService : startForeground done.")
            }
        } catch (e: Exception) {
            Logger.fbE("<PlayerService>.safeStartForegroundService : failure", e)
        }
    }

    // endregion

    //region connection

    private fun isConnectedNetwork(): Boolean {
        return networkConnectionCompat.isConnected()
    }

    private fun networkConnectChange(status: ConnectivityStatus) {
        Logger.d("<PlayerService>.networkConnectChange : $status")
        // For example, when a disconnected network reconnects while the service is foreground,
        // information is fetched again. Playback also restarts unless the player is RETRYING, in
        // which case only the fetch happens.
        if (status.isChanged) {
            // The fetch is requested only while promoted, whether the change is a connect or a
            // disconnect.
            if (isForeground) {
                Logger.fbD("<PlayerService>.networkConnectChange : fetchLoadInformation.")
                store.actionCreator.fetchLoadInformation()
            }

            if (status.isEnabled) {
                Logger.fbD("<PlayerService>.networkConnectChange : network connected.")

                if (status.isReconnected) {
                    // ネットワーク再接続される。
                    Logger.fbD("<PlayerService>.networkConnectChange : network reconnected. isRetryState=${player.isRetryState}")
                    // restart is not issued while the player reports RETRYING.
                    if (player.isRetryState != PlayerUseCase.RetryState.RETRYING) {
                        Logger.fbD("<PlayerService>.networkConnectChange : restart.")
                        store.actionCreator.restart()
                    }
                }

            } else {
                Logger.fbD("<PlayerService>.networkConnectChange : network disconnected.")
            }
        } else {
            Logger.d("<PlayerService>.networkConnectChange : no change")
        }

        if (status.isLost) {
            // network lost
            // nop
        }
    }

    /**
     * 通知許可されているかどうかをチェック
     */
    private fun checkSelfPermission(): Boolean {
        // Below Tiramisu there is no runtime permission for posting notifications, so the check
        // passes.
        val registered = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
        return registered
    }

    private fun showFailedForegroundServiceMessageNotification() {
        // Shares NOTIFICATION_ID, so this message replaces the player notification.
        val notification =
            notificationUseCase.foregroundServiceStartNotAllowedExceptionNotification()
        // The message is posted only with permission, but the non-fatal below is logged either
        // way.
        if (checkSelfPermission()) {
            notificationManager.notify(NOTIFICATION_ID, notification)
        }
        val nonFatal =
            NonFatalException("ForegroundServiceStartNotAllowedException")
        Logger.fbE("<PlayerService>.showFailedForegroundServiceMessageNotification : show error message", nonFatal)
    }

    // endregion
}
