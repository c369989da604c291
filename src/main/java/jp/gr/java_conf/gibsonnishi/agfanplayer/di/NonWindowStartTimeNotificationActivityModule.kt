package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Adds NonWindowStartTimeNotificationModule's
 * bindings to the parent graph.
 */
@Module(
    includes = [
        NonWindowStartTimeNotificationModule::class
    ]
)
abstract class NonWindowStartTimeNotificationActivityModule
