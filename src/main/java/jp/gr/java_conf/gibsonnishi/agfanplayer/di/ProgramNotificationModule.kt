/*
 * Dagger module binding ProgramNotificationDispatcher; neither the class nor the provider method
 * carries a scope, so each injection request gets a new instance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module
import dagger.Provides
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationDispatcher

@Module
class ProgramNotificationModule {
    @Provides
    fun provideProgramNotificationDispatcher(): ProgramNotificationDispatcher {
        return ProgramNotificationDispatcher()
    }
}
