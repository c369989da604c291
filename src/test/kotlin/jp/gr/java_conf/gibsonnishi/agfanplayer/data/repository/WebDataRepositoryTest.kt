package jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository

import android.app.Application
import com.sun.net.httpserver.HttpServer
import jp.gr.java_conf.gibsonnishi.agfanplayer.Station
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress

/** The app's ApiService, built as AppModule builds it, reads each format from the station stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebDataRepositoryTest {
    private val repository = WebDataRepository(Station.apiService())

    @Test
    fun fetchesEachFormatFromTheStation() = runBlocking {
        // A past Sunday: the stand-in serves that weekday's programmes from programmes.tsv.
        val sunday = repository.fetchDailyProgram("20261213").programs
        // Titles and start times come back in the file's order for that weekday.
        assertEquals(listOf("日曜モーニング", "サンデーナイト"), sunday.map { it.title })
        assertEquals(listOf("06:00", "22:00"), sunday.map { it.start })
        assertEquals("井上 花子、上田 次郎", sunday[1].personality)
        assertTrue(sunday[1].isMovie && !sunday[1].isLive)
        assertEquals("${Station.host}/uploads-daily/sun.png", sunday[0].imageUrl)

        // Every end time of today's programmes must be in two-digit HH:MM form.
        assertTrue(repository.fetchTodayProgram().program!!.all { it.end.matches(Regex("\\d\\d:\\d\\d")) })
        assertTrue(repository.fetchInformation().text.contains("icon_3.gif"))

        val video = repository.fetchHlsUrl(1)
        assertEquals("${Station.host}/iphone/3Gs.m3u8", video.url)
        assertFalse(video.isRecovery)
        val audio = repository.fetchHlsUrl(2)
        assertEquals("${Station.host}/iphone/3Gaudios.m3u8", audio.url)
        assertTrue(audio.isAudioOnly)
    }

    @Test
    fun aMalformedStreamAddressFallsBackToTheAppsOwnStream() = runBlocking {
        // Makes sure station.host holds this sandbox's server before it is saved for restoring.
        Station.server
        val station = System.getProperty("station.host")
        // Port 0 takes a free port, and every path answers with a url that is not an .m3u8
        // playlist.
        val bad = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex ->
                val body = "{\"url\":\"http://127.0.0.1/not-a-playlist.txt\"}".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.write(body); ex.close()
            }
            start()
        }
        try {
            // Changed after the repository was built; the following call still goes to this
            // server.
            System.setProperty("station.host", "127.0.0.1:${bad.address.port}")
            val video = repository.fetchHlsUrl(1)
            assertTrue(video.isRecovery)
            // The recovery address is the fixed /iphone/3Gs.m3u8 path on the host that
            // station.host names, here the bad server's port.
            assertEquals("http://127.0.0.1:${bad.address.port}/iphone/3Gs.m3u8", video.url)
        } finally {
            System.setProperty("station.host", station)
            bad.stop(0)
        }
    }
}
