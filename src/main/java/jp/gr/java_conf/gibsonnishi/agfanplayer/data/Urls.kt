package jp.gr.java_conf.gibsonnishi.agfanplayer.data

/**
 * URLを管理する。
 */
object Urls
