/*
 * Acts as the Android Application. It builds the Dagger component and injects its own fields. Its
 * onCreate then sets up logging, crash handling, notification channels, activity tracking and the
 * Mobile Ads SDK. Providers and lazies are resolved only when the accessors and lazy properties
 * used by the older Java classes are first read. Shared state lives here as plain mutable flags,
 * the static current instance set at construction, and an in-memory abend counter that is cleared
 * when the activity stack empties with no PlayerService running.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex

import app.lib.core.common.base.util.ThemeHelper

import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerApplication

import javax.inject.Inject
import javax.inject.Provider

import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.AdMobConfig
import jp.gr.java_conf.gibsonnishi.agfanplayer.application.AppPreferences2
import jp.gr.java_conf.gibsonnishi.agfanplayer.application.AppState
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.RewardRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.TimerRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.DaggerAppComponent
import jp.gr.java_conf.gibsonnishi.agfanplayer.media.PlayerController
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.InformationUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerNotificationUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationExecutor
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationScheduler
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.AndroidTV
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.AnalyticsApplication
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.NotificationChannelManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.exception.AbsorbUncaughtExceptionHandler
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.HasWorkerInjector
import jp.gr.java_conf.gibsonnishi.logger.Logger
import jp.gr.java_conf.gibsonnishi.logger.output.Output

import lib.app.core.common.base.network.NetworkMonitor
import lib.player.app.core.common.util.ScreenState

import okhttp3.OkHttpClient

class App : DaggerApplication(), HasWorkerInjector {

    /**
     * Returned by workerInjector() so workers can be injected through HasWorkerInjector.
     */
    @Inject
    internal lateinit var workerInjector: DispatchingAndroidInjector<Any>

    /**
     * These five repositories are handed to the log Output in initLogger.
     */
    @Inject
    internal lateinit var appStateRepository: AppStateRepository

    @Inject
    internal lateinit var settingsRepository: SettingsRepository

    @Inject
    internal lateinit var themeRepository: ThemeRepository

    @Inject
    internal lateinit var timerRepository: TimerRepository

    @Inject
    internal lateinit var rewardRepository: RewardRepository

    @Inject
    internal lateinit var activeActivityManager: ActiveActivityManager

    @Inject
    lateinit var okHttpClient: OkHttpClient

    /** The app graph's timers, network state, player and now-on-air fetcher for the older Java classes, made on first use. */
    @Inject
    internal lateinit var autoOffTimerScheduler: Provider<AutoOffTimerScheduler>

    @Inject
    internal lateinit var programNotificationScheduler: Provider<ProgramNotificationScheduler>

    @Inject
    internal lateinit var networkConnectionCompat: Provider<NetworkConnectionCompat>

    /**
     * dagger.Lazy builds PlayerUseCase on the first get() and hands back that same instance
     * afterwards, so getPlayerUseCase and playerController share one.
     */
    @Inject
    internal lateinit var playerUseCaseLazy: dagger.Lazy<PlayerUseCase>

    @Inject
    internal lateinit var informationUseCaseLazy: dagger.Lazy<InformationUseCase>

    /**
     * DaggerApplication calls this during its onCreate. The component is built around this
     * instance and injects the fields above before it is returned, so they are readable once
     * super.onCreate() has returned.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        val component = DaggerAppComponent.builder().application(this).build()
        component.inject(this)
        return component
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs multidex support on the attached base context, which exists only after
        // super.attachBaseContext.
        MultiDex.install(this)
    }

    override fun onCreate() {
        // Must come first, because field injection happens inside DaggerApplication.onCreate and
        // initLogger below reads the injected repositories.
        super.onCreate()


        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        initLogger()

        /*-- Logger初期化後に --*/

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 and above the existing default handler is wrapped in
            // AbsorbUncaughtExceptionHandler. If none is set, the ?.let yields null and the
            // default handler stays null.
            Thread.setDefaultUncaughtExceptionHandler(
                    Thread.getDefaultUncaughtExceptionHandler()?.let {
                        AbsorbUncaughtExceptionHandler(it)
                    }
            )
        }

        Logger.w("BuildConfig.BUILD_TYPE:${BuildConfig.BUILD_TYPE}, DEBUG=${BuildConfig.DEBUG}")

        // Crash collection is off for debug builds and on for all others.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!BuildConfig.DEBUG)

        // Notification channels exist only from API 26, so the player channel and the program
        // sound channel are created only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelManager.create(this, PlayerNotificationUseCase.getNotificationChannel(this))
            NotificationChannelManager.create(this, ProgramNotificationExecutor.getNotificationSoundChannel(this))
        }

        // ActiveActivityManager receives the activity lifecycle callbacks that let it answer the
        // resumed-activity lookup in isActivityRunning.
        registerActivityLifecycleCallbacks(activeActivityManager)

        activeActivityManager.setStackEmptyListener {
            // When the last activity goes and PlayerService is not running, the abend counter is
            // reset to zero; a running service keeps the count.
            if (!PlayerService.isAlreadyStartedService()) {
                Logger.d("stack empty and not run service.")
                abendServiceCountClear()
            } else {
                Logger.d("stack empty, run service.")
            }
        }

        Logger.fbD("<App>.onCreate : isDirectToTV=${AndroidTV.isDirectToTV(this)}")

        // The request configuration is set before the SDK is initialised; the completion callback
        // passed next does nothing.
        AdMobConfig.setRequestConfiguration(this)

        MobileAds.initialize(this) {}
    }

    /** The older Java classes' settings and state. */
    fun getPreferences() = AppPreferences2(this)

    fun getSettings() = getPreferences()

    /**
     * Built once on first read from its own AppPreferences2, while getPreferences makes a new one
     * on each call.
     */
    val appState by lazy { AppState(getPreferences()) }

    /** Whether showing the overlay failed for want of its permission; this version never sets it. */
    var isOverlayPermissionFailed = false

    /** Whether the older main screen's window is attached. */
    var isWindowAttached = false

    /** Whether the older main screen has offered this session's app update. */
    var isUpdateChecked = false

    /** Starts the app again from its launch activity, in a new task. */
    fun restart() {
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Resolves the provider on every call; whether the same object comes back depends on the
     * binding's scope.
     */
    fun getNetworkState(): NetworkConnectionCompat = networkConnectionCompat.get()

    /**
     * Created on first read around the lazily resolved PlayerUseCase. resetPlayback and
     * releaseResources therefore create the player use case if nothing has touched it before.
     */
    val playerController by lazy { PlayerController(playerUseCaseLazy.get()) }

    /** The Kotlin player the older main screen binds its ExoPlayerView to. */
    fun getPlayerUseCase(): PlayerUseCase = playerUseCaseLazy.get()

    val networkMonitor by lazy { NetworkMonitor(networkConnectionCompat.get()) }

    fun getInformationUseCase(): InformationUseCase = informationUseCaseLazy.get()

    /** Whether the older MediaPlayerService runs; it clears this when it stops. */
    var isServiceRunning = false

    /** The older main screen's screen mode, when it has posted one. */
    var screenState: ScreenState? = null

    /** The older overlay's theme: the colour theme of the older Java screens (ThemeHelper). */
    fun getOverlayTheme(): Resources.Theme = resources.newTheme().apply { applyStyle(ThemeHelper.getTheme(this@App), true) }

    /** Stops the player (the older overlay without its permission). */
    fun resetPlayback() = playerController.stop()

    fun releaseResources() = playerController.release()

    /** True when the activity of that class name is resumed (the older ActivityChecker). */
    fun isActivityRunning(className: String) = activeActivityManager.findResumedActivity(className.removePrefix("$packageName."))

    init {
        // Runs during construction, before attachBaseContext and onCreate, so current is set as
        // soon as the process creates the application.
        current = this
    }

    /**
     * テーマ更新
     */
    fun updateTheme(resId: Int) {
        setTheme(resId)
    }

    /**
     * ワーカー用のインジェクターを返します
     */
    override fun workerInjector(): AndroidInjector<Any> = workerInjector

    /**
     * ロガーの初期化を行います。
     */
    private fun initLogger() {
        // The logger uses the AGFPL tag and the debug flag. Forced Firebase log lines go to the
        // Crashlytics log with their level, and reported throwables go to logException.
        Logger.initialize(
                "AGFPL",
                BuildConfig.DEBUG
        ).setFirebaseLogListener({ value, level ->
            AnalyticsApplication.crashlyticsLog(level, "ForceLog", value)
        }
        ) { t ->
            AnalyticsApplication.logException(t)
        }

        // The Output is given the five injected preference repositories, which is why this runs
        // only after injection.
        Logger.output(
                Output(
                        this,
                        BuildConfig.DEBUG,
                        BuildConfig.DEBUG
                )
                        .addPreferenceDataStore(appStateRepository)
                        .addPreferenceDataStore(settingsRepository)
                        .addPreferenceDataStore(themeRepository)
                        .addPreferenceDataStore(timerRepository)
                        .addPreferenceDataStore(rewardRepository)
        )
    }

    companion object {

        private var abendServiceCount = 0

        /**
         * The prefix increment returns the new value: from 0 the first call returns 1. The count
         * lives only in memory and starts at zero in each process.
         */
        fun abendServiceCountUp() = ++abendServiceCount

        fun abendServiceCountClear() {
            abendServiceCount = 0
        }

        /**
         * Casts the application context, so any context of this process reaches the same App; a
         * context whose application is another class throws ClassCastException.
         */
        fun app(context: Context): App {
            return context.applicationContext as App
        }

        /** The older Java classes' name for [app]. */
        @JvmStatic
        fun get(context: Context) = app(context)

        @JvmStatic
        fun getInstance(context: Context) = app(context)

        /** The application, for the older Java helpers that are given no context. */
        @JvmStatic
        lateinit var current: App
            private set
    }
}
