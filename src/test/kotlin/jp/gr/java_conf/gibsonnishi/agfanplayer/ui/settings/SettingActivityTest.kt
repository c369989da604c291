/*
 * Opens SettingActivity with the plain intent and changes settings by clicking rows, found by
 * title in the fragments' RecyclerViews. The tall screen qualifier gives the lists room, since row
 * searches only laid-out children. Each test reads the settingsRepository flows after its clicks.
 * It then opens a fresh activity and checks that its switches or radios show the stored values.
 * StartApp.settle runs between steps so fragment changes and stored writes finish before the next
 * lookup.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.StartApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings screen as the main screen opens it: each choice is stored and shown again on the next opening. */
@RunWith(RobolectricTestRunner::class)
// The sandbox of StartAppTest, so the station stand-in that station.host names is this sandbox's one.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
class SettingActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * A getter, so each access goes through the current application instance.
     */
    private val settings get() = app.settingsRepository

    @Before
    fun grantNotifications() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Opens the screen with MainVideoActionCreator.showAdvanceSettingActivity's intent. */
    private fun open(): SettingActivity =
        Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java))
            .setup().get().also { StartApp.settle() }

    /**
     * Settles first so that a fragment committed by the last click is attached. Fails if no
     * fragment has the tag or its view lacks the list.
     */
    private fun SettingActivity.list(tag: String): RecyclerView {
        StartApp.settle()
        return supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
    }

    /**
     * Matches the row whose R.id.text equals the resolved string exactly. first throws if no such
     * row is laid out.
     */
    private fun RecyclerView.row(text: Int): View {
        val title = context.getString(text)
        return (0 until childCount).map { getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text)?.text?.toString() == title }
    }

    /**
     * Blocks for the flow's first value, which is the current stored value.
     */
    private fun <T> Flow<T>.now() = runBlocking { first() }

    @Test
    fun eachSwitchIsStoredAndShownOnReopening() {
        // linkedMapOf keeps insertion order, so the rows are clicked in this order and each result
        // stays under its title key.
        val switches = linkedMapOf(
            R.string.setting__overlay_use_previous__title to settings.overlayPreviousFlow,
            R.string.setting__overlay__mute__title to settings.muteFlow,
            R.string.setting__overlay__mute_msg__title to settings.muteMessageFlow,
            R.string.setting__notification__title to settings.notificationFlow,
            R.string.setting__touch_control__title to settings.touchControlFlow,
            R.string.setting__menu__auto_hide__title to settings.enableToolbarAutoHideFlow,
        )
        // Read before any click, so the test holds whatever values storage starts with.
        val before = switches.mapValues { it.value.now() }

        val screen = open()
        for (title in switches.keys) {
            screen.list("TopSettingFragment").row(title).performClick()
            StartApp.settle()
        }
        val stored = switches.mapValues { it.value.now() }
        // Each switch is clicked once, so every stored value must be the negation of its earlier
        // one.
        assertEquals(before.mapValues { !it.value }, stored)

        val reopened = open().list("TopSettingFragment")
        // A new activity reads from storage, so these states come from the repository and not from
        // the first screen's views.
        val shown = switches.mapValues { reopened.row(it.key).findViewById<CompoundButton>(R.id.settingSwitch).isChecked }
        assertEquals(stored, shown)
    }

    @Test
    fun overlaySizeAndBufferRadiosAreStoredAndShownOnReopening() {
        val screen = open()
        // Opens the sub-list from its top-level row. Back returns to the top list before the
        // buffer row is opened.
        screen.list("TopSettingFragment").row(R.string.setting__menu__overlay_size).performClick()
        screen.list("SettingOverlaySizeFragment").row(R.string.setting__menu__overlay_size__middle).performClick()
        StartApp.settle()
        screen.onBackPressedDispatcher.onBackPressed()
        screen.list("TopSettingFragment").row(R.string.setting__menu__buffer__title).performClick()
        screen.list("SettingBufferFragment").row(R.string.setting__menu__buffer__very_long).performClick()
        StartApp.settle()

        // The stored values the test expects for the middle size and the very long buffer.
        assertEquals(1, settings.overlayTypeFlow.now())
        assertEquals(3, settings.bufferNumberFlow.now())

        // Titles of the rows whose radio is checked. The assertions require exactly one.
        fun RecyclerView.checked() = (0 until childCount).map { getChildAt(it) }
            .filter { it.findViewById<CompoundButton>(R.id.settingRadio).isChecked }
            .map { it.findViewById<TextView>(R.id.text).text.toString() }
        val again = open()
        again.list("TopSettingFragment").row(R.string.setting__menu__overlay_size).performClick()
        assertEquals(listOf(app.getString(R.string.setting__menu__overlay_size__middle)), again.list("SettingOverlaySizeFragment").checked())
        again.onBackPressedDispatcher.onBackPressed()
        again.list("TopSettingFragment").row(R.string.setting__menu__buffer__title).performClick()
        assertEquals(listOf(app.getString(R.string.setting__menu__buffer__very_long)), again.list("SettingBufferFragment").checked())
    }
}
