/*
 * Turns screen requests into notification-edit actions. It asks ProgramNotificationEdit for the
 * schedule entity and a target time, then pushes the results through the dispatcher. Both fetches
 * launch a coroutine in actionCreatorScope and return at once, so callers see results only by
 * collecting the dispatcher's flows.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationEdit
import jp.gr.java_conf.gibsonnishi.flux.ActionCreator
import kotlinx.coroutines.launch

class NotificationEditActionCreator(var dispatcher: NotificationEditDispatcher, val programNotificationEdit: ProgramNotificationEdit) : ActionCreator() {
    fun dismiss() {
        dispatcher.dispatch(NotificationEditAction.Dismiss(true))
    }

    /**
     * A missing entity closes the screen instead of loading it. Otherwise the entity is dispatched
     * first, then the message and button state derived from targetTime(entity).
     */
    fun fetchNotificationSchedule(id: Long) {
        actionCreatorScope.launch {
            val entity = programNotificationEdit.getNotificationScheduleEntity(id)
            if (entity == null) {
                dismiss()
            } else {
                //放送時刻のタイムマージンを表示
                dispatcher.dispatch(NotificationEditAction.LoadEntity(entity))
                val targetTime = programNotificationEdit.targetTime(entity)
                val targetTimeMessage = programNotificationEdit.targetTimeMessage(targetTime)
                dispatcher.dispatch(NotificationEditAction.LoadTargetTime(targetTimeMessage))
                // Any target time of zero or below, such as 0 or -1, disables registration.
                dispatcher.dispatch(NotificationEditAction.EnableRegistrationButton(targetTime > 0))
            }
        }
    }

    /**
     * Recomputes only the message and button state for an edited margin and dispatches no new
     * entity.
     */
    fun fetchTargetTime(entity: NotificationScheduleEntity, timeMargin: String) {
        actionCreatorScope.launch {
            // minutes to milliseconds, -1 when the input is not a number
            val millis = timeMargin.toLongOrNull()?.times(60 * 1000) ?: -1L
            val targetTime = programNotificationEdit.targetTime(entity, millis)
            val targetTimeMessage = programNotificationEdit.targetTimeMessage(targetTime)
            dispatcher.dispatch(NotificationEditAction.LoadTargetTime(targetTimeMessage))
            dispatcher.dispatch(NotificationEditAction.EnableRegistrationButton(targetTime > 0))
        }
    }
}
