/*
 * Open, message-only RuntimeException that serves as the parent of M3u8SyntaxException.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter

internal open class M3u8ParseException(msg: String):  RuntimeException(msg)
