/*
 * A shared flow that remembers the last emitted value and forwards a value to collectors only when
 * it differs, by equals, from the stored one. Null is stored as the NULL sentinel, so the unset
 * state (plain null) differs from a set null and the first emission always passes. Forwarded
 * values go to a replay-1 shared flow that drops the oldest buffered value rather than suspending.
 */
package jp.gr.java_conf.gibsonnishi.flux.flow

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class UninitializedStateFlowImpl<T> constructor() : SharedFlow<T>,
    MutableUninitializedStateFlow<T> {
    private val mutableSharedFlow = MutableSharedFlow<T>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _state = AtomicReference<Any?>(null)
    /**
     * Set by updateState and read right after by emit or tryEmit under the same lock; true means
     * the stored value just changed.
     */
    private var isUpdate = false


    private fun setValue(value: T?) {
        updateState(null, value ?: NULL)
    }

    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        synchronized(this) {
            isUpdate = false
            val curState = _state.get()
            if (expectedState != null && curState != expectedState) return false // CAS support
            // Example: emit(1) then emit(1): the second call finds curState equal to 1, leaves
            // isUpdate false, and nothing is forwarded.
            if (curState == newState) return true // nothing to do
            _state.set(newState)
            isUpdate = true
            return true // Ok
        }
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing =
        mutableSharedFlow.collect(collector)

    override suspend fun emit(value: T) {
        synchronized(this) {
            setValue(value)
            if (isUpdate) {
                isUpdate = false
                mutableSharedFlow.tryEmit(value)
            }
        }
    }

    override val replayCache: List<T>
        get() = mutableSharedFlow.replayCache

    override fun tryEmit(value: T): Boolean {
        synchronized(this) {
            setValue(value)
            if (isUpdate) {
                isUpdate = false
                return mutableSharedFlow.tryEmit(value)
            }
            // false means the value equaled the stored one and was not forwarded.
            return false
        }
    }

    override val subscriptionCount: StateFlow<Int>
        get() = mutableSharedFlow.subscriptionCount

    @Suppress("UNCHECKED_CAST")
    override val value: T?
        get() {
            val state = _state.get()
            return if (state === NULL) null else state as T?
        }

    /**
     * Clears only the replay; _state keeps the last value, so re-emitting it is still suppressed.
     */
    override fun resetReplayCache() {
        mutableSharedFlow.resetReplayCache()
    }

    class Symbol(private val symbol: String) {
        override fun toString(): String = "<$symbol>"
    }

    companion object {
        // null値が設定されたことを表す番兵
        private val NULL = Symbol("NULL")
    }
}
