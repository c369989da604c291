package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Installs NotificationEditComponent and adds NotificationEditModule's bindings to the parent
 * graph.
 */
@Module(
    subcomponents = [
        NotificationEditComponent::class
    ],
    includes = [
        NotificationEditModule::class
    ]
)
abstract class NotificationEditFragmentModule {
}
