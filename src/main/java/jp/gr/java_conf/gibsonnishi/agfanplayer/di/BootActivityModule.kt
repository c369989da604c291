package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Installs BootComponent under the parent and adds BootModule's bindings to the parent graph.
 */
@Module(
    subcomponents = [
        BootComponent::class
    ],
    includes = [
        BootModule::class
    ]
)
abstract class BootActivityModule
