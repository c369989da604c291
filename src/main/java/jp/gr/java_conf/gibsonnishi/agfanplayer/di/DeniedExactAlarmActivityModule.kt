package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Installs DeniedExactAlarmComponent and adds DeniedExactAlarmModule's bindings to the parent
 * graph.
 */
@Module(
    subcomponents = [
        DeniedExactAlarmComponent::class
    ],
    includes = [
        DeniedExactAlarmModule::class
    ]
)
abstract class DeniedExactAlarmActivityModule
