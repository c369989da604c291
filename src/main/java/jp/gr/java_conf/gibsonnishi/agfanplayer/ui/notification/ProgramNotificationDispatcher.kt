/*
 * Keeps one flow per notification action. The two limits are held as state seeded with 3, and the
 * result message goes through an event flow. The overloaded dispatch picks the flow by the
 * action's type.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification

import jp.gr.java_conf.gibsonnishi.flux.Dispatcher

import kotlinx.coroutines.flow.asStateFlow

class ProgramNotificationDispatcher : Dispatcher() {

    /**
     * Collectors read 3 until a fetched limit is dispatched.
     */
    private val dispatcherRegistrationLimit = dispatcherStateFlow(
        ProgramNotificationAction.RegistrationLimit(3L)
    )

    val onRegistrationLimit = dispatcherRegistrationLimit.asStateFlow()

    fun dispatch(action: ProgramNotificationAction.RegistrationLimit) {
        dispatcherRegistrationLimit.tryEmit(action)
    }

    private val dispatcherRepeatLimit = dispatcherStateFlow(
        ProgramNotificationAction.RepeatLimit(3L)
    )

    val onRepeatLimit = dispatcherRepeatLimit.asStateFlow()

    fun dispatch(action: ProgramNotificationAction.RepeatLimit) {
        dispatcherRepeatLimit.tryEmit(action)
    }

    /**
     * Unlike the limits, this flow has no seed value.
     */
    private val dispatcherRegistrationMessage = dispatcherEventFlow<ProgramNotificationAction.RegistrationMessage>()

    val onRegistrationMessage = dispatcherRegistrationMessage.receiveAsFlow

    fun dispatch(action: ProgramNotificationAction.RegistrationMessage) {
        dispatcherRegistrationMessage.trySend(action)
    }
}
