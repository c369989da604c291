/*
 * Builds TermsOfUseStore objects for Dagger. get() resolves a TermsOfUseDispatcher and a
 * TermsOfUseActionCreator from the held Providers and constructs the store through newInstance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class TermsOfUseStore_Factory implements Factory<TermsOfUseStore> {
  private final Provider dispatcherProvider;

  private final Provider actionCreatorProvider;

  public TermsOfUseStore_Factory(Provider dispatcherProvider, Provider actionCreatorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.actionCreatorProvider = actionCreatorProvider;
  }

  @Override
  public TermsOfUseStore get() {
    // The action creator comes from its own Provider. Whether the store gets the same instance
    // other code holds depends on that binding's scope.
    return newInstance((TermsOfUseDispatcher) dispatcherProvider.get(), (TermsOfUseActionCreator) actionCreatorProvider.get());
  }

  /**
   * The argument order must match the constructor. Both parameters are raw Providers, so swapping
   * them still compiles but fails at the cast in get().
   */
  public static TermsOfUseStore_Factory create(Provider dispatcherProvider,
      Provider actionCreatorProvider) {
    return new TermsOfUseStore_Factory(dispatcherProvider, actionCreatorProvider);
  }

  public static TermsOfUseStore newInstance(TermsOfUseDispatcher dispatcher,
      TermsOfUseActionCreator actionCreator) {
    return new TermsOfUseStore(dispatcher, actionCreator);
  }
}
