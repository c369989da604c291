/*
 * Builds VideoPlayerActionCreator objects from eight providers: a dispatcher, web-data and
 * settings repositories, network and screen-capture helpers, a resource provider, the player use
 * case and a service starter. The constructor only stores the providers. Each get resolves every
 * provider and passes the results to the action creator's constructor. create is a static way to
 * build the factory, and newInstance builds an action creator directly from objects already in
 * hand.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.WebDataRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerServiceStarter;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.SurfaceViewScreenCapture;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoPlayerActionCreator_Factory implements Factory<VideoPlayerActionCreator> {
  private final Provider<VideoPlayerDispatcher> dispatcherProvider;

  private final Provider<WebDataRepository> webDataRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<NetworkConnectionCompat> networkConnectionCompatProvider;

  private final Provider<SurfaceViewScreenCapture> surfaceViewScreenCaptureProvider;

  /**
   * Holds the provider of ResourceProvider values. Unlike the other fields, its name has no
   * Provider suffix, so it is easy to confuse with the ResourceProvider value that newInstance
   * takes.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PlayerUseCase> playerUseCaseProvider;

  private final Provider<PlayerServiceStarter> playerServiceStarterProvider;

  /**
   * Stores the eight providers without calling them, so building the factory creates no
   * dependencies; they are resolved only in get.
   */
  public VideoPlayerActionCreator_Factory(Provider<VideoPlayerDispatcher> dispatcherProvider,
      Provider<WebDataRepository> webDataRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<NetworkConnectionCompat> networkConnectionCompatProvider,
      Provider<SurfaceViewScreenCapture> surfaceViewScreenCaptureProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PlayerUseCase> playerUseCaseProvider,
      Provider<PlayerServiceStarter> playerServiceStarterProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.webDataRepositoryProvider = webDataRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.networkConnectionCompatProvider = networkConnectionCompatProvider;
    this.surfaceViewScreenCaptureProvider = surfaceViewScreenCaptureProvider;
    this.resourceProvider = resourceProvider;
    this.playerUseCaseProvider = playerUseCaseProvider;
    this.playerServiceStarterProvider = playerServiceStarterProvider;
  }

  @Override
  public VideoPlayerActionCreator get() {
    // Resolves all eight providers in field order on every call, so each get yields a new
    // VideoPlayerActionCreator and may pull fresh dependencies unless a provider returns a shared
    // instance. The arguments are positional and follow the constructor's parameter order.
    return new VideoPlayerActionCreator(dispatcherProvider.get(),
        webDataRepositoryProvider.get(), settingsRepositoryProvider.get(),
        networkConnectionCompatProvider.get(), surfaceViewScreenCaptureProvider.get(),
        resourceProvider.get(), playerUseCaseProvider.get(), playerServiceStarterProvider.get());
  }

  /**
   * Every provider has a distinct type, so passing them in the wrong order fails at compile time
   * rather than wiring the wrong dependency.
   */
  public static VideoPlayerActionCreator_Factory create(
      Provider<VideoPlayerDispatcher> dispatcherProvider,
      Provider<WebDataRepository> webDataRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<NetworkConnectionCompat> networkConnectionCompatProvider,
      Provider<SurfaceViewScreenCapture> surfaceViewScreenCaptureProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PlayerUseCase> playerUseCaseProvider,
      Provider<PlayerServiceStarter> playerServiceStarterProvider) {
    return new VideoPlayerActionCreator_Factory(dispatcherProvider, webDataRepositoryProvider, settingsRepositoryProvider, networkConnectionCompatProvider, surfaceViewScreenCaptureProvider, resourceProvider, playerUseCaseProvider, playerServiceStarterProvider);
  }

  /**
   * Proxies {@link VideoPlayerActionCreator#VideoPlayerActionCreator(VideoPlayerDispatcher, WebDataRepository, SettingsRepository, NetworkConnectionCompat, SurfaceViewScreenCapture, ResourceProvider, PlayerUseCase, PlayerServiceStarter)}.
   */
  public static VideoPlayerActionCreator newInstance(
      VideoPlayerDispatcher dispatcher, WebDataRepository webDataRepository,
      SettingsRepository settingsRepository, NetworkConnectionCompat networkConnectionCompat,
      SurfaceViewScreenCapture surfaceViewScreenCapture, ResourceProvider resourceProvider,
      PlayerUseCase playerUseCase, PlayerServiceStarter playerServiceStarter) {
    // No provider is consulted here; the caller supplies all eight dependencies and a new action
    // creator is built from them as given.
    return new VideoPlayerActionCreator(dispatcher, webDataRepository, settingsRepository, networkConnectionCompat, surfaceViewScreenCapture, resourceProvider, playerUseCase, playerServiceStarter);
  }
}
