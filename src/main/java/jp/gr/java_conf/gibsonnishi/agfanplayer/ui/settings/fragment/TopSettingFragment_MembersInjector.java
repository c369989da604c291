/*
 * Sets the storeProvider field of a TopSettingFragment for Dagger. injectMembers asks the held
 * Provider for a StoreProvider and stores it through the static setter.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata
@DaggerGenerated
public final class TopSettingFragment_MembersInjector implements MembersInjector<TopSettingFragment> {
  @Override
  public void injectMembers(TopSettingFragment instance) {
    // A new lookup happens on every call, so injecting the same fragment twice overwrites the
    // earlier value.
    injectStoreProvider(instance, (StoreProvider) storeProviderProvider.get());
  }

  public static void injectStoreProvider(TopSettingFragment instance, StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }

  private final Provider storeProviderProvider;

  public TopSettingFragment_MembersInjector(Provider storeProviderProvider) {
    this.storeProviderProvider = storeProviderProvider;
  }
}
