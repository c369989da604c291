/*
 * Concrete but empty Dagger module; it declares no provider methods.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

@Module
class RewardedModule {
}
