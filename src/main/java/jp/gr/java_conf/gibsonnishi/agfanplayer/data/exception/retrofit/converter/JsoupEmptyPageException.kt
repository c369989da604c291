/*
 * Message-only IllegalArgumentException that LocalDataRepository rethrows as a Jsoup syntax error.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter

internal class JsoupEmptyPageException(msg: String): IllegalArgumentException(msg)
