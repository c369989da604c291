/*
 * Injects a StoreProvider into a ProgramNotificationActivity. injectMembers takes one from the
 * provider and passes it to injectStoreProvider, which writes the field.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification;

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
public final class ProgramNotificationActivity_MembersInjector implements MembersInjector<ProgramNotificationActivity> {
  private final Provider<StoreProvider> storeProvider;

  public ProgramNotificationActivity_MembersInjector(Provider<StoreProvider> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public void injectMembers(ProgramNotificationActivity instance) {
    injectStoreProvider(instance, storeProvider.get());
  }

  public static void injectStoreProvider(ProgramNotificationActivity instance,
      StoreProvider storeProvider) {
    // No null check is made, and the field must stay non-private within this package for this
    // write to compile.
    instance.storeProvider = storeProvider;
  }
}
