/*
 * Follows stored programme notifications from alarm to posted notification in Robolectric.
 * Schedules stores entities. fire sends the PendingIntent that NotificationBroadcastReceiver
 * builds for an entity's type, and the tests poll with Schedules.waitUntil for notification 23 and
 * for changes to the stored schedules. setUp grants notifications, allows exact alarms and calls
 * Schedules.syncWorkManager before each test. A single schedule is removed once fired. A repeating
 * one moves seven days on and is armed again at its margin. A boot broadcast arms only the future
 * schedules and drops the past one.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.Schedules
import jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver.NotificationBroadcastReceiver
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.deniedexactalarm.DeniedExactAlarmActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowStartTimeNotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * A stored programme notification firing: the alarm's broadcast → NotificationSendWorker →
 * ProgramNotificationScheduler.execute, and a boot re-arming every future schedule.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramNotificationAlarmTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * A getter, so each use reads the shadow of the current application's NotificationManager.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * One hour in milliseconds, the unit for startsIn and for the week's offset below.
     */
    private val hour = 3_600_000L

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Makes the shadow AlarmManager report that exact alarms may be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        Schedules.syncWorkManager(app)
    }

    /** Fires the alarm that the scheduler arms for [entity] (its PendingIntent). */
    private fun fire(entity: NotificationScheduleEntity) =
        NotificationBroadcastReceiver.pendingIntent(app, "NOTIFY_UNIQUE_WORK_NAME.${entity.type}", entity.type).send()

    @Test
    fun aFiredSingleAlarmPostsTheNotificationAndRemovesItsSchedule() {
        val entity = Schedules.store(app, "月曜ワイド", startsIn = hour)
        // A second schedule, 30 hours out, must survive, which shows that only the fired schedule
        // is removed.
        val other = Schedules.store(app, "火曜の朝", startsIn = 30 * hour)
        fire(entity)
        // Polls because the notification is posted after the broadcast has been handled.
        Schedules.waitUntil("the notification is posted") { notifications.getNotification(23) != null }
        val title = notifications.getNotification(23).extras.getString(NotificationCompat.EXTRA_TITLE)!!
        // Only the end of the title is checked: a space followed by the programme title.
        assertTrue(title, title.endsWith(" 月曜ワイド"))
        // Compares the whole stored list, so the other schedule must be left exactly as stored.
        Schedules.waitUntil("the schedule is removed") { Schedules.stored(app) == listOf(other) }
        // No dialog was asked for.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aFiredRepeatingAlarmNotifiesShowsTheDialogAndIsArmedAgainAWeekLater() {
        // An activity of the app is open, so the start-time dialog may show.
        Robolectric.buildActivity(DeniedExactAlarmActivity::class.java).setup()
        // Starts in one hour with a 3-minute margin, repeats weekly and asks for the start-time
        // dialog.
        val entity = Schedules.store(app, "金曜スペシャル", startsIn = hour, marginMinutes = 3, repeat = true, dialog = true)
        fire(entity)
        Schedules.waitUntil("the notification is posted") { notifications.getNotification(23) != null }
        // 7 × 24 × 3_600_000 = 604_800_000 ms.
        val week = 7 * 24 * hour
        Schedules.waitUntil("the schedule moves a week on") { Schedules.stored(app).single().time == entity.time + week }
        val next = Schedules.stored(app).single()
        // type is taken from the new entry, so apart from time and type the moved schedule equals
        // the original.
        assertEquals(entity.copy(time = entity.time + week, type = next.type), next)
        // Exactly one alarm, armed the margin before the new start: 3 × 60_000 = 180_000 ms
        // earlier.
        assertEquals(listOf(next.time - 3 * 60_000L), Schedules.alarms(app).map { it.triggerAtMs })
        // The dialog is an activity start, read from the shadow application's queue of started
        // activities.
        val dialog = shadowOf(app).nextStartedActivity
        assertEquals(NonWindowStartTimeNotificationActivity::class.java.name, dialog.component!!.className)
    }

    @Test
    fun afterABootEveryFutureScheduleIsArmedAgainAndPastOnesAreDropped() {
        val past = Schedules.store(app, "過去", startsIn = -hour)
        val soon = Schedules.store(app, "近い", startsIn = hour, marginMinutes = 5)
        val later = Schedules.store(app, "後", startsIn = 50 * hour, marginMinutes = 15, repeat = true)
        // Storing alone arms nothing, so the alarms counted below come from the boot broadcast.
        assertTrue(Schedules.alarms(app).isEmpty())
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        Schedules.waitUntil("both future schedules are armed") { Schedules.alarms(app).size == 2 }
        // Compared as sets, so the order in which the two alarms were armed does not matter.
        assertEquals(setOf(soon.clockTime(), later.clockTime()), Schedules.alarms(app).map { it.triggerAtMs }.toSet())
        // The stored list keeps soon and later, in that order, and no longer holds past.
        Schedules.waitUntil("the past one is dropped") { Schedules.stored(app) == listOf(soon, later) }
        // past was stored with an id, so its absence above means it was removed, not that storing
        // failed.
        assertTrue(past.id > 0)
    }
}
