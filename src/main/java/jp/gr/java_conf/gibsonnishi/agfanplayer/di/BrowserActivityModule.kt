package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Installs BrowserComponent and adds BrowserModule's bindings to the parent graph.
 */
@Module(
    subcomponents = [BrowserComponent::class],
    includes = [BrowserModule::class]
)
abstract class BrowserActivityModule
