/*
 * Carries one payload; covariant in T, so an Action<Int> passes as Action<Any>.
 */
package jp.gr.java_conf.gibsonnishi.flux

/**
 * ActionCreatorから発行されるオブジェクト。
 */
interface Action<out T> {
    val data: T
}
