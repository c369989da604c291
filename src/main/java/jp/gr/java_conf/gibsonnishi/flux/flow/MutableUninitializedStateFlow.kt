package jp.gr.java_conf.gibsonnishi.flux.flow

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Null値を取り扱う[MutableSharedFlow].
 */
interface MutableUninitializedStateFlow<T> : UninitializedStateFlow<T>, MutableSharedFlow<T>
