/*
 * Maps a failure from a network call to a localized message and wraps it, together with the
 * original throwable, in a GetServerUrlException. There are three public entry points, one each
 * for the information, video server and timetable calls, and each takes either a Context or a
 * ResourceProvider. Each entry point first checks connectivity, then branches on
 * RetrofitException.errorType, and otherwise falls back to a generic message. The private helpers
 * log the error and look up the matching string resource. Several of them also inspect the
 * response status code or the exception message to pick a more specific text.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util.exception

import android.content.Context

import java.util.Calendar
import java.util.Locale

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.GetServerUrlException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.RetrofitException
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.TimeZoneUtil
import jp.gr.java_conf.gibsonnishi.logger.Logger

/**
 * Retrofitのエラー時に出す文言集
 */
object RetrofitExceptionMessage {

    /**
     * 時刻表サーバーの情報を扱うエンドポイントに接続出来なかった時の原因に応じた文言を表示する
     */
    private fun informationExceptionHttpError(context: Context, e: RetrofitException): String {
        Logger.e("HTTP")
        Logger.e("HttpException:" + e.message, e)
        // When the exception carries no response, the elvis operator sends it straight to the
        // generic critical message, so no status code is ever read from a null response.
        return e.response?.let {
            // Branch order matters: 504 must come before the >=500 test, and 404 before the >=400
            // test, or both would fall into the generic server-error text. For example, 503 gives
            // the server-error text formatted with "503", and 403 gives the same text with "403".
            // Codes below 400, such as 302, reach the else branch.
            when {
                // HTTP/1.1 504
                it.code() == 504 -> context.getString(R.string.retrofit_http_error_maintenance)
                // HTTP/1.1 500 Internal Server Error
                // HTTP/1.1 503 Service Unavailable
                it.code() >= 500 -> context.getString(
                    R.string.retrofit_http_error_server_error,
                    it.code().toString()
                )
                // HTTP/1.1 404 Not Found
                it.code() == 404 -> context.getString(R.string.retrofit_http_error_404)
                // 400 番台 例: HTTP/1.1 403 Forbidden
                it.code() >= 400 -> context.getString(
                    R.string.retrofit_http_error_server_error,
                    it.code().toString()
                )
                // その他のステータスコード
                else -> unexpectedCriticalError(context, e)
            }
        } ?: unexpectedCriticalError(context, e)
    }

    /**
     * 時刻表サーバーの情報を扱うエンドポイントの文字列解析に失敗した時の原因に応じた文言を表示する
     */
    private fun informationExceptionIOError(context: Context, e: RetrofitException): String {
        Logger.e("IO")
        Logger.e("IOException:" + e.message, e)
        // A missing response is handled as an unknown failure, just as in the HTTP helper.
        return e.response?.let {
            when {
                // These codes are outside the HTTP range and are matched exactly as written. 606
                // and any unlisted code share the critical message, and only 607 has its own text
                // here.
                it.code() == 604 -> context.getString(R.string.retrofit_io_error_client_wifi)
                it.code() == 605 -> context.getString(R.string.retrofit_io_error_server_parse)
                it.code() == 606 -> unexpectedCriticalError(context, e)
                it.code() == 607 -> context.getString(R.string.retrofit_io_error_no_stream)
                // その他分からないエラー
                else -> unexpectedCriticalError(context, e)
            }
        } ?: unexpectedCriticalError(context, e)
    }

    /**
     * 時刻表サーバーにリクエストを送れるが情報をJSON- Deserializeで失敗した場合
     */
    private fun informationJsonSyntaxError(context: Context, e: Throwable): String {
        Logger.d("informationJsonSyntaxError:" + e.message)
        // The null-safe `== true` treats a null message as no match. Only this exact substring of
        // the deserializer's message selects the time-dependent branch; every other JSON failure
        // gets the broken-timetable text.
        return if (e.message?.contains("Expected BEGIN_OBJECT but was BEGIN_ARRAY") == true) {
            Logger.d("Expected BEGIN_OBJECT but was BEGIN_ARRAY")
            // The same array-instead-of-object error is read as the off-hours case if it happens
            // inside the Tokyo window, and as a broken timetable outside it.
            if (isOffHours()) context.getString(R.string.retrofit_json_syntax_off_hours)
            else context.getString(R.string.retrofit_json_syntax_time_table_broken)
        } else {
            Logger.d("Json Syntax Error:" + e.message.orEmpty())
            context.getString(R.string.retrofit_json_syntax_time_table_broken)
        }
    }

