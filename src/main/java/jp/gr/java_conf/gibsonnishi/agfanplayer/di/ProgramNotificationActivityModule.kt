/*
 * Empty Dagger module; including it in a component adds no bindings.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

@Module
abstract class ProgramNotificationActivityModule {
}
