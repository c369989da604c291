/*
 * Builds MainVideoStore objects for Dagger. get() resolves a MainVideoDispatcher, a
 * MainVideoActionCreator, a LicenseManager, a SettingsRepository and an AutoOffTimerScheduler from
 * five held Providers. It then passes them to newInstance, which constructs a new store on each
 * call.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MainVideoStore_Factory implements Factory<MainVideoStore> {
  private final Provider dispatcherProvider;

  /**
   * Asking this Provider for the action creator may pull in that creator's own eleven dependencies
   * as well.
   */
  private final Provider actionCreatorProvider;

  private final Provider licenseManagerProvider;

  private final Provider settingsRepositoryProvider;

  private final Provider autoOffTimerSchedulerProvider;

  public MainVideoStore_Factory(Provider dispatcherProvider, Provider actionCreatorProvider,
      Provider licenseManagerProvider, Provider settingsRepositoryProvider,
      Provider autoOffTimerSchedulerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.actionCreatorProvider = actionCreatorProvider;
    this.licenseManagerProvider = licenseManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.autoOffTimerSchedulerProvider = autoOffTimerSchedulerProvider;
  }

  @Override
  public MainVideoStore get() {
    // The five lookups run left to right. A Provider bound to the wrong type fails here with
    // ClassCastException, since the fields carry no type argument. Whether the store and the
    // action creator share the dispatcher or the license manager depends on how those bindings are
    // scoped.
    return newInstance((MainVideoDispatcher) dispatcherProvider.get(), (MainVideoActionCreator) actionCreatorProvider.get(), (LicenseManager) licenseManagerProvider.get(), (SettingsRepository) settingsRepositoryProvider.get(), (AutoOffTimerScheduler) autoOffTimerSchedulerProvider.get());
  }

  /**
   * The arguments must follow the constructor's order. Two swapped raw Providers would compile but
   * break the casts in get().
   */
  public static MainVideoStore_Factory create(Provider dispatcherProvider,
      Provider actionCreatorProvider, Provider licenseManagerProvider,
      Provider settingsRepositoryProvider, Provider autoOffTimerSchedulerProvider) {
    return new MainVideoStore_Factory(dispatcherProvider, actionCreatorProvider, licenseManagerProvider, settingsRepositoryProvider, autoOffTimerSchedulerProvider);
  }

  /**
   * This lets code or tests build a store from ready values without any Providers. The values are
   * passed to the constructor in the same order.
   */
  public static MainVideoStore newInstance(MainVideoDispatcher dispatcher,
      MainVideoActionCreator actionCreator, LicenseManager licenseManager,
      SettingsRepository settingsRepository, AutoOffTimerScheduler autoOffTimerScheduler) {
    return new MainVideoStore(dispatcher, actionCreator, licenseManager, settingsRepository, autoOffTimerScheduler);
  }
}
