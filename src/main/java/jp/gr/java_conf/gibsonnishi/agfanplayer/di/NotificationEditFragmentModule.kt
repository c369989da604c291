package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Adds NotificationEditModule's bindings to the parent
 * graph.
 */
@Module(
    includes = [
        NotificationEditModule::class
    ]
)
abstract class NotificationEditFragmentModule {
}
