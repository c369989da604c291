/*
 * Keeps one flow per notification-edit action and sends each action to its own flow through
 * dispatch overloads chosen by argument type. Dismiss and target-time messages go to shared flows.
 * The entity and the button state go to state flows that keep their latest value. Only read-only
 * views are public.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import jp.gr.java_conf.gibsonnishi.flux.Dispatcher
import jp.gr.java_conf.gibsonnishi.flux.flow.MutableUninitializedStateFlow
import jp.gr.java_conf.gibsonnishi.flux.flow.UninitializedStateFlow
import jp.gr.java_conf.gibsonnishi.flux.flow.asUninitializedStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class NotificationEditDispatcher : Dispatcher() {
    private val dispatcherDismiss: MutableSharedFlow<NotificationEditAction.Dismiss> = dispatcherSharedFlow<NotificationEditAction.Dismiss>()
    val onDismiss: SharedFlow<NotificationEditAction.Dismiss> = dispatcherDismiss.asSharedFlow()

    private val dispatcherLoadTargetTime: MutableSharedFlow<NotificationEditAction.LoadTargetTime> = dispatcherSharedFlow<NotificationEditAction.LoadTargetTime>()
    val onLoadTargetTime: SharedFlow<NotificationEditAction.LoadTargetTime> = dispatcherLoadTargetTime.asSharedFlow()


    /**
     * Created without an initial action, unlike the button flow, because there is no entity until
     * fetchNotificationSchedule finds one.
     */
    private val dispatcherLoadEntity: MutableUninitializedStateFlow<NotificationEditAction.LoadEntity> = dispatcherStateFlow<NotificationEditAction.LoadEntity>()
    val onLoadEntity: UninitializedStateFlow<NotificationEditAction.LoadEntity> = dispatcherLoadEntity.asUninitializedStateFlow()

    /**
     * Starts disabled, so the registration button stays off until a positive target time is
     * dispatched.
     */
    private val dispatcherEnableRegistrationButton: MutableStateFlow<NotificationEditAction.EnableRegistrationButton> = dispatcherStateFlow(NotificationEditAction.EnableRegistrationButton(false))
    val onEnableRegistrationButton: StateFlow<NotificationEditAction.EnableRegistrationButton> = dispatcherEnableRegistrationButton.asStateFlow()

    fun dispatch(action: NotificationEditAction.Dismiss) {
        // tryEmit never suspends, so callers can dispatch from plain code without a coroutine.
        dispatcherDismiss.tryEmit(action)
    }

    fun dispatch(action: NotificationEditAction.EnableRegistrationButton) {
        // On a MutableStateFlow, tryEmit always succeeds and replaces the current value.
        dispatcherEnableRegistrationButton.tryEmit(action)
    }

    fun dispatch(action: NotificationEditAction.LoadEntity) {
        dispatcherLoadEntity.tryEmit(action)
    }

    fun dispatch(action: NotificationEditAction.LoadTargetTime) {
        dispatcherLoadTargetTime.tryEmit(action)
    }
}
