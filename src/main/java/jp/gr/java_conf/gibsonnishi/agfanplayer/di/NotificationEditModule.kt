/*
 * Dagger module that gives each injection a new NotificationEditDispatcher, since the binding has
 * no scope.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module
import dagger.Provides
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditDispatcher

@Module
class NotificationEditModule {

    @Provides
    fun provideNotificationEditDispatcher(): NotificationEditDispatcher{
        return NotificationEditDispatcher()
    }
}
