package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

class ScreenShotDisabledMessage(private val activity: MainVideoActivity) :
    () -> Unit {
    /**
     * Checks no state. It only posts the message through the store's action creator.
     */
    override fun invoke() {
        // 文字列リソースIDでメッセージを表示する
        activity.store.actionCreator.showMessageLow(2131886229)
    }

}
