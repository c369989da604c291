/*
 * Builds intents and PendingIntents that open MainVideoActivity, each tagged with a "boot_extra"
 * start state and a "tag.caller" origin that the activity can read. The background, overlay and
 * notification return paths share the clearBootMainVideo intent setup. First boot uses SINGLE_TOP
 * alone, and reboot uses NEW_TASK with CLEAR_TOP and carries no boot_extra.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util

import android.app.Activity
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity

object BootManager {

    /**
     * With SINGLE_TOP plus CLEAR_TOP, activities above an existing instance are cleared and that
     * instance receives the intent instead of being recreated. NEW_TASK allows starting from a
     * non-activity context such as a service or notification. Null extras add nothing.
     */
    private fun clearBootMainVideo(context: Context, extras: Bundle?): Intent {
        return Intent(context, MainVideoActivity::class.java).apply {
            `package` = context.packageName
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            if (extras != null) {
                putExtras(extras)
            }
        }
    }

    @Suppress("DEPRECATION")
    fun backgroundFiledToMainVideoActivityPendingIntent(
        context: Context,
        requestCode: Int
    ): PendingIntent {
        // Wraps the single intent in a TaskStackBuilder. Its getPendingIntent uses requestCode and
        // the flags from PendingIntentCompat.
        val stackBuilder = TaskStackBuilder.create(context)
        // MainVideoActivityを再表示する
        Bundle().also {
            it.putString("boot_extra", "boot_state_return_background")
            // 起動状態保存
            it.putString("tag.caller", "background")
            stackBuilder.addNextIntent(clearBootMainVideo(context, it))
        }
        return stackBuilder.getPendingIntent(
            requestCode,
            PendingIntentCompat.flagUpdateCurrent()
        )
    }

    fun backgroundToMainVideoActivityPendingIntent(
        context: Context,
        requestCode: Int
    ): PendingIntent {
        return Bundle().let {
            it.putString("boot_extra", "boot_state_return_background")
            // 起動状態保存
            it.putString("tag.caller", "background")
            // requestCode keeps PendingIntents apart when their intents otherwise match.
            PendingIntent.getActivity(
                context,
                requestCode,
                clearBootMainVideo(context, it),
                PendingIntentCompat.flagUpdateCurrent()
            )
        }
    }

    fun bootMainVideoActivity(activity: Activity): Intent {
        return Intent(activity, MainVideoActivity::class.java).apply {
            `package` = activity.packageName
            // Without NEW_TASK, this intent needs an activity context, which the Activity
            // parameter supplies.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("boot_extra", "boot_state_first")
            // 起動状態保存
            putExtra("tag.caller", "boot")
        }
    }

    /**
     * A null intent or any other action returns false.
     */
    fun isIntentActionMain(intent: Intent?): Boolean = intent?.action == Intent.ACTION_MAIN

    fun overlayToMainVideoActivityPendingIntent(
        context: Context,
        requestCode: Int
    ): PendingIntent {
        return Bundle().let {
            it.putString("boot_extra", "boot_state_return_overlay")
            // 起動状態保存
            it.putString("tag.caller", "overlay")
            PendingIntent.getActivity(
                context,
                requestCode,
                clearBootMainVideo(context, it),
                PendingIntentCompat.flagUpdateCurrent()
            )
        }
    }

    fun programNotificationToMainVideoActivityPendingIntent(
        context: Context,
        requestCode: Int
    ): PendingIntent {
        return Bundle().let {
            val keyExtra = "boot_extra"
            it.putString(keyExtra, "boot_state_notification")
            // 起動状態保存
            val keyTag = "tag.caller"
            it.putString(keyTag, "programNotification")
            PendingIntent.getActivity(
                context,
                requestCode,
                clearBootMainVideo(context, it),
                PendingIntentCompat.flagUpdateCurrent()
            )
        }
    }

    /**
     * This intent has no boot_extra, so a reader of that key finds none.
     */
    fun rebootMainVideoActivity(activity: Activity): Intent {
        return Intent(activity, MainVideoActivity::class.java).apply {
            `package` = activity.packageName
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            // 起動状態保存
            putExtra("tag.caller", "reboot")
        }
    }

    /**
     * The body is empty; both parameters are ignored and the call has no effect.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showIntentFlag(msg: String, intent: Intent?) {
    }
}
