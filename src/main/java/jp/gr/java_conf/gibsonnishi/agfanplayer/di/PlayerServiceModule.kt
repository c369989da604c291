package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module

/**
 * Listing the subcomponent lets the parent graph create PlayerServiceComponent.
 */
@Module(
    subcomponents = [
        PlayerServiceComponent::class
    ]
)
abstract class PlayerServiceModule
