/*
 * Starts MainVideoActivity through MainScreen, as after agreeing to the terms, against the station
 * that Station names. It checks that the live HLS video plays in ExoPlayer, that the information
 * panel renders what is on air and sends links to BrowserActivity, the startup information, the
 * menu and drawer targets, the back-to-finish dialog, the donate gate for theme and screenshot,
 * the switch to the audio-only stream, and the error shown when nothing answers. @Before sets the
 * station.host property and @After restores it. MainScreen.await idles the main looper while real
 * time passes, so the player thread can progress.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import android.view.View
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.RadioGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.StartApp
import jp.gr.java_conf.gibsonnishi.agfanplayer.Schedules.texts
import jp.gr.java_conf.gibsonnishi.agfanplayer.Station
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.SettingActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainScreen.app
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainScreen.await
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainScreen.awaitDialog
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainScreen.dialog
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainScreen.player
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainScreen.playerView
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainScreen.playingUri
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The main screen, reached as the launcher reaches it once the terms are agreed, playing the
 * station stand-in's HLS stream.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainVideoActivityTest {
    /**
     * station.host as it stood before this test. giveTheAddressBack writes it back, and fails on
     * !! if it was unset.
     */
    private var before: String? = null

    /**
     * The app's addresses go to this host's station stand-in; other hosts (another Robolectric
     * sandbox, or the plain JVM) keep their own, so the address they had is given back after.
     */
    @Before
    fun pointAtThisStation() {
        // Referenced only for its side effect; the value is discarded before the host is read.
        Station.server
        before = System.getProperty("station.host")
        System.setProperty("station.host", Station.host.removePrefix("http://"))
    }

    @After
    fun giveTheAddressBack() {
        System.setProperty("station.host", before!!)
    }

    /** Waits for the app's player to be ready (ExoPlayer's STATE_READY) on the stream [uri]. */
    private fun awaitPlaying(main: MainVideoActivity, uri: String) {
        // A lambda, so each poll reads the player's current state.
        val state = { player(main)?.player?.playbackState }
        // The failure message includes the current URI, state and player error, to show why
        // playback never became ready.
        await({ "ready on $uri (now ${playingUri(main)}, state ${state()}, error ${player(main)?.player?.playerError})" }) {
            playingUri(main) == uri && state() == Player.STATE_READY
        }
    }

    /** The first start's startup information closed, as the user closes it. */
    private fun startPastStartupInformation(): MainVideoActivity {
        val main = MainScreen.start()
        // Waits for the dialog to be showing before dismissing it. The next wait makes sure the
        // fragment is gone, because later steps look for a new dialog under the same tag.
        awaitDialog(main, "StartupInformationDialogFragment").dismiss()
        await("startup information closed") { dialog(main, "StartupInformationDialogFragment") == null }
        return main
    }

    /**
     * Clicks the item through the activity's shadow and returns the next started intent, or null
     * if none was started.
     */
    private fun startedBy(main: MainVideoActivity, menuItem: Int) =
        shadowOf(main).run { clickMenuItem(menuItem); StartApp.nextStarted(main) }

    @Test
    fun theMainScreenPlaysTheLiveVideoStream() {
        val main = MainScreen.start()
        // The default quality plays the video stream, so the view must not be audio-only.
        awaitPlaying(main, Station.host + "/iphone/3Gs.m3u8")
        assertFalse(playerView(main).isAudioOnly)
        assertTrue(playerView(main).isPlaying)
    }

    @Test
    fun theInformationPanelShowsWhatIsOnAirAsAPage() {
        // A stand-in whose programme is on air at any hour.
        System.setProperty("station.host", "127.0.0.1:${Station.allDay.port()}")
        val main = MainScreen.start()
        // lastLoadDataWithBaseURL records calls to loadDataWithBaseURL, which shows the panel is
        // filled with HTML built in the app, not loaded by URL.
        val panel = shadowOf(main.findViewById<WebView>(R.id.information))
        await("information loaded") { panel.lastLoadDataWithBaseURL?.data?.contains("終日テスト番組") == true }
        assertEquals("text/html; charset=utf-8", panel.lastLoadDataWithBaseURL.mimeType)

        // A link followed in the panel opens in the app's browser screen.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://example.com/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the WebView does not load the link itself. The app instead starts
        // BrowserActivity with the address in its "url" extra.
        assertTrue(panel.webViewClient.shouldOverrideUrlLoading(main.findViewById(R.id.information), link))
        val browser = StartApp.nextStarted(main)!!
        assertEquals(BrowserActivity::class.java.name, browser.component!!.className)
        assertEquals("https://example.com/", browser.getStringExtra("url"))
    }

    @Test
    fun theFirstStartShowsTheStartupInformation() {
        val main = MainScreen.start()
        val startup = awaitDialog(main, "StartupInformationDialogFragment")
        // Searches every text in the dialog's window for the background-play string.
        assertTrue(texts(startup.dialog!!.window!!.decorView).contains(app.getString(R.string.set_background_play)))
    }

    @Test
    fun theMenuOpensTheTimetableNotificationsSettingsHelpAndAppInfo() {
        val main = startPastStartupInformation()
        // Each call clicks once and takes one started intent, so every assertion matches the click
        // just before it.
        assertEquals(ProgramActivity::class.java.name, startedBy(main, R.id.action_timetable)!!.component!!.className)
        assertEquals(ProgramNotificationActivity::class.java.name, startedBy(main, R.id.action_notification)!!.component!!.className)
        assertEquals(SettingActivity::class.java.name, startedBy(main, R.id.action_settings)!!.component!!.className)
        val help = startedBy(main, R.id.action_help)!!
        assertEquals(BrowserActivity::class.java.name, help.component!!.className)
        assertEquals("https://help.app.example/", help.getStringExtra("url"))
        val info = startedBy(main, R.id.action_app_info)!!
        assertEquals(BrowserActivity::class.java.name, info.component!!.className)
        assertEquals("file:///android_asset/about.html", info.getStringExtra("url"))
        // App info passes both the asset URL and a non-blank "data" extra.
        assertTrue(info.getStringExtra("data")!!.isNotBlank())
    }

    @Test
    fun theDrawerOpensTheTimerDialogAndAppInfo() {
        val main = startPastStartupInformation()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        val list = main.findViewById<RecyclerView>(R.id.drawerList)
        // Reopens the drawer each time without animation, then polls until a laid-out row whose
        // texts contain [text] appears.
        fun drawerItem(text: String): View {
            drawer.openDrawer(GravityCompat.START, false)
            var item: View? = null
            await({ "drawer item $text in ${(0 until list.childCount).map { texts(list.getChildAt(it)) }} visible ${list.isShown}" }) {
                item = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
                item != null
            }
            return item!!
        }

        drawerItem(app.getString(R.string.drawer_item_app_info_base)).performClick()
        val info = StartApp.nextStarted(main)!!
        assertEquals(BrowserActivity::class.java.name, info.component!!.className)
        assertEquals("file:///android_asset/about.html", info.getStringExtra("url"))

        // With no timer set, the timer entry reads so.
        drawerItem(app.getString(R.string.text_notify_timer_clear)).performClick()
        // Only checks that the timer dialog appears.
        awaitDialog(main, "AutoOffTimerSettingDialogFragment")
    }

    @Test
    fun backAsksToFinishAndFinishingEndsTheScreen() {
        val main = startPastStartupInformation()
        main.onBackPressedDispatcher.onBackPressed()
        val ask = awaitDialog(main, "FinishDialogFragment")
        // The negative button closes the dialog, and the screen must keep running.
        ask.dialog!!.findViewById<View>(R.id.btnNegative).performClick()
        await("finish dialog closed") { dialog(main, "FinishDialogFragment") == null }
        assertFalse(main.isFinishing)

        // A second back press must open the dialog again. Its positive button is the one that
        // finishes.
        main.onBackPressedDispatcher.onBackPressed()
        awaitDialog(main, "FinishDialogFragment").dialog!!.findViewById<View>(R.id.btnPositive).performClick()
        await("finishing") { main.isFinishing }
    }

    @Test
    fun unlicensedThemeAndScreenshotShowTheDonateInformationInstead() {
        val main = startPastStartupInformation()
        // Both items open the same donate dialog. Each round dismisses it and waits until it is
        // gone, so the next round finds a newly opened one.
        for (item in listOf(R.id.action_theme, R.id.action_screenshot)) {
            shadowOf(main).clickMenuItem(item)
            val donate = awaitDialog(main, "StartupInformationDialogFragment")
            assertTrue(texts(donate.dialog!!.window!!.decorView).contains(app.getString(R.string.donate_invitation)))
            // No activity started: the donate dialog appeared in place of the screen the item
            // names.
            assertNull(shadowOf(main).nextStartedActivity)
            donate.dismiss()
            await("donate information closed") { dialog(main, "StartupInformationDialogFragment") == null }
        }
    }

    @Test
    fun choosingTheOtherQualityPlaysTheAudioOnlyStream() {
        val main = startPastStartupInformation()
        awaitPlaying(main, Station.host + "/iphone/3Gs.m3u8")
        shadowOf(main).clickMenuItem(R.id.action_stream_quality)
        val provide = awaitDialog(main, "ProvideDialogFragment").dialog!!
        // Checking radio_high and confirming switches to the audio-only stream URI. Provide type 2
        // is then expected in storage.
        provide.findViewById<RadioGroup>(R.id.radioGroup).check(R.id.radio_high)
        provide.findViewById<Button>(R.id.btnPositive).performClick()

        awaitPlaying(main, Station.host + "/iphone/3Gaudios.m3u8")
        assertTrue(playerView(main).isAudioOnly)
        assertEquals(2, runBlocking { app.settingsRepository.provideTypeFlow.first() })
        await("quality dialog closed") { dialog(main, "ProvideDialogFragment") == null }
    }

    @Test
    fun anUnreachableStationShowsTheStreamErrorMessage() {
        // Nothing listens on port 1.
        System.setProperty("station.host", "127.0.0.1:1")
        // Starts as usual, so the only difference from the playing test is the unreachable host.
        val main = MainScreen.start()
        // A refused connection has no HTTP status, so it reads as the stream's unexpected error.
        val message = app.getString(R.string.retrofit_unexpected_video_critical_error)
        // The message is rebuilt on failure so it shows what the player view held at the time.
        await({ "\"$message\" on the player, which shows ${texts(playerView(main))}" }) {
            texts(playerView(main)).contains(message)
        }
    }
}
