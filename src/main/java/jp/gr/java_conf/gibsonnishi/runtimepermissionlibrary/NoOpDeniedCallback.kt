/*
 * Accepts a function argument and ignores it without invoking it.
 */
package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

internal object NoOpDeniedCallback : (Function0<*>) -> Unit {
    override fun invoke(it: Function0<*>) {
        // none
    }
}
