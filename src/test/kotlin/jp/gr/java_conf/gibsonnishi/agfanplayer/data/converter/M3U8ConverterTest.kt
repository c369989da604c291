/*
 * Reads playlists through the converter lookup that the app's calls use, with no HTTP. A Retrofit
 * with MultiConverterFactory is asked for an M3U8Entities converter, with the annotations of
 * ApiService.getM3U8, so the factory sees the same annotations as for the real call. One test
 * checks that the video variant becomes entity 1 and the audio variant entity 2. The other checks
 * that each malformed playlist throws M3u8SyntaxException.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.M3U8Entities
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.M3u8SyntaxException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.service.ApiService
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Retrofit
import kotlin.coroutines.Continuation

/** The master playlist, read through the converter that the app registers for ApiService.getM3U8. */
class M3U8ConverterTest {
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/")
        .addConverterFactory(MultiConverterFactory()).build()
    /**
     * getM3U8 is a suspend function, so its Java signature ends with a Continuation parameter,
     * which the lookup must name.
     */
    private val annotations = ApiService::class.java
        .getMethod("getM3U8", String::class.java, Continuation::class.java).annotations

    /**
     * Converts a string body directly; the !! is there because convert may return null in Java.
     */
    private fun read(playlist: String): M3U8Entities =
        retrofit.responseBodyConverter<M3U8Entities>(M3U8Entities::class.java, annotations)
            .convert(playlist.toResponseBody())!!

    @Test
    fun variantsGiveTheVideoAndTheAudioAddress() {
        // The audio variant comes first and ends in CRLF, and a blank line follows #EXTM3U. Still,
        // the variant with RESOLUTION must be entity 1 and the audio one entity 2.
        val entities = read(
            "#EXTM3U\n\n" +
                "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=64000\r\nhttp://127.0.0.1/hls/audio_64k.m3u8\n" +
                "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=800000,RESOLUTION=160x90\nhttp://127.0.0.1/hls/video.m3u8\n"
        )
        assertEquals("http://127.0.0.1/hls/video.m3u8", entities.getEntity(1))
        assertEquals("http://127.0.0.1/hls/audio_64k.m3u8", entities.getEntity(2))
    }

    @Test
    fun malformedPlaylistsAreSyntaxErrors() {
        // The cases are an empty body, the header after another tag, a header alone, a stream tag
        // with no address, a relative address, and an address with no stream tag.
        val bad = listOf(
            "",
            "#EXT-X-VERSION:3\n#EXTM3U\n",
            "#EXTM3U\n",
            "#EXTM3U\n#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=1\n",
            "#EXTM3U\n#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=1\n/relative/video.m3u8\n",
            "#EXTM3U\n#EXT-X-VERSION:3\nhttp://127.0.0.1/v.m3u8\n",
        )
        // The playlist is the assertion message, so a failure names the case.
        for (playlist in bad) assertThrows(playlist, M3u8SyntaxException::class.java) { read(playlist) }
    }
}
