/*
 * Base RuntimeException for Jsoup parse failures, built from either a message or a cause.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter

internal open class JsoupParseException: RuntimeException {
    internal constructor(msg: String): super(msg)
    internal constructor(cause: Throwable): super(cause)
}
