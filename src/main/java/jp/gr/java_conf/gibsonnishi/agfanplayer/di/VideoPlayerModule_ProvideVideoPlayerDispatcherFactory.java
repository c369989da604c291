/*
 * Supplies VideoPlayerDispatcher objects to Dagger by calling the provider method on a held
 * VideoPlayerModule. Both get() and the static helper take the same path, so every request calls
 * the module again and nothing is cached here.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoPlayerModule_ProvideVideoPlayerDispatcherFactory implements Factory<VideoPlayerDispatcher> {
    /**
     * Module whose provider method is called on each get(); it is fixed at construction and used
     * for the factory's whole life.
     */
    private final VideoPlayerModule module;

    public VideoPlayerModule_ProvideVideoPlayerDispatcherFactory(VideoPlayerModule module) {
        this.module = module;
    }

    @Override
    public VideoPlayerDispatcher get() {
        return provideVideoPlayerDispatcher(module);
    }

    public static VideoPlayerModule_ProvideVideoPlayerDispatcherFactory create(VideoPlayerModule module) {
        return new VideoPlayerModule_ProvideVideoPlayerDispatcherFactory(module);
    }

    /**
     * Throws NullPointerException when the module's method returns null, so a null dispatcher
     * never reaches an injection site.
     */
    public static VideoPlayerDispatcher provideVideoPlayerDispatcher(VideoPlayerModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerDispatcher());
    }
}
