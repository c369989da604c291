package jp.gr.java_conf.gibsonnishi.agfanplayer

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.service.ApiService
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.AppModule
import station.StationServer
import java.nio.file.Files
import java.nio.file.Path

/**
 * The station stand-in, started once for each Robolectric sandbox, with the app's addresses
 * pointed at it. Each sandbox has its own copy of this object and of its server, while the
 * setting is one for the JVM: every use points the setting at this copy's server again, unless
 * a test has pointed it elsewhere (at no stand-in) on purpose.
 */
object Station {
    private val started: StationServer by lazy {
        StationServer.start(0, Path.of("stubs/station/programmes.tsv")).also {
            System.setProperty("station.servers", (System.getProperty("station.servers") ?: "") + " 127.0.0.1:${it.port()}")
        }
    }
    val server: StationServer
        get() = started.also {
            val current = System.getProperty("station.host")
            if (current == null || current in System.getProperty("station.servers")!!.split(" ")) {
                System.setProperty("station.host", "127.0.0.1:${it.port()}")
            }
        }
    val host get() = "http://127.0.0.1:${server.port()}"

    /** A second stand-in whose programme is on air at any hour (6:00 to 30:00 every day). */
    val allDay: StationServer by lazy { everyDay("6:00-30:00", "終日テスト番組", "終日の番組") }

    /** A new stand-in with one programme, the same every day: [hours] such as "6:00-30:00". */
    fun everyDay(hours: String, title: String, description: String): StationServer {
        val file = Files.createTempFile("station", ".tsv")
        Files.writeString(file, listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
            .joinToString("") { "$it\t$hours\t$title\t-\t出演者\t$description\t-\t-\t-\n" })
        return StationServer.start(0, file)
    }

    /** ApiService as AppModule builds it. */
    fun apiService(): ApiService {
        server
        return AppModule.provideApiService(AppModule.provideRetrofitServer(AppModule.provideOkHttpClient()))
    }
}
