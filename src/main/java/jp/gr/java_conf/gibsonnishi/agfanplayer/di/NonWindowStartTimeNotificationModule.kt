/*
 * Empty Dagger module, so including it contributes no bindings.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

@Module
class NonWindowStartTimeNotificationModule {
}
