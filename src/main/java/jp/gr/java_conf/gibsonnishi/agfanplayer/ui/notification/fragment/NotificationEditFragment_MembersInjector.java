/*
 * Injects a StoreProvider into a NotificationEditFragment. injectMembers pulls one value from the
 * provider fixed at construction and passes it to injectStoreProvider.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationEditFragment_MembersInjector implements MembersInjector<NotificationEditFragment> {
  private final Provider<StoreProvider> storeProviderProvider;

  public NotificationEditFragment_MembersInjector(Provider<StoreProvider> storeProviderProvider) {
    this.storeProviderProvider = storeProviderProvider;
  }

  @Override
  public void injectMembers(NotificationEditFragment instance) {
    injectStoreProvider(instance, storeProviderProvider.get());
  }

  public static void injectStoreProvider(NotificationEditFragment instance,
      StoreProvider storeProvider) {
    // A plain field write with no null check, so storeProvider must stay non-private in this
    // package for it to compile.
    instance.storeProvider = storeProvider;
  }
}
