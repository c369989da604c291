/*
 * Wraps ApiService calls for the timetable, the on-air information and the HLS stream address, and
 * turns failures into RetrofitException so callers deal with one error type. fetchDailyProgram and
 * fetchInformation only translate and rethrow exceptions. fetchHlsUrl runs on the IO dispatcher
 * and may need two requests for video: one for a playlist address and, when that is an mbr*.m3u8
 * file, one more to pick a variant by requestType. On syntax errors, or an IO error carrying code
 * 605, it builds the address from a stream kept in Firebase Remote Config instead of failing. The
 * only state is the injected apiService.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository

import android.net.Uri

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.JsonSyntaxException

import java.util.concurrent.CancellationException

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.Urls
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.ServerUrl
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.Stream
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.InformationEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.TimetableEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.RetrofitException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupEmptyPageException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupRedirectPageException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupSyntaxException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.service.ApiService
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.realtest.RealTestCase
import jp.gr.java_conf.gibsonnishi.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class WebDataRepository(private val apiService: ApiService) {

    /**
     * Unlike the other fetch methods, exceptions from this call pass through untranslated.
     */
    suspend fun fetchTodayProgram() = apiService.getTodayProgram()

    suspend fun fetchDailyProgram(day: String): TimetableEntity {
        // The day string is appended as given, with no encoding, as the date query parameter of
        // the timetable address.
        val url = "${Urls.TIMETABLE}?date=$day"
        return try {
            apiService.getDailyProgram(url)
        } catch (e: Throwable) {
            // Empty and redirect page exceptions are rethrown unchanged so callers can still tell
            // those page states apart. The RetrofitException branch comes before the cancellation
            // branch, so a RetrofitException is never wrapped a second time.
            throw when (e) {
                is JsoupEmptyPageException, is JsoupRedirectPageException -> e
                is JsoupSyntaxException -> RetrofitException.asJsoupSyntaxException(e)
                is RetrofitException -> e
                is CancellationException -> RetrofitException.asCancelException(e)
                else -> RetrofitException.asUnexpectedException(e)
            }
        }
    }

    suspend fun fetchInformation(): InformationEntity {
        return try {
            apiService.getInformation(
                Urls.NOW_ON_AIR
            )
        } catch (e: Throwable) {
            // Every failure is logged before mapping, which fetchDailyProgram does not do.
            Logger.e(e)
            // CancellationException here is the java.util.concurrent type, which coroutine
            // cancellation also uses, so a cancelled caller gets a RetrofitException instead of
            // plain cancellation.
            throw when (e) {
                is JsonSyntaxException ->
                    RetrofitException.asJsonSyntaxException(e)
                is RetrofitException -> e
                is CancellationException -> RetrofitException.asCancelException(e)
                is HttpException -> RetrofitException.asHttpException(e)
                else -> RetrofitException.asUnexpectedException(e)
            }
        }
    }

    suspend fun fetchHlsUrl(requestType: Int): ServerUrl {
        // Each early result uses return@withContext, so it becomes the value of this block and is
        // not a return from the whole function.
        return withContext(Dispatchers.IO) {
            try {
                // When the test switch is on, no request is made and the test stream is returned
                // as is.
                if (RealTestCase.useTestStream()) {
                    return@withContext RealTestCase.testStream()
                }

                // request type 2 is the audio-only stream
                val isAudio = requestType == 2

                if (isAudio) {
                    val url = Urls.STREAM_AUDIO
                    val serverUrl = apiService.getM3U8Url(url)
                    val fallback = serverUrl.url

                    // This is thrown inside the try, so the catch below handles it by its error
                    // type like a parse failure from the service.
                    if (fallback.isEmpty()) {
                        throw RetrofitException.asM3u8SyntaxException(
                            JsonSyntaxException("audio url is empty")
                        )
                    }

                    // The audio address from the API is used directly; isRemoteConfig false means
                    // it did not come from the fallback.
                    return@withContext ServerUrl(
                        url = fallback,
                        isRemoteConfig = false,
                        isAudio = true
                    )
                }

                val url = Urls.STREAM_VIDEO
                val serverUrl = apiService.getM3U8Url(url)

                val fallback = serverUrl.url // normal request fallback url
                Logger.d("mbr api:$fallback")

                if (fallback.isEmpty()) {
                    throw RetrofitException.asM3u8SyntaxException(
                        JsonSyntaxException("url is empty")
                    )
                }
                // The mbr check looks only at the last path segment, so something like
                // ".../mbr_720.m3u8" matches and ".../playlist.m3u8" does not. A null uri or
                // segment gives null, and the == true turns that into false.
                val uri = Uri.parse(fallback)
                val mbrM3u8 = uri?.lastPathSegment?.let { lastPathSegment ->
                    lastPathSegment.startsWith("mbr") && lastPathSegment.endsWith(".m3u8")
                } == true
                Logger.d("is mbr.m3u8:$mbrM3u8")

                if (!mbrM3u8) {
                    // This test runs on the whole string, so an address ending in a query string
                    // counts as illegal even if its path ends in .m3u8.
                    if (fallback.endsWith(".m3u8")) {
                        return@withContext ServerUrl(
                            url = fallback,
                            isRemoteConfig = false,
                            isAudio = false
                        )
                    } else {
                        throw RetrofitException.asM3u8SyntaxException(
                            JsonSyntaxException("illegal url is empty")
                        )
                    }
                }

                // A second request loads the mbr playlist, and requestType selects which entry's
                // address is returned.
                val serverEntities = apiService.getM3U8(fallback)
                val m3u8Url = serverEntities.getEntity(requestType)

                return@withContext ServerUrl(
                    url = m3u8Url,
                    isRemoteConfig = false,
                    isAudio = false
                )
            } catch (e: Throwable) {
                // When a branch produces a ServerUrl and does not throw, that value becomes the
                // result of withContext.
                when (e) {
                    is RetrofitException -> {
                        when (e.errorType) {
                            // Parse failures of any kind are recovered instead of surfaced, so
                            // playback can still start.
                            RetrofitException.ErrorType.JSON_SYNTAX,
                            RetrofitException.ErrorType.M3U8_SYNTAX,
                            RetrofitException.ErrorType.JSOUP_SYNTAX -> {
                                Logger.fbE("<WebDataRepository>.fetchHlsUrl : Fatal Syntax Throw from fetchHlsUrl(JsonParser), ${e.message}", e)
                                Logger.e("SyntaxException -> RemoteConfigRecovery")

                                // recover with the default stream from remote config
                                val stream = Firebase.remoteConfig.getString(
                                    "remote_config_ag_f_p_default_stream"
                                ).let {
                                    Stream.fromJson(it)
                                }

                                Logger.d("stream:$stream")

                                // If the remote value does not parse to a Stream, or it has no
                                // address for this type, Stream.getSecondUrl supplies one. Only
                                // requestType 2 is marked as audio.
                                ServerUrl(
                                    url = stream?.getUrl(requestType) ?: Stream.getSecondUrl(
                                        requestType
                                    ),
                                    isRemoteConfig = true,
                                    isAudio = requestType == 2
                                )
                            }
                            else -> {
                                // A missing response gives a null code, which never equals 605, so
                                // the exception is rethrown.
                                val errorCode = e.response?.code()
                                // Only an IO error with code 605 is treated as a timeout and
                                // recovered the same way as a syntax error. Any other
                                // RetrofitException is rethrown unchanged.
                                if (errorCode == 605 && e.errorType == RetrofitException.ErrorType.IO) {
                                    Logger.fbE("<WebDataRepository>.fetchHlsUrl : Timeout Throw from fetchHlsUrl(JsonParser), ${e.message}", e)

                                    val stream = Firebase.remoteConfig.getString(
                                        "remote_config_ag_f_p_default_stream"
                                    ).let {
                                        Stream.fromJson(it)
                                    }

                                    Logger.d("stream:$stream")

                                    ServerUrl(
                                        url = stream?.getUrl(requestType) ?: Stream.getSecondUrl(
                                            requestType
                                        ),
                                        isRemoteConfig = true,
                                        isAudio = requestType == 2
                                    )

                                } else {
                                    throw e
                                }
                            }
                        }
                    }
                    is CancellationException -> throw RetrofitException.asCancelException(e)
                    else -> {
                        // Failures that are neither RetrofitException nor cancellation are sent to
                        // the remote log and then wrapped as unexpected.
                        Logger.fbE("<WebDataRepository>.fetchHlsUrl : unknown exception, ${e.message}", e)
                        throw RetrofitException.asUnexpectedException(e)
                    }
                }
            }
        }
    }
}
