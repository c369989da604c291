package jp.gr.java_conf.gibsonnishi.agfanplayer

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.service.ApiService
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.AppModule
import station.StationServer
import java.nio.file.Path

/** The station stand-in, started once for the test run, with the app's addresses pointed at it. */
object Station {
    val server: StationServer by lazy {
        StationServer.start(0, Path.of("stubs/station/programmes.tsv")).also {
            System.setProperty("station.host", "127.0.0.1:${it.port()}")
        }
    }
    val host get() = "http://127.0.0.1:${server.port()}"

    /** ApiService as AppModule builds it. */
    fun apiService(): ApiService {
        server
        return AppModule.provideApiService(AppModule.provideRetrofitServer(AppModule.provideOkHttpClient()))
    }
}
