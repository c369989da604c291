/*
 * Drives the screen that lists stored programme notifications. Entities are put straight into
 * storage with Schedules.store, and the screen is started through StartApp. One test checks what
 * each row shows, and that an edit stores the changed entity and moves its alarm. The other checks
 * that a delete removes both the schedule and its alarm, and that the snackbar's undo brings both
 * back. setUp must run before any activity starts: it selects a station, grants notifications and
 * exact alarms, and syncs WorkManager. The Schedules.waitUntil polls carry each step across the
 * storage and list updates that finish later.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R as MaterialR
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.Schedules
import jp.gr.java_conf.gibsonnishi.agfanplayer.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.text.SimpleDateFormat
import java.util.Locale

/** The list of stored programme notifications: showing, editing, deleting and undoing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramNotificationActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * One hour in milliseconds, used to place programme starts relative to now: 2 * hour is
     * 7,200,000 ms ahead.
     */
    private val hour = 3_600_000L

    /**
     * Holds what Schedules.useStation returned in setUp. tearDown hands it to
     * Schedules.restoreStation, so later tests get the earlier station back.
     */
    private var station: String? = null

    @After
    fun tearDown() = Schedules.restoreStation(station)

    @Before
    fun setUp() {
        station = Schedules.useStation()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Exact alarms are allowed here, so both edit and undo are expected to arm a real alarm
        // rather than send the user elsewhere.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        Schedules.syncWorkManager(app)
    }

    /**
     * Waits for exactly [rows] attached children. A list that settles on a different count never
     * passes and ends in the wait's failure.
     */
    private fun open(rows: Int): Pair<ProgramNotificationActivity, RecyclerView> {
        val activity = StartApp.follow(Intent(app, ProgramNotificationActivity::class.java)) as ProgramNotificationActivity
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        Schedules.waitUntil("the list shows $rows rows") { list.childCount == rows }
        return activity to list
    }

    @Test
    fun theListShowsEachScheduleAndAnEditStoresItAndArmsTheAlarmAgain() {
        // Lands two hours ahead with a five-minute margin and default flags. The next entry is
        // thirty hours ahead, and the test expects the earlier start as row 0.
        val monday = Schedules.store(app, "月曜ワイド", startsIn = 2 * hour, marginMinutes = 5)
        Schedules.store(app, "火曜の朝", startsIn = 30 * hour, marginMinutes = 10, repeat = true, dialog = true)
        val (activity, list) = open(2)
        val first = list.getChildAt(0)
        val texts = Schedules.texts(first)
        // Formats the Monday entry's start in Tokyo time. A row text only has to contain this
        // string, so labels around it do not matter.
        val time = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPANESE).apply { timeZone = Schedules.tokyo }.format(monday.time)
        assertTrue("$texts", texts.contains("月曜ワイド"))
        assertTrue("$texts", texts.any { time in it })
        // The margin line is the app's own format string filled with the minute count as a Long,
        // 5L for this entry.
        assertTrue("$texts", texts.contains(app.getString(R.string.item_notification_ignition_margin, 5L)))
        assertEquals(View.GONE, first.findViewById<View>(R.id.optionRepeat).visibility)
        val second = list.getChildAt(1)
        assertTrue(Schedules.texts(second).contains(app.getString(R.string.item_notification_ignition_margin, 10L)))
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.optionRepeat).visibility)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.optionDialog).visibility)

        // Tapping the row opens the edit fragment. Its register button is enabled only once the
        // fragment is ready, so the wait checks that and not merely that the fragment exists.
        first.performClick()
        var edit: View? = null
        Schedules.waitUntil("the edit opens, ready") {
            edit = activity.supportFragmentManager.findFragmentByTag("NotificationEditFragment")?.view
            edit?.findViewById<Button>(R.id.buttonRegistration)?.isEnabled == true
        }
        edit!!.findViewById<EditText>(R.id.timeEdit).setText("15")
        edit!!.findViewById<CheckBox>(R.id.checkboxRepeat).isChecked = true
        edit!!.findViewById<CheckBox>(R.id.checkboxTone).isChecked = false
        // Runs pending work briefly, so the new margin and checkbox states are taken in before the
        // register tap.
        StartApp.settle(200)
        edit!!.findViewById<Button>(R.id.buttonRegistration).performClick()
        // The expected result changes only margin, repeat and tone: 15 minutes is 900,000 ms. The
        // id and every other field must stay as stored.
        val edited = monday.copy(timeMargin = 15 * 60_000L, repeat = true, tone = false)
        // Compares whole entities, so an edit that also changed any other field fails here, as
        // does one stored as a new first entry.
        Schedules.waitUntil("the edit is stored") { Schedules.stored(app).first() == edited }
        val armed = Schedules.alarms(app).map { it.triggerAtMs }
        // Both trigger times come from clockTime on each entity. The original's must no longer be
        // armed and the edited one's must be, which shows the old alarm was replaced and not
        // merely added to.
        assertTrue("$armed", edited.clockTime() in armed && monday.clockTime() !in armed)
    }

    @Test
    fun deletingRemovesTheScheduleAndItsAlarmAndUndoRestoresBoth() {
        val entity = Schedules.store(app, "月曜ワイド", startsIn = 2 * hour, marginMinutes = 5)
        val (activity, list) = open(1)
        // Deletes through the row's own delete button. Both conditions are polled together,
        // because storage and alarm updates may finish at different moments.
        list.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        Schedules.waitUntil("the schedule and its alarm are gone") { Schedules.stored(app).isEmpty() && Schedules.alarms(app).isEmpty() }
        Schedules.waitUntil("the list is empty") { list.childCount == 0 }

        // Undo is the snackbar's action button, found by Material's own id. The snackbar must
        // still be showing at this point.
        activity.findViewById<Button>(MaterialR.id.snackbar_action).performClick()
        Schedules.waitUntil("the schedule and its alarm are back") { Schedules.stored(app).size == 1 && Schedules.alarms(app).isNotEmpty() }
        // The restored row may get a new id. The check copies the stored id into the original and
        // then requires every other field to match.
        assertEquals(entity.copy(id = Schedules.stored(app).single().id), Schedules.stored(app).single())
        // Exactly one alarm comes back, at the restored entity's clock time.
        assertEquals(listOf(entity.clockTime()), Schedules.alarms(app).map { it.triggerAtMs })
        Schedules.waitUntil("the list shows it again") { list.childCount == 1 }
    }
}
