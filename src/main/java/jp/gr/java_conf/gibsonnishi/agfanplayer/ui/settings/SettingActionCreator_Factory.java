/*
 * Builds SettingActionCreator instances from five providers: the dispatcher, the resource
 * provider, battery optimization, the setting use case and the theme repository. The constructor
 * and create keep the providers without calling them. Each get calls every provider once and
 * passes the values to newInstance, which calls the SettingActionCreator constructor with the same
 * argument order.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.BatteryOptimization;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.SettingUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingActionCreator_Factory implements Factory<SettingActionCreator> {
  private final Provider<SettingDispatcher> dispatcherProvider;

  /**
   * Unlike the other fields, this one lacks the Provider suffix, but it is still a Provider
   * wrapping a ResourceProvider, so get must be called on it to obtain the value.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<BatteryOptimization> batteryOptimizationProvider;

  private final Provider<SettingUseCase> settingUseCaseProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  public SettingActionCreator_Factory(Provider<SettingDispatcher> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<BatteryOptimization> batteryOptimizationProvider,
      Provider<SettingUseCase> settingUseCaseProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
    this.batteryOptimizationProvider = batteryOptimizationProvider;
    this.settingUseCaseProvider = settingUseCaseProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  /**
   * Every get call builds a new SettingActionCreator. Any sharing between calls comes only from
   * how the providers scope their values.
   */
  @Override
  public SettingActionCreator get() {
    return newInstance(dispatcherProvider.get(), resourceProvider.get(), batteryOptimizationProvider.get(), settingUseCaseProvider.get(), themeRepositoryProvider.get());
  }

  public static SettingActionCreator_Factory create(Provider<SettingDispatcher> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<BatteryOptimization> batteryOptimizationProvider,
      Provider<SettingUseCase> settingUseCaseProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new SettingActionCreator_Factory(dispatcherProvider, resourceProvider, batteryOptimizationProvider, settingUseCaseProvider, themeRepositoryProvider);
  }

  public static SettingActionCreator newInstance(SettingDispatcher dispatcher,
      ResourceProvider resourceProvider, BatteryOptimization optimization, SettingUseCase suc,
      ThemeRepository repository) {
    return new SettingActionCreator(dispatcher, resourceProvider, optimization, suc, repository);
  }
}
