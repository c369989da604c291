package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

/**
 * What the screen should do when it is asked to finish.
 */
data class FinishEntity(val finishAction: Action) {

    enum class Action {
        FINISH, CANCEL, OVERLAY, BACKGROUND, REBOOT
    }

    companion object {
        fun finish() = FinishEntity(Action.FINISH)

        fun overlay() = FinishEntity(Action.OVERLAY)

        fun reboot() = FinishEntity(Action.REBOOT)
    }
}
