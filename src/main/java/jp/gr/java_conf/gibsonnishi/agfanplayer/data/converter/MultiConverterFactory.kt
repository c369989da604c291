/*
 * Routes each Retrofit response body to an XML, JSON, Jsoup or M3U8 converter according to a
 * marker annotation on the service method. Retrofit calls responseBodyConverter with the method's
 * annotations. The first recognized marker picks one of four delegate factories, each built once
 * per instance, and the full annotation array is passed on to that delegate. When no marker
 * matches, null is returned so Retrofit can try the next registered factory.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

import com.google.gson.GsonBuilder
import jp.gr.java_conf.gibsonnishi.logger.Logger
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import java.lang.reflect.Type

/**
 * MultiConverterFactory is a [Converter.Factory] that returns a converter based on whether the
 * parameter annotation is [Xml], [Json], [Jsoup] or [M3U8].
 *
 * */

class MultiConverterFactory : Converter.Factory() {
    /**
     * Each marker needs runtime retention because the factory finds it by reflection on the
     * annotations Retrofit passes in.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Xml
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Json
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Jsoup
    @Retention(AnnotationRetention.RUNTIME)
    annotation class M3U8
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Parser

    /**
     * This Gson instance backs the JSON delegate: lenient parsing tolerates slightly malformed
     * JSON, and String values are handled by the registered StringConverter adapter.
     */
    private val gson = GsonBuilder()
            .setLenient()
            .registerTypeAdapter(String::class.java, StringConverter())
            .serializeNulls()
            .generateNonExecutableJson()
            .create()
    private val xml = SimpleXmlConverterFactory.create()
    private val json = GsonConverterFactory.create(gson)
    private val jsoup = JsoupConverterFactory.create()
    private val m3u8 = M3U8ConverterFactory.create()


    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Annotations are checked in array order, so if a method carries two markers, the earlier
        // one wins.
        for (annotation in annotations) {
            val name = annotation.annotationClass.simpleName ?: ""
            Logger.d(name)
            val annotationType: Class<out Annotation> = annotation.annotationClass.java
            if (annotationType == Xml::class.java) {
                return xml.responseBodyConverter(type, annotations, retrofit)
            } else if (annotationType == Json::class.java) {
                return json.responseBodyConverter(type, annotations, retrofit)
            } else if (annotationType == Jsoup::class.java) {
                return jsoup.responseBodyConverter(type, annotations, retrofit)
            } else if (annotationType == M3U8::class.java) {
                return m3u8.responseBodyConverter(type, annotations, retrofit)
            }
        }
        // Returning null tells Retrofit this factory declines the type.
        Logger.d("null")
        return null
    }

}
