package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Installs NonWindowStartTimeNotificationComponent and adds NonWindowStartTimeNotificationModule's
 * bindings to the parent graph.
 */
@Module(
    subcomponents = [
        NonWindowStartTimeNotificationComponent::class
    ],
    includes = [
        NonWindowStartTimeNotificationModule::class
    ]
)
abstract class NonWindowStartTimeNotificationActivityModule
