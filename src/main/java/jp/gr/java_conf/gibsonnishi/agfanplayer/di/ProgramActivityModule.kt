package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Installs ProgramComponent and adds ProgramModule's bindings to the parent graph.
 */
@Module(
    subcomponents = [ProgramComponent::class],
    includes = [ProgramModule::class]
)
abstract class ProgramActivityModule
