/*
 * Custom javax.inject scope annotation, retained at runtime and marked for inclusion in generated
 * documentation.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope

import javax.inject.Scope
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@Retention
@MustBeDocumented
annotation class ServiceScope
