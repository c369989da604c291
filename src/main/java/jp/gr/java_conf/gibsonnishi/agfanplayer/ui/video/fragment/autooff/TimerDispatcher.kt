/*
 * Holds one flow per TimerAction type for the timer screen. Results and cancellations travel as
 * shared-flow events, while progress and notify-dialog state live in state flows that start at
 * false and give late collectors the latest value.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff

import jp.gr.java_conf.gibsonnishi.flux.Dispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class TimerDispatcher : Dispatcher() {

    /**
     * The mutable flows stay private, and collectors get only the read-only views.
     */
    private val dispatcherResultMessage = dispatcherSharedFlow<TimerAction.ResultMessage>()
    val onResultMessage: SharedFlow<TimerAction.ResultMessage> =
        dispatcherResultMessage.asSharedFlow()

    private val dispatcherCancelledAutoOff = dispatcherSharedFlow<TimerAction.CancelledAutoOff>()
    val onCancelledAutoOff: SharedFlow<TimerAction.CancelledAutoOff> =
        dispatcherCancelledAutoOff.asSharedFlow()

    private val dispatcherCheckNotifyDialog =
        dispatcherStateFlow(initialState = TimerAction.CheckNotifyDialog(false))
    val onCheckNotifyDialog: StateFlow<TimerAction.CheckNotifyDialog> =
        dispatcherCheckNotifyDialog.asStateFlow()

    private val dispatcherCalcProgress =
        dispatcherStateFlow(initialState = TimerAction.CalcProgress(false))
    val onCalcProgress: StateFlow<TimerAction.CalcProgress> =
        dispatcherCalcProgress.asStateFlow()

    fun dispatch(action: TimerAction.ResultMessage) {
        dispatcherResultMessage.tryEmit(action)
    }

    /**
     * On a state flow only the newest value is kept, so a collector that arrives later still sees
     * whether progress is shown.
     */
    fun dispatch(action: TimerAction.CalcProgress) {
        dispatcherCalcProgress.tryEmit(action)
    }

    fun dispatch(action: TimerAction.CancelledAutoOff) {
        dispatcherCancelledAutoOff.tryEmit(action)
    }

}
