/*
 * Parses a master playlist into M3U8Entities. read sends the text through parseMasterPlaylist,
 * which splits it into non-empty lines, requires #EXTM3U first and hands the lines to streamGroup.
 * streamGroup walks the lines, lets streamInf fill one shared M3U8Entity.Builder from each
 * #EXT-X-STREAM-INF line, and builds and clears that builder at each following URL line. Every
 * deviation is thrown as M3u8SyntaxException.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.M3U8Entities
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.M3U8Entity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.converter.M3u8SyntaxException
import jp.gr.java_conf.gibsonnishi.logger.Logger

/**
 * M3U8マスタープレイリストの#EXT-X-STREAM-INFリスト（バリアントリスト）をパースする。
 */
class M3U8VariantsParser : IM3U8Parser<M3U8Entities> {
    companion object {
        private const val TAG_HTTP = "http"
        private const val TAG_M3U = ".m3u"
        private const val TAG_M3U8 = ".m3u8"
        private const val TAG_EXTM3U = "#EXTM3U"
        private const val TAG_INF = "#EXT-X-STREAM-INF"
        private const val TAG_PROGRAM_ID = "PROGRAM-ID"
        private const val TAG_BANDWIDTH = "BANDWIDTH"
    }

    /**
     * Splits on CRLF, CR or LF and drops empty lines, so blank lines do not count toward the
     * even-length check; lines holding only spaces are kept.
     */
    private fun lines(text: String) = text.split("\r\n|\r|\n".toRegex()).filterNot { it == "" }

    private fun startTag(tag: String): Boolean = tag == TAG_EXTM3U

    private fun printLines(lines: List<String>) {
        for ((index, line) in lines.withIndex()) {
            Logger.d("<line:$index> $line")
        }
    }

    private fun parseMasterPlaylist(text: String): List<M3U8Entity> {
        if (text.isEmpty()) throw M3u8SyntaxException("m3u8 is empty")
        val m3u8Lines = lines(text)
        printLines(m3u8Lines)
        if (!startTag(m3u8Lines[0])) throw M3u8SyntaxException("The string does not start with TAG_EXTM3U")
        return streamGroup(m3u8Lines)
    }

    private fun streamGroup(tags: List<String>): List<M3U8Entity> {
        val result = ArrayList<M3U8Entity>()
        val isListEven = ((tags.size - 1) % 2 == 0)
        if (!isListEven) throw M3u8SyntaxException("Illegal list length. The list must be even, excluding '#EXTM3U' tag.")
        val builder = M3U8Entity.Builder()
        for (index in 1..tags.lastIndex) {
            val tag = tags[index]
            Logger.d("line:$index, $tag")
            when {
                tag.startsWith(TAG_INF) -> {
                    // When isPreConfiguredStreamInf() is true, the line is rejected before
                    // streamInf can overwrite the builder's values.
                    if (builder.isPreConfiguredStreamInf()) {
                        throw M3u8SyntaxException("M3U8Entity was not built. Maybe the URL syntax was not found. Entity values: $builder")
                    }
                    streamInf(tag, builder)
                }
                // URL lines must start with "http" and end exactly with .m3u or .m3u8, so a URL
                // with a trailing query string falls to the else branch and throws.
                tag.startsWith(TAG_HTTP)
                        &&
                        (
                                tag.endsWith(TAG_M3U)
                                        ||
                                        tag.endsWith(TAG_M3U8)
                                ) -> {
                    builder.setUrlWithType(tag)
                    try {
                        // Any exception from build becomes M3u8SyntaxException. clear runs only
                        // after a successful build, so each stream-inf/URL pair starts from an
                        // empty builder.
                        result.add(builder.build())
                        builder.clear()
                    } catch (ex: Exception) {
                        throw M3u8SyntaxException("Cannot build M3U8Entity because it contains invalid values: ${ex.message}")
                    }
                }
                else -> throw M3u8SyntaxException("M3U8 syntax is invalid. M3U8Entity not built values: $tag")
            }
        }
        return result
    }

    private fun streamInf(streamInf: String, builder: M3U8Entity.Builder) {
        // "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=64000" splits into the tag and
        // "PROGRAM-ID=1,BANDWIDTH=64000". Only split[1] is read, so text after a further colon is
        // dropped.
        val split = streamInf.split(":")
        if (split[0] != TAG_INF) throw M3u8SyntaxException("The streamInf string does not start with '$TAG_INF'")
        val streamInfString = split[1]
        val streamInfList = streamInfString.split(",")
        if (streamInfList.isEmpty()) {
            throw M3u8SyntaxException("There is no content of streamInf.")
        } else {
            // Each comma part is trimmed. PROGRAM-ID and BANDWIDTH values reach the builder as
            // strings such as "1" and "64000", and other attributes are ignored.
            for (index in streamInfList.indices) {
                val string = streamInfList[index].trim()
                when {
                    string.startsWith("$TAG_PROGRAM_ID=") -> builder.setProgramId(string.removePrefix("$TAG_PROGRAM_ID=").trim())
                    string.startsWith("$TAG_BANDWIDTH=") -> builder.setBandwidth(string.removePrefix("$TAG_BANDWIDTH=").trim())
                }
            }
        }
    }

    override fun read(m3u8: String): M3U8Entities {
        Logger.d("m3u8:$m3u8")
        val variants = parseMasterPlaylist(m3u8)
        // A playlist holding only "#EXTM3U" passes the length check with zero remaining lines and
        // is rejected here.
        if (variants.isEmpty()) throw M3u8SyntaxException("M3U8Entities is empty")
        Logger.d(variants.toString())
        return M3U8Entities(variants)
    }
}
