/*
 * Runtime-retained scope annotation; Dagger gives scoped bindings one instance per component.
 */
package jp.gr.java_conf.gibsonnishi.flux.di.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
