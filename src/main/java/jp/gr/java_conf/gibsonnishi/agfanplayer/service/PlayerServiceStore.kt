/*
 * Turns the dispatcher's action flows into flows of their payloads and passes the auto-off timer's
 * execute event straight through, so observers read state and events from one place; clearing the
 * store also clears the action creator.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.service

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler
import jp.gr.java_conf.gibsonnishi.flux.Store
import jp.gr.java_conf.gibsonnishi.logger.Logger
import kotlinx.coroutines.flow.map

class PlayerServiceStore(
    val actionCreator: PlayerServiceActionCreator,
    dispatcher: PlayerServiceDispatcher,
    autoOffTimerScheduler: AutoOffTimerScheduler
) : Store() {

    /**
     * The cast throws if this flow ever emits another action type.
     */
    val stateInformation = dispatcher.onLoadInformation.map { (it as PlayerServiceAction.LoadInformation).data }

    val eventFinish = dispatcher.onFinish.map { (it as PlayerServiceAction.FinishEvent).data }

    val eventRequestInformation = dispatcher.onRequestInformation.map { (it as PlayerServiceAction.RequestInformation).data }

    val eventOffTimerExecuted = autoOffTimerScheduler.eventExecute

    /**
     * Runs the base cleanup first, then the action creator's.
     */
    override fun onCleared() {
        super.onCleared()
        Logger.d("onCleared")
        actionCreator.onCleared()
    }
}
