/*
 * Defines the actions of the notification-edit screen. Each action carries its payload in data
 * with a matching type, so the dispatcher can route every kind to its own flow.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity
import jp.gr.java_conf.gibsonnishi.flux.Action

sealed class NotificationEditAction<T> : Action<T> {
    /**
     * The action creator only ever builds Dismiss with true.
     */
    class Dismiss(override val data: Boolean) : NotificationEditAction<Boolean>()
    class LoadEntity(override val data: NotificationScheduleEntity) : NotificationEditAction<NotificationScheduleEntity>()
    class LoadTargetTime(override val data: String) : NotificationEditAction<String>()
    class EnableRegistrationButton(override val data: Boolean) : NotificationEditAction<Boolean>()
}
