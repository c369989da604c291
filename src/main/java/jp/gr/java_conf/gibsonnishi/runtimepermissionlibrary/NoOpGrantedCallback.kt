/*
 * Accepts a list and ignores it, doing nothing.
 */
package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

internal object NoOpGrantedCallback : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        // none
    }
}
