/*
 * Module class with one factory method that constructs a new ThemeDispatcher each time it is
 * called.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeDispatcher

@Module
class ThemeModule {
    fun provideThemeDispatcher(): ThemeDispatcher {
        return ThemeDispatcher()
    }
}
