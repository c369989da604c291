package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

/**
 * Whether the dialog fragment with this tag is showing (show) or has closed (close).
 */
data class DialogFragmentState(val tag: String, val isShow: Boolean) {

    companion object {
        fun show(tag: String) = DialogFragmentState(tag, true)

        fun close(tag: String) = DialogFragmentState(tag, false)
    }
}
