/*
 * Builds StartupListUseCase objects for the dependency graph from a Context, ResourceProvider,
 * VersionUseCase, LicenseManager and BatteryOptimization taken from five stored providers. The
 * instance method get() resolves each dependency at call time and hands all five to the static
 * newInstance, which just calls the constructor. create() is the static way to wire a factory from
 * the providers.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartupListUseCase_Factory implements Factory<StartupListUseCase> {
  /**
   * Providers are held instead of values, so each get() resolves its dependencies afresh; whether
   * that yields shared or new objects depends on how each provider is bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<VersionUseCase> versionUseCaseProvider;

  private final Provider<LicenseManager> licenseManagerProvider;

  private final Provider<BatteryOptimization> batteryOptimizationProvider;

  public StartupListUseCase_Factory(Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider, Provider<VersionUseCase> versionUseCaseProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<BatteryOptimization> batteryOptimizationProvider) {
    this.contextProvider = contextProvider;
    this.resourceProvider = resourceProvider;
    this.versionUseCaseProvider = versionUseCaseProvider;
    this.licenseManagerProvider = licenseManagerProvider;
    this.batteryOptimizationProvider = batteryOptimizationProvider;
  }

  @Override
  public StartupListUseCase get() {
    // The argument order here must match newInstance and the StartupListUseCase constructor, and
    // each call builds a new StartupListUseCase.
    return newInstance(contextProvider.get(), resourceProvider.get(), versionUseCaseProvider.get(), licenseManagerProvider.get(), batteryOptimizationProvider.get());
  }

  public static StartupListUseCase_Factory create(Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider, Provider<VersionUseCase> versionUseCaseProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<BatteryOptimization> batteryOptimizationProvider) {
    // Returns a fresh factory on every call; unlike the factories with no arguments, no instance
    // is cached.
    return new StartupListUseCase_Factory(contextProvider, resourceProvider, versionUseCaseProvider, licenseManagerProvider, batteryOptimizationProvider);
  }

  public static StartupListUseCase newInstance(Context context, ResourceProvider resourceProvider,
      VersionUseCase versionUseCase, LicenseManager licenseManager,
      BatteryOptimization batteryOptimization) {
    return new StartupListUseCase(context, resourceProvider, versionUseCase, licenseManager, batteryOptimization);
  }
}
