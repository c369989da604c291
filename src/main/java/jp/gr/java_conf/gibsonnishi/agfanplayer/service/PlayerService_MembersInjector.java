/*
 * Fills the injectable fields of a PlayerService that already exists. Android creates the service
 * itself, so its dependencies cannot arrive through a constructor. injectMembers pulls one value
 * from each of seven providers. It assigns each value through a static inject method, one field
 * per method, in a fixed order. Each static method can also be called alone to set a single field.
 * The fields are written directly, so in PlayerService they must stay non-private and remain in
 * this package.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.service;

import androidx.core.app.NotificationManagerCompat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.OverlayWindow;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerNotificationUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat;
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@DaggerGenerated
@QualifierMetadata
public final class PlayerService_MembersInjector implements MembersInjector<PlayerService> {
  private final Provider<ActiveActivityManager> activityManagerProvider;

  private final Provider<PlayerUseCase> playerProvider;

  private final Provider<PlayerNotificationUseCase> notificationUseCaseProvider;

  private final Provider<OverlayWindow> overlayWindowProvider;

  private final Provider<NetworkConnectionCompat> networkConnectionCompatProvider;

  /**
   * The value injected from here is a StoreProvider object itself, not a store. That is why the
   * name is doubled.
   */
  private final Provider<StoreProvider> storeProviderProvider;

  /**
   * Supplies the AndroidX notification manager wrapper that becomes the service's
   * notificationManager field.
   */
  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  public PlayerService_MembersInjector(Provider<ActiveActivityManager> activityManagerProvider,
      Provider<PlayerUseCase> playerProvider,
      Provider<PlayerNotificationUseCase> notificationUseCaseProvider,
      Provider<OverlayWindow> overlayWindowProvider,
      Provider<NetworkConnectionCompat> networkConnectionCompatProvider,
      Provider<StoreProvider> storeProviderProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.playerProvider = playerProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.overlayWindowProvider = overlayWindowProvider;
    this.networkConnectionCompatProvider = networkConnectionCompatProvider;
    this.storeProviderProvider = storeProviderProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Must run before the service uses any of these fields. The fields are set one after another. If
   * a provider throws midway, the earlier fields are already assigned and the later ones keep
   * their old values.
   */
  @Override
  public void injectMembers(PlayerService instance) {
    injectActivityManager(instance, activityManagerProvider.get());
    injectPlayer(instance, playerProvider.get());
    injectNotificationUseCase(instance, notificationUseCaseProvider.get());
    injectOverlayWindow(instance, overlayWindowProvider.get());
    injectNetworkConnectionCompat(instance, networkConnectionCompatProvider.get());
    injectStoreProvider(instance, storeProviderProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * This is a plain field assignment with no checks. Whatever the provider returned, including
   * null, ends up in the field.
   */
  public static void injectActivityManager(PlayerService service, ActiveActivityManager activityManager) {
    service.activityManager = activityManager;
  }

  public static void injectPlayer(PlayerService service, PlayerUseCase player) {
    service.player = player;
  }

  public static void injectNotificationUseCase(PlayerService service,
      PlayerNotificationUseCase notificationUseCase) {
    service.notificationUseCase = notificationUseCase;
  }

  public static void injectOverlayWindow(PlayerService service, OverlayWindow overlayWindow) {
    service.overlayWindow = overlayWindow;
  }

  public static void injectNetworkConnectionCompat(PlayerService service,
      NetworkConnectionCompat networkConnectionCompat) {
    service.networkConnectionCompat = networkConnectionCompat;
  }

  /**
   * Sets the field the service uses to reach the StoreProvider. This is the only path in this
   * class by which it gets one.
   */
  public static void injectStoreProvider(PlayerService service, StoreProvider storeProvider) {
    service.storeProvider = storeProvider;
  }

  public static void injectNotificationManager(PlayerService service,
      NotificationManagerCompat notificationManager) {
    service.notificationManager = notificationManager;
  }
}
