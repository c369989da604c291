/*
 * Cause-wrapping JsoupParseException subtype that LocalDataRepository rethrows as a
 * RetrofitException.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter

internal class JsoupSyntaxException(cause: Throwable): JsoupParseException(cause)
