/*
 * Posts a program-start notification for a NotificationScheduleEntity and, when the entity asks
 * for a dialog, opens NonWindowStartTimeNotificationActivity with a text about the same program.
 * execute first checks the notification permission, then builds the notification on the channel
 * whose id is CHANNEL_SOUND_ID. getNotificationSoundChannel only builds that channel and does not
 * register it, so on API 26+ a caller must create it with the system before the notification can
 * appear. The dialog text always formats the time in the zone from TimeZoneUtil.tokyo and adds
 * that zone's name when the device zone differs.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import javax.inject.Singleton

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowStartTimeNotificationActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.BootManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.TimeZoneUtil
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.timeZone
import jp.gr.java_conf.gibsonnishi.logger.Logger

@Singleton
class ProgramNotificationExecutor(
    private val context: Context,
    private val resourceProvider: ResourceProvider,
    private val activeActivityManager: ActiveActivityManager
) {

    companion object {
        /**
         * 通知チャンネルを生成
         */
        fun getNotificationSoundChannel(context: Context): NotificationChannel? {
            // Returns null below API 26, where channels do not exist, so callers must handle null
            // before registering.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Create the NotificationChannel, but only on API 26+ because
                // the NotificationChannel class is new and not in the support library
                val name = context.getString(R.string.notification_show_time)
                // Uses CHANNEL_SOUND_ID, the same id generateNotification gives the builder, so
                // once registered this channel's sound, vibration and light settings apply to
                // every program notification.
                val channel = NotificationChannel(
                    CHANNEL_SOUND_ID,
                    name,
                    NotificationManager.IMPORTANCE_DEFAULT
                )

                // 通知音を鳴らす
                val soundAudioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                channel.setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                    soundAudioAttributes
                )
                channel.enableVibration(true)
                channel.enableLights(true)
                // VISIBILITY_PRIVATE shows the notification on a secure lock screen but hides its
                // content.
                channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                channel
            } else {
                null
            }
        }

        /**
         * Once a channel with this id exists the system keeps its sound and vibration settings, so
         * changing them in code needs a new id.
         */
        private const val CHANNEL_SOUND_ID = "ProgramNotificationExecutor.channel_sound_id"
    }

    /** NotificationManager from system
     */
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Check the notification permission, which is required from Android 13.
     */
    private fun checkSelfPermission() =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

    private fun createIcon() = R.drawable.ic_stat_notification

    private fun createPendingIntent(context: Context): PendingIntent {
        return BootManager.programNotificationToMainVideoActivityPendingIntent(
            context,
            108
        )
    }

    /**
     * 通知を生成
     */
    private fun generateNotification(entity: NotificationScheduleEntity): Notification {

        // From API 26 the channel decides sound, vibration and lights, so the setDefaults calls
        // below only take effect on older releases.
        val builder = NotificationCompat.Builder(context.applicationContext, CHANNEL_SOUND_ID)

        builder.setSmallIcon(createIcon())

        // 予約番組
        val title = "${resourceProvider.getTimeString(entity.time, "HH:mm")} ${entity.title}"
        val subText: String

        // From Android 7 the time and program title form the content title; older releases show
        // the fixed holding string as title and move the program line into the text, swapping the
        // subtext too. For example, a 21:30 start titled News gives the line "21:30 News".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setContentTitle(title)
            builder.setContentText(context.getString(R.string.is_a_live))
            subText = context.getString(R.string.notification_program_is_holding)
        } else {
            builder.setContentTitle(context.getString(R.string.notification_program_is_holding))
            builder.setContentText(title)
            subText = context.getString(R.string.is_a_live)
        }
        builder.setSubText(subText)

        builder.setContentIntent(createPendingIntent(context))
        // Tapping the notification fires the content intent and removes the notification.
        builder.setAutoCancel(true)

        // 音とライトはデフォルトを利用する
        builder.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
        // tone true selects DEFAULT_ALL (sound, vibration, lights); false gives lights and
        // vibration with no sound.
        builder.setDefaults(if (entity.tone) Notification.DEFAULT_ALL else Notification.DEFAULT_LIGHTS or Notification.DEFAULT_VIBRATE)

        return builder.build()
    }

    /**
     * 通知実行
     */
    fun execute(entity: NotificationScheduleEntity) {
        Logger.d("execute! -> $entity")

        // 通知
        if (checkSelfPermission()) {
            // The fixed id 23 makes each new program notification replace the previous one instead
            // of stacking. When the permission is missing nothing is posted, but the dialog step
            // below still runs.
            notificationManager.notify(
                23,
                generateNotification(entity)
            )
        }

        // 表示
        if (entity.dialog) {
            // Any exception from formatting or startActivity is logged and swallowed, so a failed
            // dialog never aborts execute after the notification was posted.
            try {
                // If the device zone id matches zone, the message is the formatted time, a
                // newline, then the title with the live suffix. Otherwise the zone's display name
                // and a colon come first, so the user can tell the time is not in local time.
                val message =
                    if (TimeZone.getDefault().id == zone.id) {
                        "${timeFormat.format(entity.time)}\n${entity.title}${context.getString(R.string.is_a_live)}"
                    } else {
                        "${zone.displayName}:${timeFormat.format(entity.time)}\n${entity.title}${context.getString(
                            R.string.is_a_live
                        )}"
                    }

                when {
                    // The dialog activity is started only while some app activity is stacked or
                    // PlayerService is running. Otherwise it is skipped, since Android limits
                    // activity starts from the background.
                    activeActivityManager.existStackedActivity() || PlayerService.isRunning() -> {
                        Logger.d("show NonWindowStartTimeNotificationActivity")
                        context.startActivity(
                            NonWindowStartTimeNotificationActivity.intent(
                                context,
                                message
                            )
                        )
                    }

                    else -> {
                        Logger.w("is Background Task. skip show activity.")
                    }
                }
            } catch (e: Exception) {
                Logger.e("", e)
            }
        }
    }

    /**
     * Initialized in declaration order during construction, so both are ready before execute can
     * run; timeFormat reads zone, so zone must stay declared above it.
     */
    private val zone = TimeZoneUtil.tokyo
    /**
     * Formats in zone whatever the device zone is, using the Japanese locale.
     */
    private val timeFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPANESE).timeZone(zone)
}
