package jp.gr.java_conf.gibsonnishi.flux

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Launches block in this scope; any failure other than cancellation goes to onError.
 */
fun CoroutineScope.launchBy(
    onError: (Throwable) -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
    }
}

/**
 * Same as [launchBy], called with the names _block and _onError. _unused is never passed: it
 * keeps positional calls on the launchBy above.
 */
fun CoroutineScope.launchBy(
    _block: suspend CoroutineScope.() -> Unit,
    _onError: (Throwable) -> Unit,
    _unused: Unit = Unit
): Job = launchBy(_onError, _block)

/**
 * Same as [launchBy], with the scope as the first argument.
 */
@JvmName("launchByScope")
fun launchBy(
    scope: CoroutineScope,
    onError: (Throwable) -> Unit = {},
    action: suspend CoroutineScope.() -> Unit
): Job = scope.launchBy(onError, action)

/**
 * Collects this flow on the owner's lifecycleScope while the owner is at least in state; the
 * collection restarts each time the owner comes back to it.
 */
private fun <T> Flow<T>.observeLunch(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    block: suspend (T) -> Unit
): Job = owner.lifecycleScope.launch {
    owner.repeatOnLifecycle(state) {
        collect { block(it) }
    }
}

fun <T> Flow<T>.observeLunchWhenCreated(owner: LifecycleOwner, block: suspend (T) -> Unit): Job =
    observeLunch(owner, Lifecycle.State.CREATED, block)

fun <T> Flow<T>.observeLunchStarted(owner: LifecycleOwner, block: suspend (T) -> Unit): Job =
    observeLunch(owner, Lifecycle.State.STARTED, block)

fun <T> Flow<T>.observeLunchResumed(owner: LifecycleOwner, block: suspend (T) -> Unit): Job =
    observeLunch(owner, Lifecycle.State.RESUMED, block)

@JvmName("observeLunchStartedFlow")
fun <T> observeLunchStarted(flow: Flow<T>, owner: LifecycleOwner, block: suspend (T) -> Unit): Job =
    flow.observeLunchStarted(owner, block)
