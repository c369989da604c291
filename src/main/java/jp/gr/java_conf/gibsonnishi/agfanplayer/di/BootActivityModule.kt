package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Adds BootModule's bindings to the parent graph.
 */
@Module(
    includes = [
        BootModule::class
    ]
)
abstract class BootActivityModule
