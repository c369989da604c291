package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Installs NonWindowAutoCloseComponent and adds NonWindowAutoCloseModule's bindings to the parent
 * graph.
 */
@Module(
    subcomponents = [
        NonWindowAutoCloseComponent::class
    ],
    includes = [
        NonWindowAutoCloseModule::class
    ]
)
abstract class NonWindowAutoCloseActivityModule
