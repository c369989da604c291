/*
 * Message-only IllegalArgumentException that LocalDataRepository also rethrows as a Jsoup syntax
 * error.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter

internal class JsoupRedirectPageException(msg: String): IllegalArgumentException(msg)
