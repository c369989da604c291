/*
 * A SharedFlow plus a current value that reads null before any emission.
 */
package jp.gr.java_conf.gibsonnishi.flux.flow

import kotlinx.coroutines.flow.SharedFlow

/**
 * Null値を取り扱う[SharedFlow].
 */
interface UninitializedStateFlow<T> : SharedFlow<T> {
    val value: T?
}
