/*
 * Collector that swaps each null it receives for the fixed default and passes the result to func.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext

import kotlinx.coroutines.flow.FlowCollector

internal class LocalStorageDefaultCollector<T>(
    private val default: T,
    private val func: (T) -> Unit
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        (value ?: default).run(func)
    }
}
