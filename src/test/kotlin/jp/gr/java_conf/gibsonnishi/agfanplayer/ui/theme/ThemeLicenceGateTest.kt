/*
 * Starts the app unlicensed, with notifications granted and the initial activation stored, and
 * checks that themes stay behind the licence. A theme type chosen before launch reads back as the
 * default yellow style, and the theme menu item opens the startup information dialog instead of an
 * activity. That dialog carries a single page, the donation asset.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme

import android.Manifest
import androidx.fragment.app.DialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.StartApp
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.WebInformationDataItems
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The theme screen is for licensed users; the app runs unlicensed, so it stays behind the gate. */
@RunWith(RobolectricTestRunner::class)
// The sandbox of StartAppTest, so the station stand-in that station.host names is this sandbox's one.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeLicenceGateTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun agreedAndGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Stores the initial activation before launch, so StartApp.launch reaches
        // MainVideoActivity.
        runBlocking { app.appStateRepository.updateInitialActivation(true) }
    }

    @Test
    fun anUnlicensedBootResetsAChosenThemeToTheDefault() {
        // The style the test expects getSelectedTheme to return once launch has reset the choice.
        val yellow = R.style.AgfanTheme_Yellow_NoActionBar
        // Stores a different theme type before launch, so a matching result shows that launch
        // replaced it.
        runBlocking { app.themeRepository.updateThemeType(2) }
        StartApp.launch()
        assertEquals(yellow, runBlocking { app.themeRepository.getSelectedTheme() })
    }

    @Test
    fun choosingTheThemeShowsTheDonateInformationInstead() {
        val main = StartApp.launch() as MainVideoActivity
        val tag = "StartupInformationDialogFragment"
        (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dismissNow()

        // The dialog shown on first start was dismissed first. The lookup by the same tag after
        // the click can then only find a dialog the menu opened.
        shadowOf(main).clickMenuItem(R.id.action_theme)
        StartApp.settle()

        assertNull(shadowOf(main).nextStartedActivity)
        val shown = main.supportFragmentManager.findFragmentByTag(tag)!!
        @Suppress("DEPRECATION")
        val pages = shown.requireArguments().getParcelable<WebInformationDataItems>("entity.key")!!.items
        // The list must hold only the donation asset page, with no other pages.
        assertEquals(listOf("file:///android_asset/donation.html"), pages.map { it.url })
    }
}
