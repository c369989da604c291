/*
 * Contract for turning raw m3u8 playlist text into a value of type T.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

/**
 * 受け取ったm3u8をparseする
 */
interface IM3U8Parser<T> {
    fun read(m3u8: String): T
}
