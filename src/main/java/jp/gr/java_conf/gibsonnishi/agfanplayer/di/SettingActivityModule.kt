/*
 * Empty Dagger module; including it changes nothing in the graph.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

@Module
abstract class SettingActivityModule {
}
