package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Adds DeniedExactAlarmModule's bindings to the parent
 * graph.
 */
@Module(
    includes = [
        DeniedExactAlarmModule::class
    ]
)
abstract class DeniedExactAlarmActivityModule
