/*
 * Parses a JSON object with audio_url and video_url keys into a Stream and picks one of the two
 * addresses by request type: 1 for video, 2 for audio. fromJson logs any parse exception and
 * returns null, while getUrl and getSecondUrl throw a RetrofitException wrapper for any other
 * request type. getSecondUrl ignores parsed data and returns the fixed fallback addresses from
 * Urls.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.Urls
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.RetrofitException
import jp.gr.java_conf.gibsonnishi.logger.Logger

class Stream {

    /**
     * Gson fills these lateinit fields by reflection. If a key is missing, the field stays unset,
     * and reading it throws UninitializedPropertyAccessException, including in equals, hashCode
     * and toString.
     */
    @SerializedName("audio_url")
    private lateinit var audioUrl: String

    @SerializedName("video_url")
    private lateinit var videoUrl: String

    // requestType 1: 映像, 2: 音声
    fun getUrl(requestType: Int): String = when (requestType) {
        1 -> videoUrl
        2 -> audioUrl
        else ->
            throw RetrofitException.asUnexpectedException(Throwable("The appropriate requestType was not specified.: [url] requestType=$requestType"))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stream) return false

        if (videoUrl != other.videoUrl) return false
        if (audioUrl != other.audioUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = videoUrl.hashCode()
        result = 31 * result + audioUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "Stream(videoUrl=$videoUrl, audioUrl=$audioUrl)"
    }

    companion object {
        fun fromJson(json: String): Stream? {
            return try {
                Gson().fromJson(json, Stream::class.java)
            } catch (e: Exception) {
                Logger.e(e)
                null
            }
        }

        // requestType 1: 映像, 2: 音声
        fun getSecondUrl(requestType: Int) = when (requestType) {
            1 -> Urls.FALLBACK_VIDEO
            2 -> Urls.FALLBACK_AUDIO
            else -> throw RetrofitException.asUnexpectedException(Throwable("The appropriate requestType was not specified.: [second] requestType=$requestType"))
        }
    }
}
