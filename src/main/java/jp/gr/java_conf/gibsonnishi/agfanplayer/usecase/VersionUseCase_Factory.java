/*
 * Creates VersionUseCase objects from a Context and an AppStateRepository obtained from two
 * providers. get() resolves both at call time and forwards them to newInstance, the single place
 * that calls the constructor. create() is the static way to wire the factory.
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
public final class VersionUseCase_Factory implements Factory<VersionUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  public VersionUseCase_Factory(Provider<Context> contextProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public VersionUseCase get() {
    // The Context is resolved and passed first and the repository second; this order must track
    // the VersionUseCase constructor signature.
    return newInstance(contextProvider.get(), appStateRepositoryProvider.get());
  }

  public static VersionUseCase_Factory create(Provider<Context> contextProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new VersionUseCase_Factory(contextProvider, appStateRepositoryProvider);
  }

  public static VersionUseCase newInstance(Context context, AppStateRepository appStateRepository) {
    return new VersionUseCase(context, appStateRepository);
  }
}
