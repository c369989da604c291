package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Adds ProgramModule's bindings to the parent graph.
 */
@Module(
    includes = [ProgramModule::class]
)
abstract class ProgramActivityModule
