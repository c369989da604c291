/*
 * Routes player service actions into separate flows by kind. Each dispatch overload emits onto a
 * private mutable flow, and collectors read the public read-only views. Load-information actions
 * go to a state-style flow created by the base Dispatcher, which holds the latest value. Finish
 * events go to a shared flow, which delivers each emission to current subscribers.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.service

import jp.gr.java_conf.gibsonnishi.flux.Dispatcher
import jp.gr.java_conf.gibsonnishi.flux.flow.asUninitializedStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class PlayerServiceDispatcher : Dispatcher() {
    private val dispatcherRequestInformation = dispatcherSharedFlow<PlayerServiceAction<*>>()
    val onRequestInformation = dispatcherRequestInformation.asSharedFlow()

    private val dispatcherLoadInformation = dispatcherStateFlow<PlayerServiceAction<*>>()
    val onLoadInformation = dispatcherLoadInformation.asUninitializedStateFlow()

    private val dispatcherThumbnail = dispatcherStateFlow<PlayerServiceAction<*>>()
    private val onThumbnail = dispatcherThumbnail.asUninitializedStateFlow()

    private val dispatcherFinish = dispatcherSharedFlow<PlayerServiceAction<*>>()
    val onFinish = dispatcherFinish.asSharedFlow()

    fun dispatch(action: PlayerServiceAction.LoadInformation) {
        // tryEmit does not suspend, so this overload can be called from code outside a coroutine.
        dispatcherLoadInformation.tryEmit(action)
    }

    fun dispatch(action: PlayerServiceAction.FinishEvent) {
        dispatcherFinish.tryEmit(action)
    }
}
