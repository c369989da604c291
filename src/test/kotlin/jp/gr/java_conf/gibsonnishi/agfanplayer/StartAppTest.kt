/*
 * Drives the app's start from the launcher through StartApp, which follows each activity that the
 * last one starts until one starts none, and checks where the start stops. Each test starts from
 * the stored initializedActivation flag. When a test leaves it unset, the launch stops at the
 * terms screen, and agreeing sets the flag. When the flag is set and there is no network,
 * BootActivity stays with a snackbar. Declining leaves the flag false and closes the terms screen.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer

import android.Manifest
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.BootActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start, as the launcher starts it. README's start command runs the first test alone:
 * it prints the first screen that waits for the user and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    /**
     * Read through RuntimeEnvironment on each access, so it gives the App that Robolectric created
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun grantNotifications() {
        // Granted before any launch, so the app's start already sees POST_NOTIFICATIONS as held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun firstStartShowsTheTerms() {
        // launch returns the last activity started, once 3 s pass with no further start.
        val screen = StartApp.launch()
        println(StartApp.describe(screen))
        // The path is relative to the working directory, and screenshot creates the missing parent
        // directories.
        println("screenshot: " + StartApp.screenshot(screen, File("target/start-screen.png")))
        assertTrue(screen is TermsOfUseActivity)
    }

    @Test
    fun readingTheTermsToTheEndAndAgreeingBootsOn() {
        val terms = StartApp.launch()
        val agree = terms.findViewById<Button>(R.id.agreementButton)
        // The button starts disabled; scrolling far past any content height (100000 px) and
        // settling for 500 ms must enable it.
        assertFalse(agree.isEnabled)
        terms.findViewById<View>(R.id.webView).scrollTo(0, 100000)
        StartApp.settle()
        assertTrue(agree.isEnabled)

        agree.performClick()
        // The intent the terms screen starts after the click, or null after 3 s; the !! makes a
        // missing start fail here.
        val boot = StartApp.nextStarted(terms)!!
        assertEquals(BootActivity::class.java.name, boot.component!!.className)
        // Agreeing must have stored the flag, and follow(boot) depends on that to get past the
        // terms screen.
        assertTrue(runBlocking { app.appStateRepository.initializedActivation.first() })
        // A start once the terms are agreed goes on to the main screen.
        assertTrue(StartApp.follow(boot) is MainVideoActivity)
    }

    @Test
    fun decliningTheTermsCloses() {
        val terms = StartApp.launch()
        terms.findViewById<Button>(R.id.declineButton).performClick()
        // Declining must start nothing within 3 s and finish the terms screen.
        assertNull(StartApp.nextStarted(terms))
        assertTrue(terms.isFinishing)
        assertFalse(runBlocking { app.appStateRepository.initializedActivation.first() })
    }

    @Test
    fun anOfflineStartSaysSoAndGoesNoFurther() {
        // The flag is set first, so the launch does not stop at the terms screen.
        runBlocking { app.appStateRepository.updateInitialActivation(true) }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Both the default network and the active NetworkInfo are cleared, so either way of asking
        // reports no connection.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val boot = StartApp.launch()
        assertTrue(boot is BootActivity)
        // Material's id of the snackbar message view, found in the shown snackbar through the
        // activity.
        val message = boot.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(app.getString(R.string.dialog_no_internet), message.text.toString())
    }
}
