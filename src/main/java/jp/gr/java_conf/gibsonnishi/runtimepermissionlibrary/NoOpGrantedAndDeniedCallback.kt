/*
 * Takes a flag, a map and a function, and ignores all three, doing nothing.
 */
package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

internal object NoOpGrantedAndDeniedCallback : (Boolean, Map<*, *>, Function0<*>) -> Unit {
    override fun invoke(p1: Boolean, p2: Map<*, *>, p3: Function0<*>) {
        // none
    }
}
