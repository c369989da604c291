/*
 * Drives the auto-off timer through the launched main screen. Each test grants notifications,
 * stores the app as already activated, clears leftover timer work and opens MainVideoActivity. It
 * then sets the timer through the setting dialog with TimerWork.setFromDialog and checks the two
 * places the timer lands: the pending unique work and the end time stored in timerRepository. The
 * programme-end tests point station.host at another local server only while setting, and restore
 * it in finally. The last two tests call the worker's doWork directly and watch the activity
 * finish, with or without the countdown dialog.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff

import android.Manifest
import android.widget.Button
import androidx.work.WorkInfo
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.Schedules
import jp.gr.java_conf.gibsonnishi.agfanplayer.StartApp
import jp.gr.java_conf.gibsonnishi.agfanplayer.Station
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.AppModule
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.AutoCloseDialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.time.ZoneId
import java.time.ZonedDateTime

/** The auto-off timer, set and cancelled from its dialogs on the main screen, and its work when it runs. */
// In StartAppTest's sandbox: each sandbox's Station points station.host at its own server when
// first used, and the tests of the data layer expect theirs.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoOffTimerTest {
    /**
     * A getter, so each access reads the application of the running test's environment.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Set before every test; the cast in openTheMainScreen fails if StartApp.launch returns
     * another activity.
     */
    private lateinit var main: MainVideoActivity

    @Before
    fun openTheMainScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // runBlocking waits for the flag to be written before the launch below.
        runBlocking { app.appStateRepository.updateInitialActivation(true) }
        // Without this, pending() could list an earlier test's work and the single() checks below
        // would fail.
        TimerWork.clear(app)
        main = StartApp.launch() as MainVideoActivity
    }

    /**
     * Only unfinished entries count, so cancelled or completed work reads as none.
     */
    private fun timerWork(): List<WorkInfo> = TimerWork.pending(app)
    /**
     * The stored end in epoch milliseconds, read once from the flow; 0 means no timer is set, as
     * the cancel and refusal tests expect.
     */
    private fun storedEnd() = runBlocking { app.timerRepository.autoOffTimeFlow.first() }

    /**
     * notify defaults to false, so only the countdown test turns the notice on.
     */
    private fun setTimer(minutes: String?, notify: Boolean = false) = TimerWork.setFromDialog(main, minutes, notify)

    @Test
    fun settingMinutesSchedulesTheWorkAndCancellingRemovesIt() {
        setTimer("5")
        // Waits for both, because the work and the stored end can appear at different moments.
        TimerWork.settleUntil { timerWork().isNotEmpty() && storedEnd() > 0 }
        assertEquals(WorkInfo.State.ENQUEUED, timerWork().single().state)
        // Measured against the app's own calendar, so both values come from the same clock. For
        // example, an end 300000 ms after setting, read 2 s later, gives 298000, which lies inside
        // 240000..300000.
        val ahead = storedEnd() - AppModule.provideAppCalender().now().timeInMillis
        // The lower bound leaves up to a minute for the time between setting and reading.
        assertTrue("$ahead", ahead in 4 * 60_000L..5 * 60_000L)

        // The drawer item opens the cancel dialog once a timer exists; confirming cancels.
        AutoOffTimerCancelDialogFragment.show(main)
        // Gives the cancel dialog looper time to be added before it is looked up by tag.
        StartApp.settle(200)
        val cancel = main.supportFragmentManager.findFragmentByTag("AutoOffTimerCancelDialogFragment") as AutoOffTimerCancelDialogFragment
        // The button is reached through the dialog's window, because the dialog's views are not in
        // the activity's hierarchy.
        cancel.dialog!!.window!!.decorView.findViewById<Button>(R.id.btnPositive).performClick()
        // Cancelling must remove the work and reset the stored end to 0.
        TimerWork.settleUntil { timerWork().isEmpty() && storedEnd() == 0L }
        assertEquals(emptyList<WorkInfo>(), timerWork())
        assertEquals(0L, storedEnd())
    }

    @Test
    fun untilTheProgrammeEndsSchedulesTheEndOfWhatIsOnAir() {
        // A station whose programme runs 6:00 to 30:00 (6:00 the next morning) every day.
        val before = System.setProperty("station.host", "127.0.0.1:${Station.allDay.port()}")
        try {
            setTimer(null)
            TimerWork.settleUntil { timerWork().isNotEmpty() && storedEnd() > 0 }
        } finally {
            System.setProperty("station.host", before)
        }
        // Before 6:00 Tokyo time the running programme ends at 6:00 today, otherwise at 6:00
        // tomorrow. For example, at 5:30 the end is 6:00 the same day, and at 22:00 it is 6:00 the
        // next day.
        val tokyo = ZonedDateTime.now(ZoneId.of("Asia/Tokyo"))
        val sixToday = tokyo.toLocalDate().atTime(6, 0).atZone(tokyo.zone)
        val end = if (tokyo.isBefore(sixToday)) sixToday else sixToday.plusDays(1)
        assertEquals(WorkInfo.State.ENQUEUED, timerWork().single().state)
        // Allows one minute either way between the stored end and the computed 6:00.
        assertTrue("${storedEnd()} against $end", Math.abs(storedEnd() - end.toInstant().toEpochMilli()) < 60_000)
    }

    @Test
    fun untilTheProgrammeEndsWhenEveryProgrammeHasEndedSaysNothingIsOnAir() {
        // A station whose only programme each day ends as the broadcast day starts, at 6:00.
        val none = Station.everyDay("6:00-6:00", "朝の番組", "-")
        // This server exists only for this test; finally restores the host first and then stops
        // the server.
        val before = System.setProperty("station.host", "127.0.0.1:${none.port()}")
        try {
            setTimer(null)
            // Waits for the snackbar, since a refused set leaves no work or stored end to wait on.
            TimerWork.settleUntil { Schedules.snackbar(main) != null }
        } finally {
            System.setProperty("station.host", before)
            none.stop()
        }
        assertEquals(app.getString(R.string.toast_off_hours), Schedules.snackbar(main))
        assertEquals(emptyList<WorkInfo>(), timerWork())
    }

    @Test
    fun emptyOrZeroMinutesAreRefused() {
        // Both inputs go through the whole dialog; the minutes string is the assertion message, so
        // a failure names the input.
        for (minutes in listOf("", "0")) {
            // The dialog closes with the result (setTimer checks it), and nothing is scheduled.
            setTimer(minutes)
            // The dialog has already closed inside setTimer, yet no work is pending and the end
            // stays 0.
            assertEquals(minutes, emptyList<WorkInfo>(), timerWork())
            assertEquals(minutes, 0L, storedEnd())
        }
    }

    @Test
    fun whenTheWorkRunsTheMainScreenShowsTheCountdownThatClosesIt() {
        // One minute is the shortest delay, and runNow does not wait for it.
        setTimer("1", notify = true)
        TimerWork.settleUntil { timerWork().isNotEmpty() && storedEnd() > 0 }
        // Runs the worker in place of the delay ending, and asserts that it returns success.
        TimerWork.runNow(app)
        TimerWork.settleUntil { main.supportFragmentManager.findFragmentByTag("AutoCloseDialogFragment") != null }
        val countdown = main.supportFragmentManager.findFragmentByTag("AutoCloseDialogFragment") as AutoCloseDialogFragment
        // The stored end is already cleared while the countdown is still showing.
        assertEquals(0L, storedEnd())
        // Its negative button (like the countdown's end) closes the app.
        countdown.dialog!!.window!!.decorView.findViewById<Button>(R.id.btnNegative).performClick()
        // isFinishing is what the test takes as the app closing.
        TimerWork.settleUntil { main.isFinishing }
        assertTrue(main.isFinishing)
    }

    @Test
    fun withoutTheNoticeTheWorkClosesTheMainScreenAtOnce() {
        setTimer("1", notify = false)
        TimerWork.settleUntil { timerWork().isNotEmpty() && storedEnd() > 0 }
        TimerWork.runNow(app)
        TimerWork.settleUntil { main.isFinishing }
        assertTrue(main.isFinishing)
        // With the notice off, no countdown dialog was added before the activity finished.
        assertFalse(main.supportFragmentManager.findFragmentByTag("AutoCloseDialogFragment") != null)
    }
}
