package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

import kotlin.reflect.KClass

/**
 * jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter.IM3U8Parserインターフェースを実装していることを保証するためのアノテーション。
 * 指定されたクラスを jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter.M3U8ResponseBodyConverter によってm3u8を解析するために使用する。
 * これを付けずに使用すると変換時にClassNotFoundExceptionが発生する。
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class M3U8Parser(val value: KClass<*>)
