/*
 * Keeps exact alarm-clock notifications in step with the schedules stored in
 * NotificationScheduleRepository. The registration methods write to the repository first and arm
 * an alarm only when it returns a non-negative state. Arming a schedule also switches on the boot,
 * time zone and replace receivers, and deleting the last stored schedule switches them off again.
 * ghostClear walks the stored schedules, re-arming those still ahead and deleting past ones.
 * targetTime and targetTimeMessage turn a schedule's time and margin into a trigger time and a
 * label, using one shared Tokyo-zone formatter.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver.BootCompletedBroadcastReceiver
import jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver.NotificationBroadcastReceiver
import jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver.ReplacedBroadcastReceiver
import jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver.TimeZonChangedBroadcastReceiver
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.NotificationScheduleRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.TimeZoneUtil
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.timeZone
import jp.gr.java_conf.gibsonnishi.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One instance is shared, so the alarm manager and the date formatter below are shared by every
 * caller.
 */
@Singleton
class ProgramNotificationEdit @Inject constructor(
    private val context: Context,
    private val licenseManager: LicenseManager,
    private val notificationScheduleRepository: NotificationScheduleRepository,
    private val resourceProvider: ResourceProvider
) {

    /**
     * Looked up once at construction and reused for arming, cancelling and permission checks.
     */
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * SimpleDateFormat keeps mutable state and this instance is shared, so targetTimeMessage locks
     * it while formatting. Output is always in Tokyo time, whatever the device zone.
     */
    @SuppressLint("SimpleDateFormat")
    private val timeFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPANESE)
        .timeZone(TimeZoneUtil.tokyo)

    /**
     * Disables the receiver unconditionally. DONT_KILL_APP keeps the running process alive. Called
     * only from delete once the repository is empty.
     */
    private fun disabledBootCompleted() {
        Logger.d("disabledBootCompleted")
        val name = ComponentName(context, BootCompletedBroadcastReceiver::class.java)
        val pm = context.packageManager
        pm.setComponentEnabledSetting(
            name,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    private fun disabledMyReplace() {
        Logger.d("disabledMyReplace")
        val name = ComponentName(context, ReplacedBroadcastReceiver::class.java)
        val pm = context.packageManager
        pm.setComponentEnabledSetting(
            name,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    private fun disabledTimeSet() {
        Logger.d("disabledTimeSet")
        val name = ComponentName(context, TimeZonChangedBroadcastReceiver::class.java)
        val pm = context.packageManager
        pm.setComponentEnabledSetting(
            name,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Writes ENABLED only when the receiver is explicitly DISABLED. A component still in its
     * default state is left untouched, which avoids a package manager write on every arm.
     */
    private fun enableBootCompleted() {
        val name = ComponentName(context, BootCompletedBroadcastReceiver::class.java)
        val pm = context.packageManager
        if (pm.getComponentEnabledSetting(name) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            Logger.d("enableBootCompleted")
            pm.setComponentEnabledSetting(
                name,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    private fun enableMyReplace() {
        val name = ComponentName(context, ReplacedBroadcastReceiver::class.java)
        val pm = context.packageManager
        if (pm.getComponentEnabledSetting(name) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            Logger.d("enableMyReplace")
            pm.setComponentEnabledSetting(
                name,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    private fun enableTimeSet() {
        val name = ComponentName(context, TimeZonChangedBroadcastReceiver::class.java)
        val pm = context.packageManager
        if (pm.getComponentEnabledSetting(name) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            Logger.d("enableTimeSet")
            pm.setComponentEnabledSetting(
                name,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    /**
     * Rebuilds the PendingIntent from the same name and type that setClock uses, so it refers to
     * the armed alarm. It is then cancelled both as an intent and in AlarmManager.
     */
    private fun removeClock(entity: NotificationScheduleEntity) {
        val name = "NOTIFY_UNIQUE_WORK_NAME.${entity.type}"
        val intent = NotificationBroadcastReceiver.pendingIntent(
            context,
            name,
            entity.type
        )

        intent.cancel()
        alarmManager.cancel(intent)
    }

    private fun setClock(entity: NotificationScheduleEntity) {
        // The key depends only on entity.type, so removeClock can rebuild the identical string
        // without the schedule id.
        val name = "NOTIFY_UNIQUE_WORK_NAME.${entity.type}"
        val info = AlarmManager.AlarmClockInfo(
            entity.clockTime(),
            null //showIntent
        )

        // Without exact-alarm permission nothing is armed and the receivers are left as they are.
        // Only a warning is logged, because this method returns nothing to the caller.
        if (canScheduleExactAlarms()) {
            alarmManager.setAlarmClock(
                info,
                NotificationBroadcastReceiver.pendingIntent(
                    context,
                    name,
                    entity.type
                )
            )
            // Receivers are enabled only after a successful arm, so they stay off while no alarm
            // has ever been set.
            enableBootCompleted()
            enableTimeSet()
            enableMyReplace()
            Logger.d("clock start:$entity")
        } else {
            Logger.fbW("<ProgramNotificationScheduler>.setClock : can't ScheduleExactAlarms")
        }
    }

    /**
     * Below Android 12 (API S) exact alarms need no runtime grant, so the result is true. From S
     * on, the system decides.
     */
    fun canScheduleExactAlarms(): Boolean =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            true
        } else {
            alarmManager.canScheduleExactAlarms()
        }

    /**
     * Returns -4 before touching the repository when exact alarms are denied. Otherwise it returns
     * the repository's state.
     */
    suspend fun updateRegistration(
        entity: NotificationScheduleEntity,
        dialog: Boolean,
        tone: Boolean,
        repeat: Boolean,
        timeMargin: String
    ): Long {
        if (!canScheduleExactAlarms()) {
            return -4 // setClock error
        }

        // timeMargin is read as whole minutes and stored in milliseconds, for example "10" becomes
        // 600000. A non-numeric string makes toLong throw.
        val data = entity.copy(
            dialog = dialog,
            tone = tone,
            repeat = repeat,
            timeMargin = timeMargin.toLong() * 60 * 1000 //timeMargin
        )
        // The alarm is armed from the updated copy, so the new margin and flags apply. A negative
        // state leaves no alarm set.
        val state = notificationScheduleRepository.updateRegistration(data)
        if (state >= 0) {
            Logger.d("setClock:$state")
            setClock(data)
        }

        return state
    }

    /**
     * Checks run in a fixed order: permission returns -4, the repeat limit returns -1, and the
     * registration limit returns -2. Without the rewarded feature the limit is 3, so a third
     * existing registration already yields -2. With the feature the limit is 10.
     */
    suspend fun undoRegistration(entity: NotificationScheduleEntity): Long {
        if (!canScheduleExactAlarms()) {
            return -4
        }

        val repeatCount = notificationScheduleRepository.repeatCount()
        when {
            repeatCount >= (if (licenseManager.canRewardedFeature()) {
                10L
            } else {
                3L
            }) -> {
                return -1
            }
        }

        val registrationCount = notificationScheduleRepository.registrationCount()
        when {
            registrationCount >= (if (licenseManager.canRewardedFeature()) {
                10L
            } else {
                3L
            }) -> {
                return -2
            }
        }

        // The entity is stored and armed as passed, with no fields changed.
        val state = notificationScheduleRepository.registration(entity)
        Logger.d("undo registration state:$state")
        if (state >= 0) {
            Logger.d("setClock undo")
            setClock(entity)
        }
        return state
    }

    /**
     * Runs on the IO dispatcher. The alarm is cancelled whatever state the repository returns, and
     * the receivers are disabled only when no schedule remains.
     */
    suspend fun delete(entity: NotificationScheduleEntity): Int =
        withContext(Dispatchers.IO) {
            val state = notificationScheduleRepository.delete(entity.id)

            removeClock(entity)

            if (notificationScheduleRepository.isEmpty()) {
                disabledBootCompleted()
                disabledTimeSet()
                disabledMyReplace()
            }

            state
        }

    suspend fun ghostClear(): Boolean =
        withContext(Dispatchers.IO) {
            val entities = notificationScheduleRepository.allByAsc()
            if (entities.isEmpty()) {
                false
            } else {
                // Every entity still in the future is rescheduled and every past one deleted.
                // Returns false when the list is empty or every entry is past.
                entities.count {
                    // The current time is read again for each entity. A clockTime equal to now
                    // counts as upcoming and is re-armed. The delete call below also cleans up the
                    // receivers once the last schedule is gone.
                    if (it.clockTime() >= System.currentTimeMillis()) {
                        setClock(it)
                        true
                    } else {
                        val state = delete(it)
                        Logger.d("delete state:$state, ${it.title}")
                        false
                    }
                } > 0
            }
        }

    /**
     * A margin of -1 is passed through unchanged as -1. Otherwise the result is the time minus the
     * margin, or 0 when that moment is now or already past. For example, a 10:00 program with a
     * 600000 ms margin gives 09:50, or 0 if 09:50 has passed.
     */
    suspend fun targetTime(entity: NotificationScheduleEntity, timeMargin: Long): Long {
        return withContext(Dispatchers.Default) {
            if (timeMargin == -1L) {
                -1
            } else {
                val time = entity.time - timeMargin
                if (time <= System.currentTimeMillis()) {
                    0
                } else {
                    time
                }
            }
        }
    }

    /**
     * Uses the margin stored on the entity, which updateRegistration saved in milliseconds.
     */
    suspend fun targetTime(entity: NotificationScheduleEntity): Long =
        targetTime(entity, entity.timeMargin)

    /**
     * A future time gets the formatted label. Exactly -1 gives an empty string. Any other value,
     * including the 0 that targetTime returns for past times, gets the fixed label.
     */
    suspend fun targetTimeMessage(time: Long): String =
        withContext(Dispatchers.Default) {
            val message = if (time > System.currentTimeMillis()) {
                // The lock keeps concurrent callers on the Default dispatcher from corrupting the
                // shared formatter's state.
                val formatDateTime = synchronized(timeFormat) { timeFormat.format(time) }
                resourceProvider.getString(R.string.notification_schedule_item_label_notification_time_2, formatDateTime)
            } else if (time == -1L) {
                ""
            } else {
                resourceProvider.getString(R.string.notification_schedule_item_label_notification_time_1)
            }

            message
        }

    suspend fun getNotificationScheduleEntity(id: Long) =
        notificationScheduleRepository.getNotificationEntity(id)

    /**
     * Passes the limit straight through from the license manager, with no local caching.
     */
    suspend fun getNotifyLimit() = licenseManager.getNotifyLimit()

    companion object
}
