package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

import org.jsoup.nodes.Document

/**
 * Parser reads the document and converts it to T which is a result of parsing.
 *
 * */
interface Parser<T> {
    /**
     * TimetableParser reports failures by throwing and never returns null.
     */
    fun read(document: Document): T
}
