package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Adds BrowserModule's bindings to the parent graph.
 */
@Module(
    includes = [BrowserModule::class]
)
abstract class BrowserActivityModule
