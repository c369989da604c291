package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Converts a response body to the entity type with the [Parser] that its [JsoupParser]
 * annotation names.
 */
class JsoupConverterFactory private constructor() : Converter.Factory() {
    companion object {
        fun create(): JsoupConverterFactory = JsoupConverterFactory()
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = JsoupResponseBodyConverter(type as Class<*>)
}
