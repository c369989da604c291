/*
 * Installs NotificationSendWorkerComponent as a subcomponent of any component that includes this
 * module.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

@Module(
    subcomponents = [
        NotificationSendWorkerComponent::class
    ]
)
abstract class NotificationSendWorkerModule
