package jp.gr.java_conf.gibsonnishi.agfanplayer

import android.app.Activity
import android.app.AlarmManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.R as MaterialR
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The stored notification schedules and armed alarms of the app under test. */
object Schedules {
    val tokyo: TimeZone = TimeZone.getTimeZone("Asia/Tokyo")

    /** The app's Room file (app_database1.db), opened beside the app's own instance. */
    fun dao(app: App) = databases.getOrPut(app) {
        Room.databaseBuilder(app, AppDatabase::class.java, "app_database1.db").allowMainThreadQueries().build()
    }.notificationScheduleDao()
    private val databases = java.util.WeakHashMap<App, AppDatabase>()

    fun stored(app: App): List<NotificationScheduleEntity> = runBlocking { dao(app).getAllByTimeAsc() }

    /** Stores a schedule as a registration would: [startsIn] ms from now, cut to the minute, fired [marginMinutes] early. */
    fun store(app: App, title: String, startsIn: Long, marginMinutes: Long = 5, repeat: Boolean = false, dialog: Boolean = false): NotificationScheduleEntity {
        val time = (System.currentTimeMillis() + startsIn) / 60_000 * 60_000
        val type = SimpleDateFormat("yyyyMMddHHmm", Locale.JAPANESE).apply { timeZone = tokyo }.format(time)
        val entity = NotificationScheduleEntity(0, title, repeat, dialog, true, time, marginMinutes * 60_000, type)
        return entity.copy(id = runBlocking { dao(app).insert(entity) })
    }

    /**
     * Points the app at this test's station stand-in ([Station] is kept per Robolectric sandbox, each
     * with its own server) and returns the address it replaced, for [restoreStation].
     */
    fun useStation(): String? = System.getProperty("station.host").also {
        System.setProperty("station.host", "127.0.0.1:${Station.server.port()}")
    }

    fun restoreStation(previous: String?) {
        if (previous != null) System.setProperty("station.host", previous)
    }

    fun alarms(app: App): List<ShadowAlarmManager.ScheduledAlarm> =
        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /** WorkManager on the current App, running its work on the calling thread. */
    fun syncWorkManager(app: App) {
        // WorkManager keeps the instance of an earlier test's App, which initialize() would reuse.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
    }

    /** Runs the main looper until [done] holds, for 5 s at most. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting until $what")
    }

    /** The visible texts under [view]. */
    fun texts(view: View): List<String> {
        val lines = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) lines += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return lines
    }

    /** The snackbar message that [activity] shows, or null. */
    fun snackbar(activity: Activity): String? =
        activity.findViewById<TextView>(MaterialR.id.snackbar_text)?.text?.toString()
}
