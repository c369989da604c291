/*
 * Builds VideoPlayerStore objects from three providers: a dispatcher, an action creator and a
 * settings repository. Each get resolves all three and passes them to the store's constructor.
 * create builds the factory, and newInstance builds a store from objects already in hand.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoPlayerStore_Factory implements Factory<VideoPlayerStore> {
  private final Provider<VideoPlayerDispatcher> dispatcherProvider;

  private final Provider<VideoPlayerActionCreator> actionCreatorProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public VideoPlayerStore_Factory(Provider<VideoPlayerDispatcher> dispatcherProvider,
      Provider<VideoPlayerActionCreator> actionCreatorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.actionCreatorProvider = actionCreatorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public VideoPlayerStore get() {
    // The action creator's own factory also pulls a VideoPlayerDispatcher and a
    // SettingsRepository. The store and its creator see the same instances only when those
    // providers return shared ones. Otherwise each get wires in separate copies.
    return new VideoPlayerStore(dispatcherProvider.get(), actionCreatorProvider.get(),
        settingsRepositoryProvider.get());
  }

  public static VideoPlayerStore_Factory create(
      Provider<VideoPlayerDispatcher> dispatcherProvider,
      Provider<VideoPlayerActionCreator> actionCreatorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new VideoPlayerStore_Factory(dispatcherProvider, actionCreatorProvider, settingsRepositoryProvider);
  }

  /** Proxies {@link VideoPlayerStore#VideoPlayerStore(VideoPlayerDispatcher, VideoPlayerActionCreator, SettingsRepository)}. */
  public static VideoPlayerStore newInstance(VideoPlayerDispatcher dispatcher,
      VideoPlayerActionCreator actionCreator, SettingsRepository settingsRepository) {
    // Takes no providers, so the caller is responsible for passing a dispatcher and action creator
    // that belong together.
    return new VideoPlayerStore(dispatcher, actionCreator, settingsRepository);
  }
}
