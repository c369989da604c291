/*
 * Message-only subtype of M3u8ParseException that adds no state or behavior.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter

internal class M3u8SyntaxException(msg: String): M3u8ParseException(msg)
