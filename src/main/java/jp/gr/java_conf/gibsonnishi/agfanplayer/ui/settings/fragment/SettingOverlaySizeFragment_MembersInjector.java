/*
 * Sets the storeProvider field of a SettingOverlaySizeFragment for Dagger. injectMembers fetches a
 * StoreProvider from the held Provider on each call and assigns it through the static setter.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata
@DaggerGenerated
public final class SettingOverlaySizeFragment_MembersInjector implements MembersInjector<SettingOverlaySizeFragment> {
  @Override
  public void injectMembers(SettingOverlaySizeFragment instance) {
    injectStoreProvider(instance, (StoreProvider) storeProviderProvider.get());
  }

  public static void injectStoreProvider(SettingOverlaySizeFragment instance,
      StoreProvider storeProvider) {
    // The field is written from outside the class, so it must stay visible to this package and
    // must not be made private.
    instance.storeProvider = storeProvider;
  }

  private final Provider storeProviderProvider;

  public SettingOverlaySizeFragment_MembersInjector(Provider storeProviderProvider) {
    this.storeProviderProvider = storeProviderProvider;
  }
}
