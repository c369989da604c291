/*
 * Sets the storeProvider field of a SettingBufferFragment for Dagger. injectMembers takes a
 * StoreProvider from the held Provider and passes it to the static setter, which other code can
 * also call with a ready value.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata
@DaggerGenerated
public final class SettingBufferFragment_MembersInjector implements MembersInjector<SettingBufferFragment> {
  @Override
  public void injectMembers(SettingBufferFragment instance) {
    // The Provider is raw, so the cast is checked only here, and a binding of another type fails
    // with ClassCastException.
    injectStoreProvider(instance, (StoreProvider) storeProviderProvider.get());
  }

  public static void injectStoreProvider(SettingBufferFragment instance, StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }

  private final Provider storeProviderProvider;

  public SettingBufferFragment_MembersInjector(Provider storeProviderProvider) {
    this.storeProviderProvider = storeProviderProvider;
  }
}
