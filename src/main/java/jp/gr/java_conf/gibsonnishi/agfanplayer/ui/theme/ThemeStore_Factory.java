/*
 * Builds ThemeStore objects for Dagger. get() resolves a ThemeDispatcher, a ThemeActionCreator and
 * a ThemeRepository from the three held Providers and passes them to newInstance, which constructs
 * a new store on each call.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ThemeStore_Factory implements Factory<ThemeStore> {
  private final Provider dispatcherProvider;

  private final Provider actionCreatorProvider;

  private final Provider themeRepositoryProvider;

  public ThemeStore_Factory(Provider dispatcherProvider, Provider actionCreatorProvider,
      Provider themeRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.actionCreatorProvider = actionCreatorProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public ThemeStore get() {
    // The lookups run in argument order: dispatcher, then action creator, then repository.
    // Resolving the action creator may itself trigger its own dependency lookups.
    return newInstance((ThemeDispatcher) dispatcherProvider.get(), (ThemeActionCreator) actionCreatorProvider.get(), (ThemeRepository) themeRepositoryProvider.get());
  }

  /**
   * All three parameters are raw Providers, so a swapped pair compiles but fails at the casts in
   * get().
   */
  public static ThemeStore_Factory create(Provider dispatcherProvider,
      Provider actionCreatorProvider, Provider themeRepositoryProvider) {
    return new ThemeStore_Factory(dispatcherProvider, actionCreatorProvider, themeRepositoryProvider);
  }

  public static ThemeStore newInstance(ThemeDispatcher dispatcher,
      ThemeActionCreator actionCreator, ThemeRepository themeRepository) {
    return new ThemeStore(dispatcher, actionCreator, themeRepository);
  }
}
