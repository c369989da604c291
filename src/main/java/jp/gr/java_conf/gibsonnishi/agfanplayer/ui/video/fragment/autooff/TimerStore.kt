/*
 * Turns the timer dispatcher's action flows into flows of their bare payloads for the UI, and
 * passes the store's clearing on to its action creator.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff

import jp.gr.java_conf.gibsonnishi.flux.Store
import kotlinx.coroutines.flow.map

class TimerStore(
    dispatcher: TimerDispatcher,
    val actionCreator: TimerActionCreator
) : Store() {
    /**
     * Each mapping casts to one action subtype, so each dispatcher flow must emit only that
     * subtype, or collection throws ClassCastException.
     */
    val eventResultMessage =
        dispatcher.onResultMessage.map { (it as TimerAction.ResultMessage).data }
    val eventCancelledAutoOff =
        dispatcher.onCancelledAutoOff.map { (it as TimerAction.CancelledAutoOff).data }
    val stateCheckNotifyDialog =
        dispatcher.onCheckNotifyDialog.map { (it as TimerAction.CheckNotifyDialog).data }
    val stateCalcProgress = dispatcher.onCalcProgress.map { (it as TimerAction.CalcProgress).data }

    override fun onCleared() {
        super.onCleared()
        // Ties the action creator's cleanup to the store's lifetime.
        actionCreator.onCleared()
    }
}