    /**
     * 現在時刻が 3:30~6:00 JSTの間か
     */
    private fun isOffHours(): Boolean {
        // All three calendars start from the current instant in the Tokyo zone, so the two bounds
        // fall on today's Tokyo date. Changing only the fields below keeps them on the same day as
        // `now`.
        val now = Calendar.getInstance(TimeZoneUtil.tokyo, Locale.JAPANESE)
        val off1 = Calendar.getInstance(TimeZoneUtil.tokyo, Locale.JAPANESE).apply {
            set(Calendar.HOUR_OF_DAY, 3)
            set(Calendar.MINUTE, 30)
            set(Calendar.SECOND, 0)
        }
        val off2 = Calendar.getInstance(TimeZoneUtil.tokyo, Locale.JAPANESE).apply {
            set(Calendar.HOUR_OF_DAY, 6)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        // The comparisons are strict, so a time exactly at either bound does not count. For
        // example, 04:15 JST returns true, while 06:10 and 02:59 return false.
        return off1 < now && now < off2
    }

    /**
     * 時刻表サーバーの時間割を扱うエンドポイントに接続出来なかった時の原因に応じた文言を表示する
     */
    private fun timetableExceptionHttpError(context: Context, e: RetrofitException): String {
        Logger.e("HTTP")
        Logger.e("HttpException:" + e.message, e)
        // Same flow as the information HTTP helper, but with the timetable message set and the
        // timetable fallback for a null response.
        return e.response?.let {
            // The 504 test must stay first, and 404 must come before >=400. A 500 gives the
            // timetable server-error text formatted with "500", and a 2xx or 3xx code falls
            // through to the timetable critical message.
            when {
                // HTTP/1.1 504
                it.code() == 504 -> context.getString(R.string.retrofit_http_error_timetable_maintenance)
                // HTTP/1.1 500 Internal Server Error
                // HTTP/1.1 503 Service Unavailable
                it.code() >= 500 -> context.getString(
                    R.string.retrofit_http_error_timetable_server_error,
                    it.code().toString()
                )
                // HTTP/1.1 404 Not Found
                it.code() == 404 -> context.getString(R.string.retrofit_http_error_timetable_404)
                // 400 番台 例: HTTP/1.1 403 Forbidden
                it.code() >= 400 -> context.getString(
                    R.string.retrofit_http_error_timetable_server_error,
                    it.code().toString()
                )
                // その他のステータスコード
                else -> unexpectedCriticalTimetableError(context, e)
            }
        } ?: unexpectedCriticalTimetableError(context, e)
    }

    /**
     * 時刻表サーバーの時間割を扱うエンドポイントの文字列解析に失敗した時の原因に応じた文言を表示する
     */
    private fun timetableExceptionIOError(context: Context, e: RetrofitException): String {
        Logger.e("IO")
        Logger.e("IOException:" + e.message, e)
        return e.response?.let {
            when {
                // Only 604 and 605 have their own timetable texts; every other code, and a null
                // response, gives the timetable critical message.
                it.code() == 604 -> context.getString(R.string.retrofit_io_error_timetable_client_wifi)
                it.code() == 605 -> context.getString(R.string.retrofit_io_error_timetable_server_parse)
                // その他分からないエラー
                else -> unexpectedCriticalTimetableError(context, e)
            }
        } ?: unexpectedCriticalTimetableError(context, e)
    }

    /**
     * 時刻表パース時その他予測できないエラーの場合
     */
    private fun timetableJsoupSyntaxParseError(context: Context, e: Throwable): String {
        // The exception is logged only at debug level and is not used to choose the text, so every
        // HTML parsing failure gives the same message.
        Logger.d("timetableJsoupSyntaxParseError:" + e.message)
        return context.getString(R.string.retrofit_jsoup_syntax_timetable)
    }

    /**
     * 予期せぬエラーで特定できない場合
     */
    private fun unexpectedCriticalError(context: Context, e: Throwable): String {
        // Unlike the specific helpers, this path reports through Logger.fbE with the throwable
        // attached. All unrecognized information-call failures end up here.
        Logger.fbE("<RetrofitExceptionMessage>.unexpectedCriticalError : " + e.message, e)
        return context.getString(R.string.retrofit_unexpected_critical_error)
    }

    /**
     * 予期せぬエラーで特定できない場合
     */
    private fun unexpectedCriticalTimetableError(context: Context, e: Throwable): String {
        // This is the timetable counterpart of unexpectedCriticalError, reached from the timetable
        // entry point's catch-all error types and from unknown status codes.
        Logger.fbE("<RetrofitExceptionMessage>.unexpectedCriticalTimetableError : " + e.message, e)
        return context.getString(R.string.retrofit_unexpected_critical_timetable_error)
    }

    /**
     * 動画サーバーのユーザーセッションを扱うエンドポイントに接続出来なかった時の原因に応じた文言を表示する
     */
    private fun videoServerExceptionHttpError(context: Context, e: RetrofitException): String {
        Logger.e("HTTP")
        Logger.e("HttpException:" + e.message, e)
        // The status mapping mirrors the other two HTTP helpers, with 504 first, then >=500, 404
        // and >=400, but it uses the video string resources and the video critical fallback.
        return e.response?.let {
            when {
                // HTTP/1.1 504
                it.code() == 504 -> context.getString(R.string.retrofit_http_error_video_maintenance)
                // HTTP/1.1 500 Internal Server Error
                // HTTP/1.1 503 Service Unavailable
                it.code() >= 500 -> context.getString(
                    R.string.retrofit_http_error_video_server_error,
                    it.code().toString()
                )
                // HTTP/1.1 404 Not Found
                it.code() == 404 -> context.getString(R.string.retrofit_http_error_video_404)
                // 400 番台 例: HTTP/1.1 403 Forbidden
                it.code() >= 400 -> context.getString(
                    R.string.retrofit_http_error_video_server_error,
                    it.code().toString()
                )
                // その他のステータスコード
                else -> videoServerUnexpectedCriticalError(context, e)
            }
        } ?: videoServerUnexpectedCriticalError(context, e)
    }

    /**
     * 動画サーバーのユーザーセッションを扱うエンドポイントの文字列解析に失敗した時の原因に応じた文言を表示する
     */
    private fun videoServerExceptionIOError(context: Context, e: RetrofitException): String {
        Logger.e("IO")
        Logger.e("IOException:" + e.message, e)
        // Only 604 and 605 are recognized for the video server; any other code, or a missing
        // response, goes to the video critical message.
        return e.response?.let {
            when {
                it.code() == 604 -> context.getString(R.string.retrofit_io_error_video_client_wifi)
                it.code() == 605 -> context.getString(R.string.retrofit_io_error_video_server_parse)
                // その他分からないエラー
                else -> videoServerUnexpectedCriticalError(context, e)
            }
        } ?: videoServerUnexpectedCriticalError(context, e)
    }

    /**
     * 動画サーバーのユーザーセッションを扱うエンドポイントにリクエストを送れるが情報をJSON- Deserializeで失敗した場合
     */
    private fun videoServerJsonSyntaxParseError(context: Context, e: Throwable): String {
        // The message is fixed, and the exception text only goes to the debug log.
        Logger.d("videoServerJsonSyntaxError:" + e.message)
        return context.getString(R.string.retrofit_json_syntax_video)
    }

    /**
     * 動画サーバーのセッションパース時その他予測できないエラーの場合
     */
    private fun videoServerJsoupSyntaxParseError(context: Context, e: Throwable): String {
        Logger.d("videoServerJsoupSyntaxParseError:" + e.message)
        return context.getString(R.string.retrofit_jsoup_syntax_video)
    }

    /**
     * 動画サーバーのm3u8を開くエンドポイントにリクエストを送れるが情報をDeserializeで失敗した場合
     */
    private fun videoServerM3u8SyntaxParseError(context: Context, e: Throwable): String {
        // The debug log reuses the jsoup tag, so in logs an m3u8 parse failure looks the same as a
        // jsoup one. The returned string differs.
        Logger.d("videoServerJsoupSyntaxParseError:" + e.message)
        return context.getString(R.string.retrofit_m3u8_syntax_video)
    }

    /**
     * 動画サーバーの予期せぬエラーで特定できない場合
     */
    private fun videoServerUnexpectedCriticalError(context: Context, e: Throwable): String {
        // The full stack trace is appended to the logged text as well as passed as the throwable.
        Logger.fbE("<RetrofitExceptionMessage>.videoServerUnexpectedCriticalError : " + e.message +", " + e.stackTraceToString(), e)
        return context.getString(R.string.retrofit_unexpected_video_critical_error)
    }

    /**
     * 時刻表サーバーの情報取得のエラーの時に表示する文言
     * @param isNetworkConnected ネットワーク接続状態, falseだとネットワークが確保されていないことを示す
     */
    fun createInformationException(context: Context, isNetworkConnected: Boolean, throwable: Throwable): GetServerUrlException {
        // The connectivity check comes first, so with no network the offline message is returned
        // whatever the throwable is. The original throwable is always kept as the wrapped
        // exception's cause.
        return GetServerUrlException(when {
            // 電波が届かない
            !isNetworkConnected -> context.getString(R.string.retrofit_io_error_client_network)
            throwable is RetrofitException -> {
                // The when over the enum is exhaustive, so adding an ErrorType value will not
                // compile until each entry point handles it.
                when (throwable.errorType) {
                    RetrofitException.ErrorType.HTTP -> informationExceptionHttpError(context, throwable)
                    RetrofitException.ErrorType.IO -> informationExceptionIOError(context, throwable)
                    RetrofitException.ErrorType.JSON_SYNTAX -> informationJsonSyntaxError(context, throwable)
                    // The information call has no parser-specific texts for JSOUP_SYNTAX,
                    // M3U8_SYNTAX, UNEXPECTED or CANCEL, so all of them share the critical
                    // message, including a cancelled request.
                    RetrofitException.ErrorType.JSOUP_SYNTAX,
                    RetrofitException.ErrorType.M3U8_SYNTAX,
                    RetrofitException.ErrorType.UNEXPECTED -> unexpectedCriticalError(context, throwable)
                    RetrofitException.ErrorType.CANCEL -> unexpectedCriticalError(context, throwable)
                }
            }
            else -> {
                // A throwable that is not a RetrofitException, such as a plain IOException or a
                // runtime error, is reported and given the generic I/O message instead of going
                // through the critical helper.
                Logger.fbE("<RetrofitExceptionMessage>.unexpectedCriticalError : retrofit_io_error, " + throwable.message, throwable)
                context.getString(R.string.retrofit_io_error)
            }
        }, throwable)
    }

    /**
     * This overload only unwraps resourceProvider.context, so both overloads behave the same.
     */
    fun createInformationException(resourceProvider: ResourceProvider, isNetworkConnected: Boolean, throwable: Throwable): GetServerUrlException {
        return createInformationException(resourceProvider.context, isNetworkConnected, throwable)
    }

    /**
     * 動画サーバーとの通信で発生したエラーの時に表示する文言
     * @param isNetworkConnected ネットワーク接続状態, falseだとネットワークが確保されていないことを示す
     */
    fun createServerException(context: Context, isNetworkConnected: Boolean, throwable: Throwable): GetServerUrlException {
        // Same order as the information entry point: offline first, then errorType, then the
        // catch-all for non-Retrofit throwables, each using the video string resources.
        return GetServerUrlException(when {
            // 電波が届かない
            !isNetworkConnected -> context.getString(R.string.retrofit_io_error_video_client_network)
            throwable is RetrofitException -> {
                when (throwable.errorType) {
                    RetrofitException.ErrorType.HTTP -> videoServerExceptionHttpError(context, throwable)
                    RetrofitException.ErrorType.IO -> videoServerExceptionIOError(context, throwable)
                    // Unlike the other two entry points, this one gives each parser type its own
                    // message: m3u8, JSON and jsoup.
                    RetrofitException.ErrorType.M3U8_SYNTAX -> videoServerM3u8SyntaxParseError(context, throwable)
                    RetrofitException.ErrorType.JSON_SYNTAX -> videoServerJsonSyntaxParseError(context, throwable)
                    RetrofitException.ErrorType.JSOUP_SYNTAX -> videoServerJsoupSyntaxParseError(context, throwable)
                    // A cancelled call is shown and reported the same way as an unexpected one.
                    RetrofitException.ErrorType.UNEXPECTED,
                    RetrofitException.ErrorType.CANCEL -> videoServerUnexpectedCriticalError(context, throwable)
                }
            }
            else -> {
                // Foreign exception types get the video I/O text and are reported under the
                // createServerException tag.
                Logger.fbE("<RetrofitExceptionMessage>.createServerException : retrofit_io_error_video, " + throwable.message, throwable)
                context.getString(R.string.retrofit_io_error_video)
            }
        }, throwable)
    }

    /**
     * This overload delegates to the Context overload with resourceProvider.context.
     */
    fun createServerException(resourceProvider: ResourceProvider, isNetworkConnected: Boolean, throwable: Throwable): GetServerUrlException {
        return createServerException(resourceProvider.context, isNetworkConnected, throwable)
    }

    /**
     * 時刻表取得のエラーの時に表示する文言
     * @param isNetworkConnected ネットワーク接続状態, falseだとネットワークが確保されていないことを示す
     */
    fun createTimetableException(context: Context, isNetworkConnected: Boolean, throwable: Throwable): GetServerUrlException {
        // The offline check comes first here too; only a connected device reaches the errorType
        // mapping.
        return GetServerUrlException(when {
            // 電波が届かない
            !isNetworkConnected -> context.getString(R.string.retrofit_io_error_timetable_client_network)
            throwable is RetrofitException -> {
                when (throwable.errorType) {
                    RetrofitException.ErrorType.HTTP -> timetableExceptionHttpError(context, throwable)
                    RetrofitException.ErrorType.IO -> timetableExceptionIOError(context, throwable)
                    RetrofitException.ErrorType.JSOUP_SYNTAX -> timetableJsoupSyntaxParseError(context, throwable)
                    // For timetable calls only jsoup parsing has its own text. JSON, m3u8,
                    // unexpected and cancelled errors all give the timetable critical message.
                    RetrofitException.ErrorType.M3U8_SYNTAX,
                    RetrofitException.ErrorType.JSON_SYNTAX,
                    RetrofitException.ErrorType.UNEXPECTED,
                    RetrofitException.ErrorType.CANCEL -> unexpectedCriticalTimetableError(context, throwable)
                }
            }
            else -> {
                // Non-Retrofit throwables are reported and given the timetable I/O message, whose
                // resource name is used exactly as spelled.
                Logger.fbE("<RetrofitExceptionMessage>.createTimetableException : retrofit_io_error, " + throwable.message, throwable)
                context.getString(R.string.retrofit_io_error_timtable)
            }
        }, throwable)
    }

    /**
     * This overload forwards to the Context version, so the behaviour is the same for both.
     */
    fun createTimetableException(resourceProvider: ResourceProvider, isNetworkConnected: Boolean, throwable: Throwable): GetServerUrlException {
        return createTimetableException(resourceProvider.context, isNetworkConnected, throwable)
    }

}
