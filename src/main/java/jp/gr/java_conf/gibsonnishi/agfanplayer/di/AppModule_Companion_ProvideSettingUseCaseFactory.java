/*
 * Supplies SettingUseCase, the one binding here with three inputs: a Context, a SettingsRepository
 * and a ResourceProvider, each taken from its own provider and passed to
 * AppModule.Companion.provideSettingUseCase. get() resolves them in that order on every call. Both
 * SettingsRepository and ResourceProvider are themselves built from a Context by their own
 * factories, so one Context binding can feed this use case three times.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.SettingUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvideSettingUseCaseFactory implements Factory<SettingUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Holds a Provider of ResourceProvider despite the shorter name, so get() calls
  // resourceProvider.get() to obtain the actual ResourceProvider.
  private final Provider<ResourceProvider> resourceProvider;

  public AppModule_Companion_ProvideSettingUseCaseFactory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SettingUseCase get() {
    return provideSettingUseCase(contextProvider.get(), settingsRepositoryProvider.get(), resourceProvider.get());
  }

  public static AppModule_Companion_ProvideSettingUseCaseFactory create(
      Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AppModule_Companion_ProvideSettingUseCaseFactory(contextProvider, settingsRepositoryProvider, resourceProvider);
  }

  public static SettingUseCase provideSettingUseCase(Context context,
      SettingsRepository settingsRepository, ResourceProvider resourceProvider) {
    // Argument order must match the module signature: context, settingsRepository,
    // resourceProvider; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSettingUseCase(context, settingsRepository, resourceProvider));
  }
}
