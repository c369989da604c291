/*
 * Delegates every read-only member to the wrapped flow, exposing no mutating methods.
 */
package jp.gr.java_conf.gibsonnishi.flux.flow

import kotlinx.coroutines.Job

internal class ReadonlyUninitializedStateFlow<T>(
    flow: UninitializedStateFlow<T>,
    private val job: Job?
) : UninitializedStateFlow<T> by flow
