package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

/**
 * A size in pixels. Stored as Gson JSON {"w":..,"h":..}, so the field names are the stored keys.
 */
data class Resolution(val w: Int, val h: Int)
