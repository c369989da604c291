package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Adds NonWindowAutoCloseModule's bindings to the parent
 * graph.
 */
@Module(
    includes = [
        NonWindowAutoCloseModule::class
    ]
)
abstract class NonWindowAutoCloseActivityModule
