/*
 * Sets the storeProvider field of a NotificationRegistrationFragment from a single provider by
 * direct assignment, so that field cannot be private.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationRegistrationFragment_MembersInjector implements MembersInjector<NotificationRegistrationFragment> {
  private final Provider<StoreProvider> storeProviderProvider;

  public NotificationRegistrationFragment_MembersInjector(
      Provider<StoreProvider> storeProviderProvider) {
    this.storeProviderProvider = storeProviderProvider;
  }

  /**
   * Takes a fresh value from the provider on each call, so injecting the same fragment twice
   * overwrites the field.
   */
  @Override
  public void injectMembers(NotificationRegistrationFragment instance) {
    injectStoreProvider(instance, storeProviderProvider.get());
  }

  public static void injectStoreProvider(NotificationRegistrationFragment instance,
      StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }
}
