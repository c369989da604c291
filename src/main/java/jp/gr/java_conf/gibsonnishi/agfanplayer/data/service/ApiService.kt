/*
 * Declares the app's HTTP calls as Retrofit suspend functions, each fetching one resource and
 * returning it already parsed. The converter annotation on each method tells MultiConverterFactory
 * which of its parsers reads the body, so HTML, JSON and M3U8 responses all go through one
 * Retrofit instance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.service

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.Urls
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter.MultiConverterFactory
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.InformationEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.M3U8Entities
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.M3U8UrlEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.TimetableEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.TodayProgramListEntity
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {
    @MultiConverterFactory.Jsoup
    @GET
    suspend fun getDailyProgram(@Url url: String): TimetableEntity

    /**
     * This is the only call with a fixed path, and Urls.TODAY_PROGRAM is resolved against the
     * Retrofit base URL.
     */
    @MultiConverterFactory.Json
    @GET(Urls.TODAY_PROGRAM)
    suspend fun getTodayProgram(): TodayProgramListEntity

    @MultiConverterFactory.Json
    @GET
    suspend fun getInformation(@Url url: String): InformationEntity

    @MultiConverterFactory.Json
    @GET
    suspend fun getM3U8Url(@Url url: String): M3U8UrlEntity

    @MultiConverterFactory.M3U8
    @GET
    suspend fun getM3U8(@Url url: String): M3U8Entities
}
