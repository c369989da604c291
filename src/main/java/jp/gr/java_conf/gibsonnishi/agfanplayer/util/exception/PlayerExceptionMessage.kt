/*
 * Turns a media3 PlaybackException into a GetServerUrlException whose message is one of the app's
 * video error strings, with the original exception kept as its cause. The error is logged first;
 * then its error code picks the string.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util.exception

import android.content.Context

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.GetServerUrlException
import jp.gr.java_conf.gibsonnishi.logger.Logger

/**
 * 再生エラー時に出す文言
 */
object PlayerExceptionMessage {

    /**
     * Maps the player's error code to the same texts as the video server errors.
     */
    fun createPlaybackExceptionMessage(context: Context, e: PlaybackException): GetServerUrlException {
        Logger.e("PlaybackException:" + e.errorCodeName, e)
        return GetServerUrlException(when (e.errorCode) {
            // Both a failed connection and a timeout count as a client network error.
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT ->
                context.getString(R.string.retrofit_io_error_video_client_network)
            // The HTTP status comes from the cause when that cause is an
            // InvalidResponseCodeException, so 503 gives "503"; any other cause gives "0".
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> context.getString(
                R.string.retrofit_http_error_video_server_error,
                ((e.cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode ?: 0).toString()
            )
            // Malformed and unsupported containers and manifests all share one playlist-syntax
            // message.
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED,
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED ->
                context.getString(R.string.retrofit_m3u8_syntax_video)
            else -> context.getString(R.string.retrofit_unexpected_video_critical_error)
        }, e)
    }
}
