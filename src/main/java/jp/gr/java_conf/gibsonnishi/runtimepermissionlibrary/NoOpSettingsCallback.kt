/*
 * A zero-argument function whose invoke does nothing.
 */
package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

internal object NoOpSettingsCallback : () -> Unit {
    override fun invoke() {
        // none
    }
}
