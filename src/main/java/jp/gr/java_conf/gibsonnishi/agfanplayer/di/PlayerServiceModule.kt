/*
 * Abstract Dagger module that declares no bindings, so it adds nothing to a graph.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

@Module
abstract class PlayerServiceModule
