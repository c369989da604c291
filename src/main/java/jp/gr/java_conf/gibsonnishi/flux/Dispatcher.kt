package jp.gr.java_conf.gibsonnishi.flux

import jp.gr.java_conf.gibsonnishi.flux.flow.EventFlow
import jp.gr.java_conf.gibsonnishi.flux.flow.MutableUninitializedStateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ActionCreatorから受け取ったActionを、Storeへ流すFlowを作る。
 */
abstract class Dispatcher {
    /**
     * No replay; the unlimited buffer lets tryEmit succeed while a collector is busy.
     */
    protected fun <T> dispatcherSharedFlow(): MutableSharedFlow<T> =
        MutableSharedFlow(extraBufferCapacity = Channel.UNLIMITED)

    /**
     * Holds no value until the first emission.
     */
    protected fun <T> dispatcherStateFlow(): MutableUninitializedStateFlow<T> =
        MutableUninitializedStateFlow()

    protected fun <T> dispatcherStateFlow(initialState: T): MutableStateFlow<T> =
        MutableStateFlow(initialState)

    protected fun <T> dispatcherEventFlow(): EventFlow<T> = EventFlow()
}
