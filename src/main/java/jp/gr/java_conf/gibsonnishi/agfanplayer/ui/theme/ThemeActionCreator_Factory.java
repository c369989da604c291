/*
 * Builds ThemeActionCreator objects for Dagger. get() resolves a ThemeDispatcher, a
 * ThemeRepository and a ResourceProvider from the three held Providers, in that order. It then
 * passes them to newInstance, which calls the constructor, and each call returns a new object.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ThemeActionCreator_Factory implements Factory<ThemeActionCreator> {
  private final Provider dispatcherProvider;

  private final Provider themeRepositoryProvider;

  /**
   * This field holds a Provider that yields a ResourceProvider, not a ResourceProvider itself.
   */
  private final Provider resourceProvider;

  public ThemeActionCreator_Factory(Provider dispatcherProvider,
      Provider themeRepositoryProvider, Provider resourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ThemeActionCreator get() {
    // The three lookups run left to right. A Provider bound to the wrong type only shows up as a
    // ClassCastException on this line.
    return newInstance((ThemeDispatcher) dispatcherProvider.get(), (ThemeRepository) themeRepositoryProvider.get(), (ResourceProvider) resourceProvider.get());
  }

  /**
   * The parameters are untyped Providers, so callers must keep this exact order or get() will cast
   * the wrong objects.
   */
  public static ThemeActionCreator_Factory create(Provider dispatcherProvider,
      Provider themeRepositoryProvider, Provider resourceProvider) {
    return new ThemeActionCreator_Factory(dispatcherProvider, themeRepositoryProvider, resourceProvider);
  }

  public static ThemeActionCreator newInstance(ThemeDispatcher dispatcher,
      ThemeRepository themeRepository, ResourceProvider resourceProvider) {
    return new ThemeActionCreator(dispatcher, themeRepository, resourceProvider);
  }
}
