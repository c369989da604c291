/*
 * Keeps program notification schedules in the repository in step with alarm-clock alarms set
 * through AlarmManager. Registration checks the exact-alarm permission and license-based count
 * limits, stores the schedule, then sets its alarm. When an alarm fires, execute runs the stored
 * schedule, then moves a repeating one a week ahead or deletes a one-off. Setting an alarm enables
 * three broadcast receivers, and deleting the last schedule disables them again. bootReset re-arms
 * future schedules and prunes past ones, while targetTime and targetTimeMessage turn a timer and a
 * minute margin into a trigger time and its display text.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver.BootCompletedBroadcastReceiver
import jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver.NotificationBroadcastReceiver
import jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver.ReplacedBroadcastReceiver
import jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver.TimeZonChangedBroadcastReceiver
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.TimerEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.NotificationScheduleRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.TimeZoneUtil
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.timeZone
import jp.gr.java_conf.gibsonnishi.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ProgramNotificationScheduler @Inject constructor(
    val context: Context,
    private val licenseManager: LicenseManager,
    private val notificationScheduleRepository: NotificationScheduleRepository,
    private val notificationExecutor: ProgramNotificationExecutor,
    private val resourceProvider: ResourceProvider,
    private val themeRepository: ThemeRepository
) {
    private val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * SimpleDateFormat is not thread-safe, and this one instance is used from IO and Default
     * dispatcher threads, so every format call takes a lock on it. It formats in the zone from
     * TimeZoneUtil.tokyo whatever the device zone is.
     */
    private val timeFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPANESE)
        .timeZone(TimeZoneUtil.tokyo)

    /**
     * Returns whatever the repository's delete reports. The receiver check runs after every call,
     * even one that removed nothing, as long as the table ends up empty.
     */
    private suspend fun delete(id: Long): Int {
        val state = notificationScheduleRepository.delete(id)
        // With no schedules left, the receivers that restore alarms are no longer needed
        if (notificationScheduleRepository.isEmpty()) {
            disabledBootCompleted()
            disabledTimeSet()
            disabledMyReplace()
        }
        return state
    }

    private suspend fun delete(entity: NotificationScheduleEntity) =
        delete(entity.id)

    /**
     * Disabling writes the state unconditionally, and DONT_KILL_APP keeps the app process alive
     * while the component changes.
     */
    private fun disabledBootCompleted() {
        Logger.d("disabledBootCompleted")
        val component = ComponentName(context, BootCompletedBroadcastReceiver::class.java)
        context.packageManager.setComponentEnabledSetting(component,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP)
    }

    private fun disabledMyReplace() {
        Logger.d("disabledMyReplace")
        val component = ComponentName(context, ReplacedBroadcastReceiver::class.java)
        context.packageManager.setComponentEnabledSetting(component,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP)
    }

    private fun disabledTimeSet() {
        Logger.d("disabledTimeSet")
        val component = ComponentName(context, TimeZonChangedBroadcastReceiver::class.java)
        context.packageManager.setComponentEnabledSetting(component,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP)
    }

    /**
     * Only an explicitly DISABLED receiver is switched on. One still in the default state is left
     * alone, so its manifest setting applies.
     */
    private fun enableBootCompleted() {
        val component = ComponentName(context, BootCompletedBroadcastReceiver::class.java)
        if (context.packageManager.getComponentEnabledSetting(component) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            Logger.d("enableBootCompleted")
            context.packageManager.setComponentEnabledSetting(component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP)
        }
    }

    private fun enableMyReplace() {
        val component = ComponentName(context, ReplacedBroadcastReceiver::class.java)
        if (context.packageManager.getComponentEnabledSetting(component) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            Logger.d("enableMyReplace")
            context.packageManager.setComponentEnabledSetting(component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP)
        }
    }

    private fun enableTimeSet() {
        val component = ComponentName(context, TimeZonChangedBroadcastReceiver::class.java)
        if (context.packageManager.getComponentEnabledSetting(component) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            Logger.d("enableTimeSet")
            context.packageManager.setComponentEnabledSetting(component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP)
        }
    }

    /**
     * Each schedule type gets its own work name for the pending intent. AlarmClockInfo gets no
     * show intent.
     */
    private fun setClock(entity: NotificationScheduleEntity) {
        val workName = "NOTIFY_UNIQUE_WORK_NAME.${entity.type}"
        Logger.d(synchronized(timeFormat) { timeFormat.format(entity.clockTime()) })
        val clockInfo = AlarmManager.AlarmClockInfo(entity.clockTime(), null)
        // Without the exact-alarm permission, nothing is scheduled and the receivers are
        // untouched. The caller is not told, because this method returns nothing.
        if (canScheduleExactAlarms()) {
            alarmManager.setAlarmClock(clockInfo, NotificationBroadcastReceiver.pendingIntent(context, workName, entity.type))
            enableBootCompleted()
            enableTimeSet()
            enableMyReplace()
            Logger.d("clock start:$entity")
        } else {
            Logger.fbW("<ProgramNotificationScheduler>.setClock : can't ScheduleExactAlarms")
        }
    }

    /**
     * Schedules are walked in ascending order. Ones already past are deleted, and every one still
     * in the future gets its alarm again. It returns false when nothing is stored or every entry
     * had passed.
     */
    suspend fun bootReset(): Boolean =
        withContext(Dispatchers.IO) {
            val list = notificationScheduleRepository.allByAsc()
            if (list.isEmpty()) {
                return@withContext false
            }
            var updated = false
            list.forEach { notice ->
                if (notice.clockTime() < System.currentTimeMillis()) {
                    // The table can only become empty once every entry is past, because future
                    // entries are never deleted. So receivers are disabled only when nothing is
                    // re-armed.
                    val state = delete(notice.id)
                    Logger.fbD("<ProgramNotificationScheduler>.bootReset : delete state:$state, ${notice.title}")
                } else {
                    setClock(notice)
                    updated = true
                }
            }
            updated
        }

    /**
     * Before Android 12 (S) exact alarms need no permission, so this is true.
     */
    fun canScheduleExactAlarms() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true
        }

    suspend fun count(): Long =
        withContext(Dispatchers.IO) {
            notificationScheduleRepository.count()
        }

    /**
     * Returns -1 when no schedule exists for the type, and -2 when a repeating schedule cannot be
     * re-armed. Otherwise it returns the result of update or delete.
     */
    suspend fun execute(type: String) =
        withContext(Dispatchers.IO) {
            val list = notificationScheduleRepository.loadNotificationEntities(type)
            if (list.isEmpty()) {
                return@withContext -1
            }
            // An unlicensed or old-license state resets the theme to default before the selected
            // theme is applied. This means a notification never shows a theme the license no
            // longer covers.
            val state = licenseManager.initialize()
            if (state == LicenseManager.PreLicensingState.NOT_LICENSE || state == LicenseManager.PreLicensingState.OLD_LICENSE) {
                themeRepository.default()
            }
            App.app(context).updateTheme(themeRepository.getSelectedTheme())
            // Only the first schedule loaded for the type is handled.
            val entity: NotificationScheduleEntity = list[0]
            notificationExecutor.execute(entity)
            if (entity.repeat) {
                // This check comes after the notification has run, so it still shows. The stored
                // schedule keeps its old time and is not deleted.
                if (!canScheduleExactAlarms()) {
                    return@withContext -2
                }
                // The alarm is set for the next week's time before that time is persisted.
                val nextScheduleEntity = entity.nextWeek()
                setClock(nextScheduleEntity)
                notificationScheduleRepository.update(nextScheduleEntity)
            } else {
                delete(entity)
            }
        }

    suspend fun getNotifyLimit() =
        licenseManager.getNotifyLimit()

    suspend fun isRegistrationLimit(): Boolean =
        withContext(Dispatchers.IO) {
            // The limit is 10 when the rewarded feature is available and 3 otherwise. For example,
            // 3 stored entries without the reward gives true.
            notificationScheduleRepository.registrationCount() >= if (licenseManager.canRewardedFeature()) 10L else 3L
        }

    suspend fun isRepeatLimit(): Boolean =
        withContext(Dispatchers.IO) {
            notificationScheduleRepository.repeatCount() >= if (licenseManager.canRewardedFeature()) 10L else 3L
        }

    suspend fun registration(timeEntity: TimerEntity, dialog: Boolean, tone: Boolean, repeat: Boolean) =
        withContext(Dispatchers.IO) {
            // Return codes are -4 for no exact-alarm permission, -1 when the repeat limit is
            // reached and -2 when the registration limit is reached. Any other value is the
            // repository's result.
            if (!canScheduleExactAlarms()) {
                return@withContext -4L
            }
            // The repeat limit is checked first, even when the new schedule does not repeat.
            if (notificationScheduleRepository.repeatCount() >= if (licenseManager.canRewardedFeature()) 10L else 3L) {
                return@withContext -1L
            } else if (notificationScheduleRepository.registrationCount() >= if (licenseManager.canRewardedFeature()) 10L else 3L) {
                return@withContext -2L
            }
            val entity = NotificationScheduleEntity(0L, timeEntity)
            // The id found for this type goes into the copy, so the stored row is keyed by that
            // lookup. The limits above are checked before it, so re-registering a type still
            // counts against them.
            val id = notificationScheduleRepository.existNotificationEntity(entity.type)
            val registrationEntity = entity.copy(id = id, repeat = repeat, dialog = dialog, tone = tone)
            val result = notificationScheduleRepository.registration(registrationEntity)
            Logger.d("registration state:$result")
            // The alarm is set only when the repository reports a positive result.
            if (result > 0) {
                setClock(registrationEntity)
            }
            result
        }

    suspend fun targetTime(entity: TimerEntity, timeMargin: String) =
        withContext(Dispatchers.Default) {
            // The margin is in minutes. Input that is not a number gives -1, the same as a
            // negative margin.
            val margin = timeMargin.toLongOrNull()
            if (margin != null) {
                if (margin < 0) {
                    return@withContext -1L
                }
                // For example, a timer at 10:00 with margin "15" gives 9:45 in milliseconds. If
                // that moment is not after now, the result is 0.
                val timerLong = entity.time - margin * 60 * 1000

                return@withContext if (timerLong > System.currentTimeMillis()) {
                        timerLong
                    } else {
                        0L
                    }
            } else {
                return@withContext -1L
            }
        }

    /**
     * A future time gives the formatted message. -1, the invalid-margin result from targetTime,
     * gives an empty string. 0 or any other past time gives the error message.
     */
    suspend fun targetTimeMessage(time: Long) =
        withContext(Dispatchers.Default) {
            if (time > System.currentTimeMillis()) {
                resourceProvider.getString(R.string.alarm_setting_info_message, synchronized(timeFormat) { timeFormat.format(time) })
            } else if (time == -1L) {
                ""
            } else {
                resourceProvider.getString(R.string.alarm_setting_info_message_error)
            }
        }

    companion object
}
