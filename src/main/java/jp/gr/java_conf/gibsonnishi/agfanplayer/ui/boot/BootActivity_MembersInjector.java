/*
 * Fills the four injectable fields of a BootActivity after Android has created it. The fields hold
 * the license manager, the network connection helper, the app state repository and the theme
 * repository. injectMembers takes one value from each provider and assigns it through a matching
 * static method, always in the same order. Each static method writes a field directly. The fields
 * must therefore stay non-private and the activity must stay in this package. Each call to
 * injectMembers asks the providers again, so injecting a second instance may give it different
 * objects.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat;

@DaggerGenerated
@QualifierMetadata
public final class BootActivity_MembersInjector implements MembersInjector<BootActivity> {
  private final Provider<LicenseManager> licenseManagerProvider;

  private final Provider<NetworkConnectionCompat> networkConnectionCompatProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  public BootActivity_MembersInjector(Provider<LicenseManager> licenseManagerProvider,
      Provider<NetworkConnectionCompat> networkConnectionCompatProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.licenseManagerProvider = licenseManagerProvider;
    this.networkConnectionCompatProvider = networkConnectionCompatProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  /**
   * Must complete before the activity reads any of these fields. If a provider throws, the fields
   * assigned earlier stay set and the rest are left untouched.
   */
  @Override
  public void injectMembers(BootActivity instance) {
    injectLicenseManager(instance, licenseManagerProvider.get());
    injectNetworkConnectionCompat(instance, networkConnectionCompatProvider.get());
    injectAppStateRepository(instance, appStateRepositoryProvider.get());
    injectThemeRepository(instance, themeRepositoryProvider.get());
  }

  /**
   * This is a direct assignment with no null check or copy, so the activity holds the exact object
   * the provider returned.
   */
  public static void injectLicenseManager(BootActivity activity, LicenseManager licenseManager) {
    activity.licenseManager = licenseManager;
  }

  public static void injectNetworkConnectionCompat(BootActivity activity,
      NetworkConnectionCompat networkConnectionCompat) {
    activity.networkConnectionCompat = networkConnectionCompat;
  }

  public static void injectAppStateRepository(BootActivity activity,
      AppStateRepository appStateRepository) {
    activity.appStateRepository = appStateRepository;
  }

  /**
   * ThemeRepository is also handed to PlayerServiceActionCreator. The two get the same object only
   * if the provider shares it.
   */
  public static void injectThemeRepository(BootActivity activity, ThemeRepository themeRepository) {
    activity.themeRepository = themeRepository;
  }
}
