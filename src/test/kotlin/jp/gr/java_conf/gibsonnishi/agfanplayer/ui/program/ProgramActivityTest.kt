/*
 * Opens the weekly timetable screen against the station chosen in setUp. It checks the seven
 * ViewPager2 pages with today selected, a refresh that fails against an unreachable host while
 * keeping the stored week, and registering a notification from a programme row, with its stored
 * entity, alarm-clock alarm and notice. It also checks the refusal of a fourth registration while
 * unlicensed, and the detour to DeniedExactAlarmActivity when exact alarms are denied. The page
 * and register helpers poll with Schedules.waitUntil because the timetable fills in later.
 * Expected titles come from stubs/station/programmes.tsv, so that file's rows are part of the
 * assertions.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.Schedules
import jp.gr.java_conf.gibsonnishi.agfanplayer.StartApp
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.deniedexactalarm.DeniedExactAlarmActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.NotificationRegistrationFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.FragmentPagerItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import java.io.File
import java.net.ServerSocket
import java.util.Calendar

/** The week's timetable against the station stand-in, and registering a programme's notification from it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Holds what Schedules.useStation returned. tearDown hands it back so later tests keep their
     * station.
     */
    private var station: String? = null

    @After
    fun tearDown() = Schedules.restoreStation(station)

    @Before
    fun setUp() {
        station = Schedules.useStation()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Schedules.syncWorkManager(app)
        // The user has allowed exact alarms (the settings' "Alarms & reminders" switch).
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /**
     * Starts ProgramActivity through StartApp.follow, the way the intent would start it, and casts
     * the result.
     */
    private fun open() = StartApp.follow(Intent(app, ProgramActivity::class.java)) as ProgramActivity

    /** Today's page index: the Tokyo broadcast day (06:00-30:00), Sunday = 0. */
    private fun today() = Calendar.getInstance(Schedules.tokyo).apply { add(Calendar.HOUR_OF_DAY, -6) }.get(Calendar.DAY_OF_WEEK) - 1

    /** Turns to page [index] and returns its programme list once it shows rows. */
    private fun page(activity: ProgramActivity, index: Int): RecyclerView {
        // The false argument turns the page without smooth scrolling, so no animation has to
        // finish first.
        activity.findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(index, false)
        var list: RecyclerView? = null
        // The pager can keep fragments for neighbouring pages. The one taken must therefore be
        // resumed, carry this page's position argument and already show at least one row.
        Schedules.waitUntil("page $index lists programmes") {
            list = activity.supportFragmentManager.fragments.filterIsInstance<TimetableFragment>()
                .firstOrNull { it.isResumed && FragmentPagerItem.getPosition(it.arguments) == index }
                ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 0 }
            list != null
        }
        // Non-null here, because the wait returns only after it found the list.
        return list!!
    }

    /** Taps the first programme of tomorrow's page, sets the margin and registers; returns the programme's row texts. */
    private fun register(activity: ProgramActivity, margin: String): List<String> {
        // Tomorrow's index wraps round the week: if today is Saturday (6), (6 + 1) % 7 is 0,
        // Sunday.
        val row = page(activity, (today() + 1) % 7).getChildAt(0)
        row.performClick()
        var registration: NotificationRegistrationFragment? = null
        Schedules.waitUntil("the registration opens, ready") {
            // The fragment is null until it is shown. Its enabled register button is the sign that
            // it has loaded the programme.
            registration = activity.supportFragmentManager.findFragmentByTag("NotificationRegistrationFragment") as NotificationRegistrationFragment?
            registration?.view?.findViewById<Button>(R.id.buttonRegistration)?.isEnabled == true
        }
        val view = registration!!.requireView()
        view.findViewById<EditText>(R.id.timeEdit).setText(margin)
        // Runs pending work briefly so the typed margin is taken in before the tap.
        StartApp.settle(200)
        view.findViewById<Button>(R.id.buttonRegistration).performClick()
        // Texts are read from the same row view that was tapped, after registering.
        return Schedules.texts(row)
    }

    /**
     * Indexes match Calendar.DAY_OF_WEEK - 1, as today() gives them, and the first column of
     * programmes.tsv.
     */
    private val weekdays = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")

    /**
     * Reads the file relative to the working directory. Lines starting with '#' are skipped, and a
     * row needs at least three tab-separated columns: weekday name first, title at index 2. For
     * example, a line reading Fri, then any field, then a title yields that title for weekday 5.
     */
    private fun programmeTitles(weekday: Int) = File("stubs/station/programmes.tsv").readLines()
        .filter { !it.startsWith("#") }.map { it.split("\t") }
        .filter { it.size > 2 && it[0] == weekdays[weekday] }.map { it[2] }

    @Test
    fun theWeekShowsSevenPagesWithTodaySelectedAndEachDaysProgrammes() {
        val activity = open()
        val pager = activity.findViewById<ViewPager2>(R.id.viewpager)
        assertEquals(7, pager.adapter!!.itemCount)
        Schedules.waitUntil("today's page is selected") { pager.currentItem == today() }
        // The tab strip's first child holds one view per tab. single fails unless exactly one of
        // them is selected.
        val tabs = activity.findViewById<ViewGroup>(R.id.viewpagerTab).getChildAt(0) as ViewGroup
        val selected = (0 until tabs.childCount).map { tabs.getChildAt(it) }.single { it.isSelected }
        assertEquals(weekdays[today()], (selected as TextView).text)
        val todays = Schedules.texts(page(activity, today()))
        // One title from the file appearing inside any row text is enough, so order and extra text
        // on the page do not matter.
        assertTrue("$todays", programmeTitles(today()).any { title -> todays.any { title in it } })

        // Friday: one programme, 6:00-24:00, two personalities, movie and live.
        val friday = page(activity, 5).getChildAt(0)
        val texts = Schedules.texts(friday)
        assertTrue("$texts", texts.any { "金曜スペシャル" in it })
        assertTrue("$texts", texts.any { "関 十郎" in it && "高橋 一美" in it })
        assertTrue("$texts", texts.any { "6:00" in it && "24:00" in it })
        // The expected icons follow that programme's data: movie and live shown, sound hidden.
        assertEquals(View.VISIBLE, friday.findViewById<View>(R.id.iconMovie).visibility)
        assertEquals(View.VISIBLE, friday.findViewById<View>(R.id.iconLive).visibility)
        assertEquals(View.GONE, friday.findViewById<View>(R.id.iconSound).visibility)
    }

    @Test
    fun refreshFetchesAgainAndAFailureShowsItsMessage() {
        val activity = open()
        page(activity, today())
        // Kept so the finally block can put the host back even if the wait times out.
        val station = System.getProperty("station.host")
        // Binds a free local port and closes it at once, leaving a port number that nothing
        // listens on.
        val closedPort = ServerSocket(0).use { it.localPort }
        try {
            System.setProperty("station.host", "127.0.0.1:$closedPort")
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            // The refresh item is found by its title and run through MenuBuilder, the way a
            // toolbar tap would run it.
            val refresh = (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it) }
                .first { it.title == app.getString(R.string.program_refresh) }
            (toolbar.menu as MenuBuilder).performItemAction(refresh, 0)
            // The stand-in is unreachable now, so only a fetch that goes to it fails: the station gives no response.
            val failure = app.getString(R.string.retrofit_unexpected_critical_timetable_error)
            Schedules.waitUntil("the failure is shown") { Schedules.snackbar(activity) == failure }
        } finally {
            System.setProperty("station.host", station)
        }
        // The stored week is still shown.
        assertTrue(page(activity, today()).childCount > 0)
    }

    @Test
    fun registeringAProgrammeStoresItAndArmsTheAlarmAtItsStartLessTheMargin() {
        val activity = open()
        // Registers tomorrow's first programme with a 10-minute margin.
        val row = register(activity, "10")
        Schedules.waitUntil("the schedule is stored") { Schedules.stored(app).size == 1 }
        val stored = Schedules.stored(app).single()
        // The stored title must be non-empty, so the contains check cannot pass on an empty title.
        assertTrue("$row / $stored", row.any { stored.title.isNotEmpty() && it.contains(stored.title) })
        assertEquals(10 * 60_000L, stored.timeMargin)
        // Builds the start as zero-padded HH:mm in Tokyo time, for example 6:05 becomes "06:05".
        // One row text must begin with that label.
        val start = Calendar.getInstance(Schedules.tokyo).apply { timeInMillis = stored.time }
        val label = "%02d:%02d".format(start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE))
        assertTrue("$row / $label", row.any { it.startsWith(label) })
        // The start must lie ahead and within eight days: 8 × 86,400,000 ms.
        assertTrue(stored.time > System.currentTimeMillis() && stored.time < System.currentTimeMillis() + 8 * 86_400_000L)

        val alarm = Schedules.alarms(app).single()
        // The trigger is the start less the margin: 10 × 60,000 = 600,000 ms earlier.
        assertEquals(stored.time - 10 * 60_000L, alarm.triggerAtMs)
        // On Android, a non-null alarmClockInfo means the alarm was set as an alarm clock, not as
        // a plain exact alarm.
        assertNotNull(alarm.alarmClockInfo)
        Schedules.waitUntil("success is said") {
            Schedules.snackbar(activity) == app.getString(R.string.notification_schedule_register_notice_message)
        }
    }

    @Test
    fun aFourthRegistrationIsRefusedUnlicensed() {
        // Stores three entries, 1, 2 and 3 hours ahead, directly in storage. The later
        // empty-alarms check then shows that the refused fourth armed nothing.
        repeat(3) { Schedules.store(app, "stored $it", startsIn = (it + 1) * 3_600_000L) }
        val activity = open()
        register(activity, "5")
        // The limit notice is the format string filled with 3L.
        val limit = app.getString(R.string.notification_schedule_register_limit_notice, 3L)
        Schedules.waitUntil("the limit is said") { Schedules.snackbar(activity) == limit }
        assertEquals(3, Schedules.stored(app).size)
        assertTrue(Schedules.alarms(app).isEmpty())
    }

    @Test
    fun withoutExactAlarmsTappingAProgrammeLeadsToTheExplanation() {
        // Denied before the screen opens, so the tap takes the denied path.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val activity = open()
        page(activity, (today() + 1) % 7).getChildAt(0).performClick()
        // The intent that the activity started next, or null if it started none.
        val next = StartApp.nextStarted(activity)
        assertEquals(DeniedExactAlarmActivity::class.java.name, next?.component?.className)
        assertNull(activity.supportFragmentManager.findFragmentByTag("NotificationRegistrationFragment"))
        assertTrue(Schedules.stored(app).isEmpty())
    }
}
