/*
 * Builds MainVideoActionCreator objects for Dagger. The constructor stores eleven Providers,
 * covering the dispatcher, three repositories, use cases, the timer scheduler, resources, contact,
 * information and license services. get() resolves each one in order and hands the results to
 * newInstance, which calls the constructor once per call.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ContactUs;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.DrawerListUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.InformationUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.StartupListUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MainVideoActionCreator_Factory implements Factory<MainVideoActionCreator> {
  private final Provider dispatcherProvider;

  private final Provider settingsRepositoryProvider;

  private final Provider appStateRepositoryProvider;

  private final Provider themeRepositoryProvider;

  private final Provider drawerListUseCaseProvider;

  private final Provider startupListUseCaseProvider;

  private final Provider autoOffTimerSchedulerProvider;

  /**
   * This field yields a ResourceProvider when asked. It is one of the eleven Providers, not a
   * resource provider itself.
   */
  private final Provider resourceProvider;

  private final Provider contactUsProvider;

  private final Provider informationUseCaseProvider;

  private final Provider licenseManagerProvider;

  /**
   * The constructor only stores references and resolves nothing. Lookups are deferred until get()
   * is called.
   */
  public MainVideoActionCreator_Factory(Provider dispatcherProvider,
      Provider settingsRepositoryProvider, Provider appStateRepositoryProvider,
      Provider themeRepositoryProvider, Provider drawerListUseCaseProvider,
      Provider startupListUseCaseProvider, Provider autoOffTimerSchedulerProvider,
      Provider resourceProvider, Provider contactUsProvider, Provider informationUseCaseProvider,
      Provider licenseManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.drawerListUseCaseProvider = drawerListUseCaseProvider;
    this.startupListUseCaseProvider = startupListUseCaseProvider;
    this.autoOffTimerSchedulerProvider = autoOffTimerSchedulerProvider;
    this.resourceProvider = resourceProvider;
    this.contactUsProvider = contactUsProvider;
    this.informationUseCaseProvider = informationUseCaseProvider;
    this.licenseManagerProvider = licenseManagerProvider;
  }

  @Override
  public MainVideoActionCreator get() {
    // Each call performs eleven Provider lookups, left to right in parameter order, and builds a
    // new action creator. Every cast is checked only here, because the fields are raw Providers. A
    // binding of the wrong type fails with ClassCastException at this point, not at construction.
    return newInstance((MainVideoDispatcher) dispatcherProvider.get(), (SettingsRepository) settingsRepositoryProvider.get(), (AppStateRepository) appStateRepositoryProvider.get(), (ThemeRepository) themeRepositoryProvider.get(), (DrawerListUseCase) drawerListUseCaseProvider.get(), (StartupListUseCase) startupListUseCaseProvider.get(), (AutoOffTimerScheduler) autoOffTimerSchedulerProvider.get(), (ResourceProvider) resourceProvider.get(), (ContactUs) contactUsProvider.get(), (InformationUseCase) informationUseCaseProvider.get(), (LicenseManager) licenseManagerProvider.get());
  }

  /**
   * The positions here, in the constructor, in get() and in newInstance must line up one to one.
   * Swapping two Provider arguments compiles cleanly but makes get() cast the wrong object.
   */
  public static MainVideoActionCreator_Factory create(Provider dispatcherProvider,
      Provider settingsRepositoryProvider, Provider appStateRepositoryProvider,
      Provider themeRepositoryProvider, Provider drawerListUseCaseProvider,
      Provider startupListUseCaseProvider, Provider autoOffTimerSchedulerProvider,
      Provider resourceProvider, Provider contactUsProvider, Provider informationUseCaseProvider,
      Provider licenseManagerProvider) {
    return new MainVideoActionCreator_Factory(dispatcherProvider, settingsRepositoryProvider, appStateRepositoryProvider, themeRepositoryProvider, drawerListUseCaseProvider, startupListUseCaseProvider, autoOffTimerSchedulerProvider, resourceProvider, contactUsProvider, informationUseCaseProvider, licenseManagerProvider);
  }

  /**
   * The use cases arrive as dluc and sluc and are passed on in the same positions. This lets code
   * or tests build an action creator directly from ready values, with no Providers involved.
   */
  public static MainVideoActionCreator newInstance(MainVideoDispatcher dispatcher,
      SettingsRepository settingsRepository, AppStateRepository appStateRepository,
      ThemeRepository themeRepository, DrawerListUseCase dluc, StartupListUseCase sluc,
      AutoOffTimerScheduler autoOffTimerScheduler, ResourceProvider resourceProvider,
      ContactUs contactUs, InformationUseCase informationUseCase, LicenseManager licenseManager) {
    return new MainVideoActionCreator(dispatcher, settingsRepository, appStateRepository, themeRepository, dluc, sluc, autoOffTimerScheduler, resourceProvider, contactUs, informationUseCase, licenseManager);
  }
}
