/*
 * IOException carrying a private TYPE tag; lost and lowest build it with LOST or LOWEST for the
 * given message.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception

import java.io.IOException

/**
 * 読み込み途中で回線が切断された場合に使用する例外
 */
class ConnectionLostException(mMessage: String, private val type: TYPE) : IOException(mMessage) {

    companion object {
        fun lost(msg: String): ConnectionLostException = ConnectionLostException(msg, TYPE.LOST)
        fun lowest(msg: String): ConnectionLostException = ConnectionLostException(msg, TYPE.LOWEST)
    }

    enum class TYPE {
        LOST, LOWEST
    }

}
