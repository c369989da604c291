/*
 * Sets the storeProvider field of a SettingActivity. injectMembers pulls one value from the stored
 * provider and assigns it directly through the static helper.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata
@DaggerGenerated
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<StoreProvider> storeProviderProvider;

  public SettingActivity_MembersInjector(Provider<StoreProvider> storeProviderProvider) {
    this.storeProviderProvider = storeProviderProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectStoreProvider(instance, storeProviderProvider.get());
  }

  /**
   * Callable on its own to set or replace the field without going through a provider.
   */
  public static void injectStoreProvider(SettingActivity instance,
      StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }
}
