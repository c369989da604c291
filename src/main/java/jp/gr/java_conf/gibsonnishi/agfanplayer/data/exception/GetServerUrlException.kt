/*
 * IOException whose message is split at its first newline into a title and a body when it is
 * built; title and errorMessage fall back to the whole message when their part is missing.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception

import android.content.Context

import java.io.IOException

import jp.gr.java_conf.gibsonnishi.agfanplayer.R

/**
 * サーバーから番組の情報を取得できなかった際にスローされる例外
 */
class GetServerUrlException(message: String, cause: Throwable) : IOException(message, cause) {
    private var titleText: String = ""
    private var contents: String = ""

    init {
        this.setTitleAndMessage(message)
    }

    private fun setTitleAndMessage(message: String) {
        if (message.isEmpty()) return
        val lineFeed = message.indexOf("\n")
        // With no newline, or one at index 0, both parts stay empty and the getters return the
        // full message instead.
        if (lineFeed == -1 || lineFeed == 0) return
        titleText = message.substring(0, lineFeed)
        // Example: "Error\n  detail " gives title "Error" and contents "detail".
        contents = message.substring(lineFeed).trim { it.code <= 0x20 } // 前後の空白と改行文字を削除
    }

    val errorMessage: String get() {
        return if (contents.isEmpty()) {
            super.message ?: ""
        } else {
            contents
        }
    }

    val title: String get() {
        return if (titleText.isEmpty()) {
            super.message ?: ""
        } else {
            titleText
        }
    }

    fun toRetry(context: Context): String {
        return context.getString(R.string.exception_server_select_rty) + "\n" + (super.message ?: this.errorMessage)
    }
}
