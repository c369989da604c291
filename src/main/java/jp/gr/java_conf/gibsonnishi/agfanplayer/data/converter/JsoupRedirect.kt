/*
 * Treats a page as a redirect target only when its URL equals Urls.TIMETABLE.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.Urls

object JsoupRedirect {
    fun isRedirect(url: String) : Boolean {
        return url == Urls.TIMETABLE
    }
}
