package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Installs MainVideoComponent and adds MainVideoModule's bindings to the parent graph.
 */
@Module(
    subcomponents = [
        MainVideoComponent::class
    ],
    includes = [
        MainVideoModule::class
    ]
)
abstract class MainVideoActivityModule
