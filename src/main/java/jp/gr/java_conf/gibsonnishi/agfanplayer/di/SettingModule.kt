/*
 * Dagger module supplying SettingDispatcher through an unscoped provider, so every injection point
 * receives its own instance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module
import dagger.Provides
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.SettingDispatcher

@Module
class SettingModule {
    @Provides
    fun provideSettingDispatcher(): SettingDispatcher {
        return SettingDispatcher()
    }
}
