package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

import kotlin.reflect.KClass

/**
 * jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter.Parserインターフェースを実装していることを保証するためのアノテーション。
 * 指定されたクラスを jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter.JsoupResponseBodyConverter によってdocumentを解析するために使用する。
 * これを付けずに使用すると変換時にClassNotFoundExceptionが発生する。
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsoupParser(val value: KClass<*>)
