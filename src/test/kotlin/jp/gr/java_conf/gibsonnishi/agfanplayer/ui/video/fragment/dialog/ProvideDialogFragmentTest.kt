/*
 * Checks the stream-quality dialog opened from the main screen's menu. With the app launched as
 * already activated, the low radio is checked at first. Choosing high and confirming stores 2 in
 * settingsRepository and closes the dialog, and opening the dialog again shows high checked.
 * openQuality clicks the menu item through the activity's shadow, lets the looper settle, and
 * finds the dialog by its tag.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog

import android.Manifest
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.StartApp
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The stream quality radios of the main screen's menu: the choice is stored and shown when the dialog opens again. */
@RunWith(RobolectricTestRunner::class)
// The sandbox of StartAppTest, so the station stand-in that station.host names is this sandbox's one.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProvideDialogFragmentTest {
    /**
     * A getter, so each access reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * The cast fails if no fragment with that tag was added after the click.
     */
    private fun MainVideoActivity.openQuality(): DialogFragment {
        shadowOf(this).clickMenuItem(R.id.action_stream_quality)
        // Lets the looper run so the dialog is added before the tag lookup.
        StartApp.settle()
        return supportFragmentManager.findFragmentByTag("ProvideDialogFragment") as DialogFragment
    }

    @Test
    fun theChosenStreamQualityIsStoredAndShownOnReopening() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { app.appStateRepository.updateInitialActivation(true) }
        val main = StartApp.launch() as MainVideoActivity

        val dialog = main.openQuality().requireDialog()
        // Low is checked while no choice has been stored.
        assertEquals(R.id.radio_low, dialog.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId)
        dialog.findViewById<RadioGroup>(R.id.radioGroup).check(R.id.radio_high)
        dialog.findViewById<View>(R.id.btnPositive).performClick()
        StartApp.settle()

        // Choosing the high radio stores provide type 2.
        assertEquals(2, runBlocking { app.settingsRepository.provideTypeFlow.first() })
        // Confirming also dismisses the dialog.
        assertNull(main.supportFragmentManager.findFragmentByTag("ProvideDialogFragment"))
        // Reopened after the write, so the checked radio reflects the stored choice.
        val again = main.openQuality().requireDialog()
        assertEquals(R.id.radio_high, again.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId)
    }
}
