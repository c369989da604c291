/*
 * Supplies RewardManager from an Application and a RewardRepository via
 * AppModule.Companion.provideRewardManager. On each get() it resolves the Application provider
 * first and the RewardRepository provider second, then calls the module; the RewardRepository
 * binding itself needs a Context. The resulting RewardManager is in turn an input to the
 * LicenseManager factory.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.RewardRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.RewardManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvideRewardManagerFactory implements Factory<RewardManager> {
  private final Provider<Application> applicationProvider;

  // Read at call time, after applicationProvider; the factory stores providers, not objects, so
  // the order in which bindings are built is left to the component.
  private final Provider<RewardRepository> rewardRepositoryProvider;

  public AppModule_Companion_ProvideRewardManagerFactory(
      Provider<Application> applicationProvider,
      Provider<RewardRepository> rewardRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
  }

  @Override
  public RewardManager get() {
    return provideRewardManager(applicationProvider.get(), rewardRepositoryProvider.get());
  }

  public static AppModule_Companion_ProvideRewardManagerFactory create(
      Provider<Application> applicationProvider,
      Provider<RewardRepository> rewardRepositoryProvider) {
    return new AppModule_Companion_ProvideRewardManagerFactory(applicationProvider, rewardRepositoryProvider);
  }

  public static RewardManager provideRewardManager(Application application,
      RewardRepository rewardRepository) {
    // A null RewardManager fails here with NullPointerException before it can reach
    // LicenseManager.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideRewardManager(application, rewardRepository));
  }
}
