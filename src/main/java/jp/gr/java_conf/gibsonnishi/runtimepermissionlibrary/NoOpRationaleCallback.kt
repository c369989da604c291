/*
 * Accepts a one-argument function and ignores it without invoking it.
 */
package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

internal object NoOpRationaleCallback : (Function1<*, *>) -> Unit {
    override fun invoke(it: Function1<*, *>) {
        // none
    }
}
