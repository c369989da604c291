package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit

/** The stream's address (JSON "url"): a master playlist, or the media playlist itself. */
class M3U8UrlEntity(val url: String)
