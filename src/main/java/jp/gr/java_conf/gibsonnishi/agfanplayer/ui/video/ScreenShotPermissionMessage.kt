package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

class ScreenShotPermissionMessage(private val activity: MainVideoActivity) :
    () -> Unit {
    /**
     * Checks no permission state. It only posts the message through the store's action creator.
     */
    override fun invoke() {
        // 文字列リソースIDでメッセージを表示する
        activity.store.actionCreator.showMessageLow(2131886229)
    }

}
