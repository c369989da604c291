/*
 * Routes each ProgramAction subtype to its own flow, so observers subscribe only to the kind they
 * need. The dispatch overload is picked at compile time from the action's declared type and pushes
 * into the matching private flow; only read-only views are public. State flows hold latest values
 * such as the date string, shared flows carry one-shot events such as messages, and the today-tab
 * action goes through an event flow.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program

import jp.gr.java_conf.gibsonnishi.flux.Dispatcher
import jp.gr.java_conf.gibsonnishi.flux.flow.asUninitializedStateFlow

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ProgramDispatcher : Dispatcher() {

    /**
     * Starts with an empty-string action so a collector gets a value at once; actions are plain
     * classes compared by reference, so dispatching the same text again still replaces the value.
     */
    private val dispatcherLoadDateString = dispatcherStateFlow(ProgramAction.LoadDateString(""))
    val onLoadDateString = dispatcherLoadDateString.asStateFlow()

    private val dispatcherEnableRegistrationButton = dispatcherStateFlow(ProgramAction.EnableRegistrationButton(false))
    val onEnableRegistrationButton = dispatcherEnableRegistrationButton.asStateFlow()

    private val dispatcherLoadTargetTime = dispatcherSharedFlow<ProgramAction.LoadTargetTime>()
    val onLoadTargetTime = dispatcherLoadTargetTime.asSharedFlow()

    /**
     * Created without an initial action, unlike the two state flows above.
     */
    private val dispatcherLoadTimerEntity = dispatcherStateFlow<ProgramAction.LoadTimerEntity>()
    val onLoadTimerEntity = dispatcherLoadTimerEntity.asUninitializedStateFlow()

    private val dispatcherMessageEvent = dispatcherSharedFlow<ProgramAction.Message>()
    val onMessageEvent = dispatcherMessageEvent.asSharedFlow()

    private val dispatcherFatalErrorMessageEvent = dispatcherSharedFlow<ProgramAction.FatalErrorMessage>()
    val onFatalErrorMessageEvent = dispatcherFatalErrorMessageEvent.asSharedFlow()

    /**
     * The only flow here fed with trySend rather than tryEmit, and read through receiveAsFlow.
     */
    private val dispatcherTodayTabEvent = dispatcherEventFlow<ProgramAction.LoadTodayTab>()
    val onTodayTabEvent = dispatcherTodayTabEvent.receiveAsFlow

    private val dispatcherForceTodayTabEvent = dispatcherSharedFlow<ProgramAction.ForceTodayTab>()
    val onForceTodayTabEvent = dispatcherForceTodayTabEvent.asSharedFlow()

    private val dispatcherLoadState = dispatcherStateFlow<ProgramAction.LoadState>()
    val onLoadState = dispatcherLoadState.asUninitializedStateFlow()

    /**
     * tryEmit returns a success flag, and every dispatch overload here discards it.
     */
    fun dispatch(action: ProgramAction.LoadDateString) {
        dispatcherLoadDateString.tryEmit(action)
    }

    fun dispatch(action: ProgramAction.EnableRegistrationButton) {
        dispatcherEnableRegistrationButton.tryEmit(action)
    }

    fun dispatch(action: ProgramAction.LoadTargetTime) {
        dispatcherLoadTargetTime.tryEmit(action)
    }

    fun dispatch(action: ProgramAction.LoadTimerEntity) {
        dispatcherLoadTimerEntity.tryEmit(action)
    }

    fun dispatch(action: ProgramAction.Message) {
        dispatcherMessageEvent.tryEmit(action)
    }

    fun dispatch(action: ProgramAction.FatalErrorMessage) {
        dispatcherFatalErrorMessageEvent.tryEmit(action)
    }

    fun dispatch(action: ProgramAction.LoadTodayTab) {
        dispatcherTodayTabEvent.trySend(action)
    }

    fun dispatch(action: ProgramAction.ForceTodayTab) {
        dispatcherForceTodayTabEvent.tryEmit(action)
    }

    fun dispatch(action: ProgramAction.LoadState) {
        dispatcherLoadState.tryEmit(action)
    }
}
