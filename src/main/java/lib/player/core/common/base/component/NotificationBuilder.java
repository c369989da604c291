/*
 * Builds the player service's notifications. All four create methods go through build and differ
 * only in their text and large icon. A status uses its main text when it is available and its
 * alternate text otherwise. Every notification is ongoing, carries the app name as its title, and
 * opens the app's launcher activity when tapped. The shared instance holds no state.
 */
package lib.player.core.common.base.component;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.StatusEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerNotificationUseCase;

/**
 * Notifications of the older MediaPlayerService, on the player notification's channel; a tap
 * opens the app.
 */
public class NotificationBuilder {
    private static final NotificationBuilder INSTANCE = new NotificationBuilder();

    public static NotificationBuilder getInstance() {
        return INSTANCE;
    }

    public Notification createStandbyNotification(Context context) {
        // The standby notification has empty text and no image.
        return build(context, "", null);
    }

    public Notification createStatusNotification(Context context, StatusEvent status) {
        return build(context, status.isAvailable() ? status.getText() : status.getAlternateText(), null);
    }

    public Notification createThumbnailNotification(Context context, StatusEvent status, Bitmap bitmap) {
        return build(context, status.isAvailable() ? status.getText() : status.getAlternateText(), bitmap);
    }

    public Notification createErrorNotification(Context context, String message) {
        return build(context, message, null);
    }

    public void openActivity(Context context, Class<?> activityClass) {
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an activity, such as a service.
        context.startActivity(new Intent(context, activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private Notification build(Context context, CharSequence text, Bitmap largeIcon) {
        // If no channel is returned, the builder gets an empty channel id.
        NotificationChannel channel = PlayerNotificationUseCase.Companion.getNotificationChannel(context);
        // Null when the package has no launcher activity; the notification then has no tap action.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Every notification uses request code 0 and the same launch intent, so they share one
        // PendingIntent. FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        return new NotificationCompat.Builder(context, channel != null ? channel.getId() : "")
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setLargeIcon(largeIcon)
                .setOngoing(true)
                .setContentIntent(launch == null ? null : PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE))
                .build();
    }
}
