/*
 * Supplies SettingsRepository by passing a Context from its provider to
 * AppModule.Companion.provideSettingsRepository on each get(), without caching. SettingUseCase's
 * factory takes this repository as its second input, so the repository is resolved before each
 * SettingUseCase is created.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideSettingsRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsRepository get() {
    return provideSettingsRepository(contextProvider.get());
  }

  public static AppModule_Companion_ProvideSettingsRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideSettingsRepositoryFactory(contextProvider);
  }

  public static SettingsRepository provideSettingsRepository(Context context) {
    // A null repository from the module becomes a NullPointerException here instead of reaching
    // SettingUseCase.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSettingsRepository(context));
  }
}
