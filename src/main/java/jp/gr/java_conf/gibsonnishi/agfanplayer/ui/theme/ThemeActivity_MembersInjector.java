/*
 * Sets the storeProvider field of a ThemeActivity for Dagger. injectMembers gets a StoreProvider
 * from the held Provider and writes it through the static setter.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata
@DaggerGenerated
public final class ThemeActivity_MembersInjector implements MembersInjector<ThemeActivity> {
  @Override
  public void injectMembers(ThemeActivity instance) {
    injectStoreProvider(instance, (StoreProvider) storeProviderProvider.get());
  }

  public static void injectStoreProvider(ThemeActivity instance, StoreProvider storeProvider) {
    // The field has to stay accessible from this package for the assignment to compile.
    instance.storeProvider = storeProvider;
  }

  private final Provider storeProviderProvider;

  public ThemeActivity_MembersInjector(Provider storeProviderProvider) {
    this.storeProviderProvider = storeProviderProvider;
  }
}
