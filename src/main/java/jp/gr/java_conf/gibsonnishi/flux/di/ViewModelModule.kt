/*
 * Dagger module class that declares no bindings of its own.
 */
package jp.gr.java_conf.gibsonnishi.flux.di

import dagger.Module

@Module
abstract class ViewModelModule
