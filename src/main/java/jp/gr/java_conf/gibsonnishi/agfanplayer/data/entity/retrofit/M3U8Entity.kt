/*
 * Models one playlist variant entry and a mutable Builder that collects its attributes piece by
 * piece from text. The Builder's fields start at -1 or empty as unset markers. Its setters log bad
 * input rather than throw, so an incomplete entry fails only when build checks the markers. clear
 * restores the markers so one Builder can be reused for the next entry.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit

import android.net.Uri

import java.util.Locale

import jp.gr.java_conf.gibsonnishi.logger.Logger

/** M3U8のエントリー情報 */
class M3U8Entity(
    val url: String,
    private val bandwidth: Long,
    private val programId: Long,
    val isAudio: Boolean
) {
    class Builder {
        private var url: String = ""
        private var bandwidth: Long = -1L
        private var programId: Long = -1L
        /**
         * Three states: -1 is unset, 0 is video and 1 is audio; build turns 1 into true.
         */
        private var isAudio: Int = -1

        override fun toString(): String {
            return "[Builder] " +
                    "url=$url," +
                    "bandwidth=$bandwidth," +
                    "programId=$programId," +
                    "isAudio=$isAudio"
        }

        /**
         * True once the program ID or the bandwidth has been parsed successfully. A failed parse
         * leaves the value at -1, which does not count.
         */
        fun isPreConfiguredStreamInf(): Boolean {
            return (programId != -1L || bandwidth != -1L)
        }

        /**
         * Throws IllegalStateException for the first unset field, checking in the order url,
         * bandwidth, programId, type.
         */
        fun build(): M3U8Entity {
            if (url.isEmpty()) throw IllegalStateException("url is Empty")
            if (bandwidth == -1L) throw IllegalStateException("bandwidth = -1L")
            if (programId == -1L) throw IllegalStateException("programId = -1L")
            if (isAudio == -1) throw IllegalStateException("isAudio = -1")
            return M3U8Entity(
                url = url,
                bandwidth = bandwidth,
                programId = programId,
                isAudio = isAudio == 1
            )
        }

        fun clear() {
            url = ""
            bandwidth = -1L
            programId = -1L
            isAudio = -1
        }

        /** Bandwidth の数値化 */
        fun setBandwidth(text: String) {
            // Text that is not a number, such as "128k", makes toLong throw. The exception is
            // logged and the previous value stays, which may be -1.
            try {
                this.bandwidth = text.toLong()
            } catch (e: Exception) {
                Logger.e(e)
            }
        }

        /** Program ID の数値化 */
        fun setProgramId(text: String) {
            try {
                programId = text.toLong()
            } catch (e: Exception) {
                Logger.e(e)
            }
        }

        /**
         * ストリーム種類の判断
         * URL の最後のパスセグメントに「audio」を含むものはaudioとセット
         * */
        fun setUrlWithType(url: String) {
            // Stored before the type check, so the url is kept even when deciding the type throws.
            this.url = url
            try {
                // For a last segment "Main_Audio.m3u8", the lowercased text contains "audio" and
                // gives 1. A URL with no path gives an empty segment and 0.
                isAudio = Uri.parse(url).lastPathSegment
                    .orEmpty()
                    .lowercase(Locale.getDefault())
                    .contains("audio")
                    .let { if (it) 1 else 0 }
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is M3U8Entity) return false

        if (this.url != other.url) return false
        if (this.bandwidth != other.bandwidth) return false
        if (this.programId != other.programId) return false
        if (this.isAudio != other.isAudio) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + bandwidth.hashCode()
        result = 31 * result + programId.hashCode()
        result = 31 * result + (if (isAudio) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "M3U8Entity(url=$url, bandwidth=$bandwidth, programId=$programId, isAudio=$isAudio)"
    }
}
