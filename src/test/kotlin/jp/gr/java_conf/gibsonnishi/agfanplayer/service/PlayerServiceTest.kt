package jp.gr.java_conf.gibsonnishi.agfanplayer.service

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.StartApp
import jp.gr.java_conf.gibsonnishi.agfanplayer.Station
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.BootActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.android.controller.ActivityController
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.TimerWork
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowAutoCloseActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActivity
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * Leaving the main screen hands the stream to PlayerService, whose notification (id 15136) shows
 * what is on air; its buttons are sent to the service as the notification would send them.
 */
// In StartAppTest's sandbox: each sandbox's Station points station.host at its own server when
// first used, and the tests of the data layer expect theirs.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerServiceTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private lateinit var service: ServiceController<PlayerService>
    private lateinit var main: ActivityController<MainVideoActivity>
    private var stationHost: String? = null

    @Before
    fun leaveTheMainScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { app.appStateRepository.updateInitialActivation(true) }
        Station.server
        // The overlay button is offered only where drawing over other apps is allowed.
        ShadowSettings.setCanDrawOverlays(true)
        // A stand-in whose programme is on air at any hour, so there is always a now-on-air text.
        stationHost = System.setProperty("station.host", "127.0.0.1:${Station.allDay.port()}")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app.packageName, BootActivity::class.java.name)
        // What the libraries' start-up provider does on a device, as StartApp does.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val boot = Robolectric.buildActivity(BootActivity::class.java, launcher).setup()
        main = Robolectric.buildActivity(MainVideoActivity::class.java, StartApp.nextStarted(boot.get())!!)
        boot.pause().stop().destroy() // noHistory
        main.setup()
        StartApp.settle(1000)
        main.pause().stop()
        // From Android 12 the start goes through PlayerServiceBackgroundWorker.
        service = Robolectric.buildService(PlayerService::class.java, startedService("ACTION_SERVICE_STARTUP")).create().startCommand(0, 1)
        // What the worker asks once the player plays (the host has no decoder, so the app's player
        // does not reach playing): play in the background.
        command("example.agfanplayer.service.ACTION_SERVICE_REQUEST_BACKGROUND")
    }

    @After
    fun backToTheStation() {
        if (PlayerService.getInstance() != null) service.destroy()
        // As it was: another sandbox's Station may own it.
        System.setProperty("station.host", stationHost)
    }

    private fun startedService(action: String): Intent {
        val until = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < until) {
            StartApp.settle(50)
            shadowOf(app).nextStartedService?.let { if (it.action!!.endsWith(action)) return it }
        }
        throw AssertionError("no $action")
    }

    private fun command(action: String) {
        service.withIntent(Intent(app, PlayerService::class.java).setAction(action)).startCommand(0, 2)
    }

    /** The texts of the notification's small view. */
    private fun shownTexts(): List<String> {
        val notification = notifications.getNotification(15136) ?: return emptyList()
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(notification.contentView.apply(app, FrameLayout(app)))
        return texts
    }

    private fun settleUntil(what: () -> Boolean) = TimerWork.settleUntil(what)

    @Test
    fun theServicePlaysInTheForegroundShowingWhatIsOnAir() {
        settleUntil { "終日テスト番組" in shownTexts() }
        assertTrue(shownTexts().toString(), "終日テスト番組" in shownTexts())
        assertEquals(15136, shadowOf(service.get()).lastForegroundNotificationId)
        assertEquals(PlayerUseCase.BackgroundState.BACKGROUND, service.get().player.backgroundState)
    }

    @Test
    fun belowAndroid12LeavingTheMainScreenStartsTheServiceItself() {
        service.destroy()
        main.start().resume()
        StartApp.settle(300)
        val requests = { WorkManager.getInstance(app).getWorkInfosByTag("PLAYER_BACKUP_WORKER_TAG").get().size }
        val before = requests()
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        try {
            main.pause().stop()
            // The start request reaches the service with no worker between.
            startedService("ACTION_SERVICE_STARTUP")
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
        assertEquals(before, requests())
    }

    /** The intent of the notification's button: a PendingIntent that the notification made, with this action. */
    private fun button(requestCode: Int, action: String): Intent? {
        val intent = Intent(app, PlayerService::class.java).setPackage(app.packageName).setAction("example.agfanplayer.service.$action")
        val pending = PendingIntent.getService(app, requestCode, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        return pending?.let { shadowOf(it).savedIntent }
    }

    @Test
    fun eachNotificationButtonDoesItsOwnAction() {
        settleUntil { "終日テスト番組" in shownTexts() }
        val overlay = button(102, "ACTION_PENDING_INTENT_SERVICE_OVERLAY")!!
        service.withIntent(overlay).startCommand(0, 3)
        settleUntil { service.get().overlayWindow.isPlayingOverlay }
        assertEquals(PlayerUseCase.BackgroundState.OVERLAY, service.get().player.backgroundState)
        assertTrue(service.get().overlayWindow.isPlayingOverlay)

        // While the overlay plays, the notification offers audio only instead (the host's player
        // makes no overlay thumbnail, so that notification isn't redrawn here: the intent is sent as built).
        command("example.agfanplayer.service.ACTION_PENDING_INTENT_SERVICE_AUDIO_ONLY")
        settleUntil { !service.get().overlayWindow.isPlayingOverlay }
        assertEquals(PlayerUseCase.BackgroundState.BACKGROUND, service.get().player.backgroundState)
        assertFalse(service.get().overlayWindow.isPlayingOverlay)

        service.withIntent(button(100, "ACTION_PENDING_INTENT_SERVICE_FINISH")!!).startCommand(0, 5)
        settleUntil { shadowOf(service.get()).isStoppedBySelf }
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun theOverlayShowsThePlayerAndOpensTheMainScreen() {
        settleUntil { "終日テスト番組" in shownTexts() }
        service.withIntent(button(102, "ACTION_PENDING_INTENT_SERVICE_OVERLAY")!!).startCommand(0, 3)
        val overlay = service.get().overlayWindow
        settleUntil { overlay.playerView()?.player != null }
        val playerView = overlay.playerView()!!
        assertNotNull(playerView.player)
        while (shadowOf(app).nextStartedActivity != null) Unit
        playerView.rootView.findViewById<View>(R.id.buttonShowActivity).performClick()
        var opened: Intent? = null
        settleUntil { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        assertEquals(MainVideoActivity::class.java.name, opened?.component?.className)
        assertNull(overlay.playerView())
    }

    /** Sets the timer on the main screen, then leaves it again for the service to play on. */
    private fun setTimerAndLeave(notify: Boolean) {
        main.start().resume()
        TimerWork.clear(app)
        TimerWork.setFromDialog(main.get(), "1", notify)
        TimerWork.settleUntil { TimerWork.pending(app).isNotEmpty() }
        main.pause().stop()
    }

    @Test
    fun whenTheTimerRunsInTheBackgroundTheServiceStops() {
        setTimerAndLeave(notify = false)
        TimerWork.runNow(app)
        settleUntil { shadowOf(service.get()).isStoppedBySelf }
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun whenTheTimerRunsOverAnotherScreenTheCountdownScreenOpens() {
        setTimerAndLeave(notify = true)
        val timetable = Robolectric.buildActivity(ProgramActivity::class.java).setup()
        StartApp.settle(300)
        while (shadowOf(app).nextStartedActivity != null) Unit
        TimerWork.runNow(app)
        var opened: Intent? = null
        TimerWork.settleUntil { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        assertEquals(NonWindowAutoCloseActivity::class.java.name, opened?.component?.className)
        assertTrue(PlayerService.getInstance() != null)
        timetable.pause()
    }
}
