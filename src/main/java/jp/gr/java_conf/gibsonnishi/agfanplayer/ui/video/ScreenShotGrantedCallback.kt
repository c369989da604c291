/*
 * Turns a (Boolean) -> Unit callback into a no-argument one that always passes true.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

class ScreenShotGrantedCallback(
    private val onRequest: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onRequest.invoke(true)
    }
}
