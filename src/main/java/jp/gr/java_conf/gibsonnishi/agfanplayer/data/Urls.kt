package jp.gr.java_conf.gibsonnishi.agfanplayer.data

/**
 * URLを管理する。
 * JVM system property "station.host" ("host:port"), read on each access: when set, every address
 * here goes to http://<value> with the same path and query (the stand-in in stubs/station).
 */
object Urls {
    private fun host(real: String) = System.getProperty("station.host")?.let { "http://$it" } ?: real
    val BASE get() = host("http://ic-www.uniqueradio.jp")
    val STATION get() = host("https://www.joqr.co.jp")
    val TIMETABLE get() = "$STATION/qr/agdailyprogram/"
    const val TODAY_PROGRAM = "/iphone_pg/get_program_json3.php"
    val NOW_ON_AIR get() = "$BASE/iphone_pg/json_file/nowonair.json"
    val STREAM_VIDEO get() = "$BASE/iphone_pg/getURL_ver2.php?=(null)"
    val STREAM_AUDIO get() = "$BASE/iphone_pg/getURL_ver2-audio.php"
    val FALLBACK_VIDEO get() = host("https://ic-www.cdnext.stream.ne.jp") + "/iphone/3Gs.m3u8"
    val FALLBACK_AUDIO get() = host("https://ic-www.cdnext.stream.ne.jp") + "/iphone/3Gaudios.m3u8"
}
