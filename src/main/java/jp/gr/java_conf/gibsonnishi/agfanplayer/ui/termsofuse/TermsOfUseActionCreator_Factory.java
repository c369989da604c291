/*
 * Builds TermsOfUseActionCreator objects for Dagger. get() resolves a TermsOfUseDispatcher and an
 * AppStateRepository from the two held Providers and passes them to newInstance, which calls the
 * constructor. create only wraps the Providers. newInstance also accepts ready-made values.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class TermsOfUseActionCreator_Factory implements Factory<TermsOfUseActionCreator> {
  private final Provider dispatcherProvider;

  private final Provider appStateRepositoryProvider;

  public TermsOfUseActionCreator_Factory(Provider dispatcherProvider,
      Provider appStateRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public TermsOfUseActionCreator get() {
    // Java evaluates arguments left to right, so the dispatcher is resolved before the repository.
    // Every call constructs a new action creator.
    return newInstance((TermsOfUseDispatcher) dispatcherProvider.get(), (AppStateRepository) appStateRepositoryProvider.get());
  }

  public static TermsOfUseActionCreator_Factory create(Provider dispatcherProvider,
      Provider appStateRepositoryProvider) {
    return new TermsOfUseActionCreator_Factory(dispatcherProvider, appStateRepositoryProvider);
  }

  /**
   * This method has no scoping of its own, so any sharing of the result must come from how the
   * factory's output is bound.
   */
  public static TermsOfUseActionCreator newInstance(TermsOfUseDispatcher dispatcher,
      AppStateRepository appStateRepository) {
    return new TermsOfUseActionCreator(dispatcher, appStateRepository);
  }
}
