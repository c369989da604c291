package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit

/** A programme of today's programme list (JSON); "end" is its end time, "HH:mm" up to 29:59. */
class TodayProgramEntity(val end: String)
