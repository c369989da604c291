/*
 * Buffers events in an unbounded channel, so events sent with no collector wait; receiveAsFlow
 * delivers each event to just one collector.
 */
package jp.gr.java_conf.gibsonnishi.flux.flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * ビューのライフサイクル間において、イベントデータを失うことなく引き継ぎ、処理させるためのFlow。
 */
class EventFlow<T> {
    private val channel: Channel<T> = Channel(Channel.UNLIMITED)
    val receiveAsFlow: Flow<T> = channel.receiveAsFlow()

    fun trySend(element: T) {
        channel.trySend(element)
    }
}
