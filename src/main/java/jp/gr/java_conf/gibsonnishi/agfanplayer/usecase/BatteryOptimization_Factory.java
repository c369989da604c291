/*
 * Creates BatteryOptimization objects from a Context provider and an AppStateRepository provider.
 * Providers are stored at construction and read only when get runs, so each get builds a fresh
 * BatteryOptimization from whatever the two providers hand back at that moment.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatteryOptimization_Factory implements Factory<BatteryOptimization> {
  private final Provider<Context> contextProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  public BatteryOptimization_Factory(Provider<Context> contextProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public BatteryOptimization get() {
    // The context is fetched before the repository, matching the BatteryOptimization constructor's
    // parameter order.
    return newInstance(contextProvider.get(), appStateRepositoryProvider.get());
  }

  public static BatteryOptimization_Factory create(Provider<Context> contextProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new BatteryOptimization_Factory(contextProvider, appStateRepositoryProvider);
  }

  // Bypasses providers entirely, for callers that already hold both dependencies.
  public static BatteryOptimization newInstance(Context context,
      AppStateRepository appStateRepository) {
    return new BatteryOptimization(context, appStateRepository);
  }
}
