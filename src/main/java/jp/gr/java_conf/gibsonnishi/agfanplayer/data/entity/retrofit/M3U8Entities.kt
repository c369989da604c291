/*
 * Wraps the entries read from an M3U8 variant playlist, and the annotation names
 * M3U8VariantsParser as its parser. getEntity picks a stream URL by type: callers pass 1 for video
 * or 2 for audio, and it returns the url of the first entry of that kind.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter.M3U8Parser
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter.M3U8VariantsParser
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.RetrofitException

/** M3U8のエントリーの集合体を保持する */
@M3U8Parser(M3U8VariantsParser::class)
class M3U8Entities(
    private val entities: List<M3U8Entity>
) {
    /** リクエストタイプ (1: 映像, 2: 音声) に基づいて m3u8 内のエントリーの URL を取得 */
    fun getEntity(requestType: Int): String {
        // Entries are checked in list order and the first match wins. A requestType other than 1
        // or 2, an empty list, or no entry of the wanted kind all leave find with null, and this
        // raises an unexpected RetrofitException that lists the request type and the entries.
        return entities.find { entity ->
            (requestType == 1 && !entity.isAudio) ||
                    (requestType == 2 && entity.isAudio)
        }?.url ?: throw RetrofitException.asUnexpectedException(
            Throwable("The appropriate requestType was not specified.: requestType=$requestType, entities:$entities")
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is M3U8Entities) return false

        if (this.entities != other.entities) return false

        return true
    }

    override fun hashCode(): Int {
        return entities.hashCode()
    }

    override fun toString(): String {
        return "M3U8Entities(entities=$entities)"
    }

    companion object
}
