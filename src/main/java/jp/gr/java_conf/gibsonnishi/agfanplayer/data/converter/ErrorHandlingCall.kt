/*
 * Wraps a Retrofit Call so that asynchronous results reach the caller in one normalized form.
 * enqueue gives the delegate a callback that maps failures to RetrofitException variants, or
 * passes some through unchanged. It also turns unsuccessful responses with an error body into
 * failures, and turns successful responses that ended on the timetable page into
 * JsoupRedirectPageException. Every other member, including execute, goes straight to the delegate
 * by Kotlin delegation, so only enqueue gets this handling, and the caller's callback receives
 * this wrapper rather than the inner call.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import java.io.EOFException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.RetrofitException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupEmptyPageException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupRedirectPageException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.JsoupSyntaxException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.M3u8SyntaxException
import jp.gr.java_conf.gibsonnishi.logger.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ErrorHandlingCall<T>(private val delegate: Call<T>) : Call<T> by delegate {
    override fun enqueue(callback: Callback<T>) {
        delegate.enqueue(object : Callback<T> by callback {
            override fun onFailure(call: Call<T>, throwable: Throwable) {
                // Branch order matters: MalformedJsonException is a Gson IOException subclass, so
                // it is caught inside the IOException branch and never reaches the outer JSON
                // branches.
                val ex = when (throwable) {
                    is IOException -> {
                        // Timeouts, socket errors and unknown hosts become asIOException with the
                        // request attached; any other IOException is logged and keeps its original
                        // type.
                        val ioException = when (throwable) {
                            is SocketTimeoutException,
                            is SocketException,
                            is UnknownHostException -> RetrofitException.asIOException(call.request(), throwable)
                            is EOFException -> {
                                // An EOFException whose stack trace text mentions "Json", such as
                                // one from a Gson JSON reader running out of input on an empty
                                // body, counts as a JSON syntax error; without that word it is
                                // treated as a real network failure.
                                if (throwable.stackTraceToString().contains("Json")) {
                                    RetrofitException.asJsonSyntaxException(throwable)
                                } else {
                                    Logger.e("this is an actual network failure :EOFException", throwable)
                                    Logger.fbW("this is an actual network failure :EOFException, ${throwable.message}")
                                    throwable
                                }
                            }
                            is MalformedJsonException -> RetrofitException.asJsonSyntaxException(throwable)
                            else -> {
                                Logger.e("this is an actual network failure :IOException", throwable)
                                Logger.fbW("this is an actual network failure :IOException, ${throwable.message}")
                                throwable
                            }
                        }
                        ioException
                    }
                    is JsonSyntaxException -> RetrofitException.asJsonSyntaxException(throwable)
                    is JsoupEmptyPageException -> throwable
                    is JsoupSyntaxException -> RetrofitException.asJsoupSyntaxException(throwable)
                    is M3u8SyntaxException -> RetrofitException.asM3u8SyntaxException(throwable)
                    is RetrofitException -> throwable
                    else -> RetrofitException.asUnexpectedException(throwable)
                }
                Logger.e(ex.message ?: "???")
                callback.onFailure(this@ErrorHandlingCall, ex)
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                Logger.d("onResponse:$response., ${response.isSuccessful}")
                if (!response.isSuccessful) {
                    val errorBody = response.errorBody()
                    // An unsuccessful response whose error body is absent or empty still goes to
                    // onResponse, so the caller must check isSuccessful; an unknown length (-1) is
                    // not 0 and goes to the conversion branch.
                    if (errorBody == null || errorBody.contentLength() == 0L) {
                        Logger.e("errorBody == null")
                        callback.onResponse(this@ErrorHandlingCall, response)
                    } else {
                        // If asException throws while reading the error body, the raw response is
                        // delivered through onResponse instead of a failure.
                        try {
                            val exception = RetrofitException.asException(response)
                            Logger.e(exception.message ?: "")
                            callback.onFailure(this@ErrorHandlingCall, exception)
                        } catch (ex: Exception) {
                            Logger.e("ex", ex)
                            callback.onResponse(this@ErrorHandlingCall, response)
                        }
                    }
                } else {
                    // The raw response carries the request that produced it, which is the final
                    // URL after followed redirects; ending on Urls.TIMETABLE fails the call
                    // despite a successful status.
                    if (JsoupRedirect.isRedirect(response.raw().request.url.toString())) {
                        callback.onFailure(this@ErrorHandlingCall, JsoupRedirectPageException("redirect_page"))
                    } else {
                        callback.onResponse(this@ErrorHandlingCall, response)
                    }
                }
            }
        })
    }
}
