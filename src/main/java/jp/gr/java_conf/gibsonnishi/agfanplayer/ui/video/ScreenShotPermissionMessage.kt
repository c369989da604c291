/*
 * When called, hands R.string.message_screenshot_permission to showMessageLow on the action
 * creator of the activity's store.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import jp.gr.java_conf.gibsonnishi.agfanplayer.R

class ScreenShotPermissionMessage(private val activity: MainVideoActivity) :
    () -> Unit {
    override fun invoke() {
        // 文字列リソースIDでメッセージを表示する
        activity.store.actionCreator.showMessageLow(R.string.message_screenshot_permission)
    }

}
