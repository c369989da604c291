/*
 * Converts an HTTP body into T by creating the IM3U8Parser class named in T's M3U8Parser
 * annotation and passing the body text to its read. use closes the body on every path.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

import jp.gr.java_conf.gibsonnishi.logger.Logger
import kotlin.reflect.KClass
import okhttp3.ResponseBody
import retrofit2.Converter

internal class M3U8ResponseBodyConverter<T>(private val cls: Class<T>) : Converter<ResponseBody, T> {
    private fun <T : Any> createInstance(type: KClass<T>): T = type.java.newInstance()

    override fun convert(value: ResponseBody): T = value.use {
        val p: IM3U8Parser<*>? = try {
            val annotation = cls.getAnnotation(M3U8Parser::class.java)
                ?: throw ClassNotFoundException("$cls annotation not found M3U8Parser class")
            createInstance(annotation.value) as IM3U8Parser<*>
        } catch (ex: Exception) {
            Logger.e(ex)
            null
        }
        // Any failure to find or create the parser is only logged above and ends here as a
        // NullPointerException.
        if (p == null) throw NullPointerException("parser is null")
        p.read(value.string()) as T
    }
}
