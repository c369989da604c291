/*
 * Module class whose single factory method constructs and returns a new VideoPlayerDispatcher on
 * every call.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerDispatcher

@Module
class VideoPlayerModule {
    fun provideVideoPlayerDispatcher(): VideoPlayerDispatcher {
        return VideoPlayerDispatcher()
    }
}
