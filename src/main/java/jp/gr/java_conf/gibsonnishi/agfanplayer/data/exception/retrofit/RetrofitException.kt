/*
 * Turns network-call failures into one Throwable tagged by ErrorType, using companion factories.
 * Transport errors get a synthetic error Response with an empty body and a code picked by
 * exception class. HTTP failures keep the real Response. Parse, cancel and unexpected errors carry
 * neither a Response nor a url.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import jp.gr.java_conf.gibsonnishi.logger.Logger

import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.HttpException
import retrofit2.Response

/**
 * The constructor is private, so instances come only from the companion factories; url is private,
 * which leaves callers with message, response and errorType.
 */
class RetrofitException private constructor(
    message: String,
    private val url: String,
    val response: Response<*>?,
    val errorType: ErrorType
) : Throwable(message) {
    enum class ErrorType {
        IO,
        HTTP,
        CANCEL,
        UNEXPECTED,
        JSON_SYNTAX,
        JSOUP_SYNTAX,
        M3U8_SYNTAX,
    }

    companion object {
        /**
         * The request is passed in because a transport failure has no response to read the url
         * from; any cause not matched below becomes UNEXPECTED rather than IO.
         */
        fun asIOException(request: Request, throwable: Throwable): RetrofitException {
            val message: String = throwable.message ?: ""
            val log = request.url.toString()
            // Example: an UnknownHostException yields errorType IO and a response whose code() is
            // 604, so callers can tell the causes apart by code.
            return when (throwable) {
                is SocketTimeoutException -> RetrofitException(
                    message,
                    log,
                    Response.error<Any>(605, "".toResponseBody(null)),
                    ErrorType.IO
                )
                is UnknownHostException -> RetrofitException(
                    message,
                    log,
                    Response.error<Any>(604, "".toResponseBody(null)),
                    ErrorType.IO
                )
                is SocketException -> RetrofitException(
                    message,
                    log,
                    Response.error<Any>(607, "".toResponseBody(null)),
                    ErrorType.IO
                )
                else -> RetrofitException(
                    message,
                    log,
                    Response.error<Any>(606, "".toResponseBody(null)),
                    ErrorType.UNEXPECTED
                )
            }
        }

        fun asJsoupSyntaxException(throwable: Throwable): RetrofitException {
            val message = throwable.message ?: ""
            return RetrofitException(message, "", null, ErrorType.JSOUP_SYNTAX)
        }

        fun asJsonSyntaxException(throwable: Throwable): RetrofitException {
            val message = throwable.message ?: ""
            // Only the JSON factory logs the throwable; the other parse factories build the
            // exception without logging.
            Logger.e(throwable)
            return RetrofitException(message, "", null, ErrorType.JSON_SYNTAX)
        }

        fun asUnexpectedException(throwable: Throwable): RetrofitException {
            val message = throwable.message ?: ""
            return RetrofitException(message, "", null, ErrorType.UNEXPECTED)
        }

        fun asM3u8SyntaxException(throwable: Throwable): RetrofitException {
            val message = throwable.message ?: ""
            return RetrofitException(message, "", null, ErrorType.M3U8_SYNTAX)
        }

        fun asHttpException(exception: HttpException): RetrofitException {
            val message = exception.message ?: ""
            // Each step of this chain may be null, so a missing response leaves url empty instead
            // of throwing.
            val url = exception.response()?.raw()?.request?.url?.toString() ?: ""
            return RetrofitException(message, url, exception.response(), ErrorType.HTTP)
        }

        fun asException(response: Response<*>): RetrofitException {
            // Example: a 404 response with message Not Found gives "404 Not Found".
            val message = response.code().toString() + " " + response.message()
            // Unlike asHttpException, nothing here is null-checked, so the response must come with
            // its raw request.
            val url = response.raw().request.url.toString()
            Logger.d("message:$message, url:$url")
            return RetrofitException(message, url, response, ErrorType.HTTP)
        }

        fun asCancelException(throwable: Throwable): RetrofitException {
            val message = throwable.message ?: ""
            return RetrofitException(message, "", null, ErrorType.CANCEL)
        }
    }

}
