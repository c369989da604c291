/*
 * Dagger map key carrying a class, so provider map entries are keyed by that class.
 */
package jp.gr.java_conf.gibsonnishi.flux.di

import dagger.MapKey
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@MapKey
annotation class ViewModelKey(val value: KClass<*>)
