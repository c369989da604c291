/*
 * Wraps a no-argument lambda and forwards each call to it unchanged.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

class ScreenShotDisabledCallback(
    private val onDisabled: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDisabled()
    }
}
