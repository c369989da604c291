/*
 * Custom javax.inject scope annotation, kept at runtime because Kotlin's Retention defaults to
 * RUNTIME.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope

import javax.inject.Scope
import kotlin.annotation.Retention

@Scope
@Retention
annotation class ActivityScope
