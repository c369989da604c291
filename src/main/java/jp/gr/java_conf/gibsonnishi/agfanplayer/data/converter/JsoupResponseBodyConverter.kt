/*
 * Converts an HTTP body into T by creating the parser class named in T's JsoupParser annotation,
 * parsing the body text with Jsoup and returning the parser's result from the document. use closes
 * the body on every path.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

import jp.gr.java_conf.gibsonnishi.logger.Logger
import kotlin.reflect.KClass
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import retrofit2.Converter

internal class JsoupResponseBodyConverter<T>(private val cls: Class<T>) : Converter<ResponseBody, T> {
    private fun <T : Any> createInstance(type: KClass<T>): T = type.java.newInstance()

    override fun convert(value: ResponseBody): T = value.use {
        val p: Parser<*>? = try {
            val annotation = cls.getAnnotation(JsoupParser::class.java)
                ?: throw ClassNotFoundException("$cls annotation not found JsoupParser class")
            createInstance(annotation.value) as Parser<*>
        } catch (ex: Exception) {
            Logger.e(ex)
            null
        }
        // A missing annotation, failed construction or wrong parser type is only logged above and
        // surfaces here as one NullPointerException.
        if (p == null) throw NullPointerException("parser is null")
        val d = Jsoup.parse(value.string())
        p.read(d) as T
    }
}
