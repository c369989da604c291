/*
 * Sets the storeProvider field of a TermsOfUseActivity for Dagger. injectMembers fetches a
 * StoreProvider from the held Provider and assigns it through the static setter.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata
@DaggerGenerated
public final class TermsOfUseActivity_MembersInjector implements MembersInjector<TermsOfUseActivity> {
  @Override
  public void injectMembers(TermsOfUseActivity instance) {
    // The raw Provider makes this cast the only type check, and a mismatched binding throws
    // ClassCastException here.
    injectStoreProvider(instance, (StoreProvider) storeProviderProvider.get());
  }

  public static void injectStoreProvider(TermsOfUseActivity instance, StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }

  private final Provider storeProviderProvider;

  public TermsOfUseActivity_MembersInjector(Provider storeProviderProvider) {
    this.storeProviderProvider = storeProviderProvider;
  }
}
