package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Converts a response body to the entity type with the [IM3U8Parser] that its [M3U8Parser]
 * annotation names.
 */
class M3U8ConverterFactory private constructor() : Converter.Factory() {
    companion object {
        fun create(): M3U8ConverterFactory = M3U8ConverterFactory()
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = M3U8ResponseBodyConverter(type as Class<*>)
}
