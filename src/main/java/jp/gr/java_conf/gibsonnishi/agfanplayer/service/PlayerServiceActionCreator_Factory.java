/*
 * Builds PlayerServiceActionCreator objects from nine providers, one for each constructor
 * argument. The constructor and the static create method only store the providers. Nothing is
 * resolved until get is called. get then pulls one value from each provider, in
 * constructor-argument order, and passes them to newInstance. Because get asks every provider
 * again on each call, whether two calls share a dispatcher or use case depends on how each
 * provider behaves, not on this class. newInstance can also be called directly with ready values,
 * and then no provider is used at all.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.service;

import android.net.wifi.WifiManager;
import android.os.PowerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.InformationUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerNotificationUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PlayerServiceActionCreator_Factory implements Factory<PlayerServiceActionCreator> {
  /**
   * Supplies the first constructor argument. The field order here matches the order in which get
   * passes values on.
   */
  private final Provider<PlayerServiceDispatcher> dispatcherProvider;

  private final Provider<PlayerUseCase> playerProvider;

  private final Provider<PlayerNotificationUseCase> notificationUseCaseProvider;

  private final Provider<InformationUseCase> informationUseCaseProvider;

  private final Provider<PowerManager> powerManagerProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<AutoOffTimerScheduler> autoOffTimerSchedulerProvider;

  private final Provider<ActiveActivityManager> activeActivityManagerProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  /**
   * Only keeps references. No provider is called here, so making the factory builds none of its
   * dependencies.
   */
  public PlayerServiceActionCreator_Factory(Provider<PlayerServiceDispatcher> dispatcherProvider,
      Provider<PlayerUseCase> playerProvider,
      Provider<PlayerNotificationUseCase> notificationUseCaseProvider,
      Provider<InformationUseCase> informationUseCaseProvider,
      Provider<PowerManager> powerManagerProvider, Provider<WifiManager> wifiManagerProvider,
      Provider<AutoOffTimerScheduler> autoOffTimerSchedulerProvider,
      Provider<ActiveActivityManager> activeActivityManagerProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.playerProvider = playerProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.informationUseCaseProvider = informationUseCaseProvider;
    this.powerManagerProvider = powerManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.autoOffTimerSchedulerProvider = autoOffTimerSchedulerProvider;
    this.activeActivityManagerProvider = activeActivityManagerProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  /**
   * A provider that returns a fresh object per call gives each PlayerServiceActionCreator its own
   * copy of that dependency.
   */
  @Override
  public PlayerServiceActionCreator get() {
    // Providers are queried once per call, left to right. If one throws, the later providers are
    // not called and no PlayerServiceActionCreator is made.
    return newInstance(dispatcherProvider.get(), playerProvider.get(), notificationUseCaseProvider.get(), informationUseCaseProvider.get(), powerManagerProvider.get(), wifiManagerProvider.get(), autoOffTimerSchedulerProvider.get(), activeActivityManagerProvider.get(), themeRepositoryProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same providers. It is a static entry
   * point, so callers need not use new.
   */
  public static PlayerServiceActionCreator_Factory create(
      Provider<PlayerServiceDispatcher> dispatcherProvider,
      Provider<PlayerUseCase> playerProvider,
      Provider<PlayerNotificationUseCase> notificationUseCaseProvider,
      Provider<InformationUseCase> informationUseCaseProvider,
      Provider<PowerManager> powerManagerProvider, Provider<WifiManager> wifiManagerProvider,
      Provider<AutoOffTimerScheduler> autoOffTimerSchedulerProvider,
      Provider<ActiveActivityManager> activeActivityManagerProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new PlayerServiceActionCreator_Factory(dispatcherProvider, playerProvider, notificationUseCaseProvider, informationUseCaseProvider, powerManagerProvider, wifiManagerProvider, autoOffTimerSchedulerProvider, activeActivityManagerProvider, themeRepositoryProvider);
  }

  /**
   * Values are passed through by position, so this argument order must stay aligned with
   * PlayerServiceActionCreator's constructor whenever that constructor changes.
   */
  public static PlayerServiceActionCreator newInstance(PlayerServiceDispatcher dispatcher,
      PlayerUseCase puc, PlayerNotificationUseCase pnuc, InformationUseCase iuc,
      PowerManager powerManager, WifiManager wifiManager, AutoOffTimerScheduler scheduler,
      ActiveActivityManager activeActivityManager, ThemeRepository themeRepository) {
    return new PlayerServiceActionCreator(dispatcher, puc, pnuc, iuc, powerManager, wifiManager, scheduler, activeActivityManager, themeRepository);
  }
}
