/*
 * A callback that takes a string-to-string map result and ignores it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

object DrawerOpenedListener : (Map<String, String>) -> Unit {
    override fun invoke(result: Map<String, String>) {
        // 結果は使用しない
    }
}
