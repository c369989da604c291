/*
 * One function builds the mutable implementation; the other wraps a flow as a read-only view with
 * no job.
 */
@file:JvmName("UninitializedStateFlowKt")

package jp.gr.java_conf.gibsonnishi.flux.flow

/**
 * Creates a [MutableUninitializedStateFlow].
 */
fun <T> MutableUninitializedStateFlow(): MutableUninitializedStateFlow<T> =
    UninitializedStateFlowImpl()

fun <T> MutableUninitializedStateFlow<T>.asUninitializedStateFlow(): UninitializedStateFlow<T> =
    ReadonlyUninitializedStateFlow(this, null)
