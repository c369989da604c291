/*
 * Supplies LicenseManager from an Application and a RewardManager, passing both to
 * AppModule.Companion.provideLicenseManager. Each get() resolves both providers anew, Application
 * first and RewardManager second, so obtaining a LicenseManager first requires the RewardManager
 * binding to resolve.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.RewardManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvideLicenseManagerFactory implements Factory<LicenseManager> {
  private final Provider<Application> applicationProvider;

  // Its binding in this module needs an Application and a RewardRepository, so those must resolve
  // before a LicenseManager can be made.
  private final Provider<RewardManager> rewardManagerProvider;

  public AppModule_Companion_ProvideLicenseManagerFactory(
      Provider<Application> applicationProvider,
      Provider<RewardManager> rewardManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.rewardManagerProvider = rewardManagerProvider;
  }

  @Override
  public LicenseManager get() {
    return provideLicenseManager(applicationProvider.get(), rewardManagerProvider.get());
  }

  public static AppModule_Companion_ProvideLicenseManagerFactory create(
      Provider<Application> applicationProvider, Provider<RewardManager> rewardManagerProvider) {
    return new AppModule_Companion_ProvideLicenseManagerFactory(applicationProvider, rewardManagerProvider);
  }

  public static LicenseManager provideLicenseManager(Application application,
      RewardManager rewardManager) {
    // Argument order matches the module method: application first, then rewardManager; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideLicenseManager(application, rewardManager));
  }
}
