package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Adds MainVideoModule's bindings to the parent graph.
 */
@Module(
    includes = [
        MainVideoModule::class
    ]
)
abstract class MainVideoActivityModule
