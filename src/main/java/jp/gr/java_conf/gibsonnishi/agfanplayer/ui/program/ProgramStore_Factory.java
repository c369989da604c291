/*
 * Builds ProgramStore instances from three providers: the dispatcher, the action creator and the
 * license manager. The constructor and create only keep the providers. Each get asks every
 * provider once and passes the results to newInstance, which calls the ProgramStore constructor in
 * the same argument order.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgramStore_Factory implements Factory<ProgramStore> {
  private final Provider<ProgramDispatcher> dispatcherProvider;

  private final Provider<ProgramActionCreator> actionCreatorProvider;

  private final Provider<LicenseManager> licenseManagerProvider;

  public ProgramStore_Factory(Provider<ProgramDispatcher> dispatcherProvider,
      Provider<ProgramActionCreator> actionCreatorProvider,
      Provider<LicenseManager> licenseManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.actionCreatorProvider = actionCreatorProvider;
    this.licenseManagerProvider = licenseManagerProvider;
  }

  /**
   * Requests the values in the order dispatcher, action creator, license manager. If a provider
   * throws, no ProgramStore is created.
   */
  @Override
  public ProgramStore get() {
    return newInstance(dispatcherProvider.get(), actionCreatorProvider.get(), licenseManagerProvider.get());
  }

  public static ProgramStore_Factory create(Provider<ProgramDispatcher> dispatcherProvider,
      Provider<ProgramActionCreator> actionCreatorProvider,
      Provider<LicenseManager> licenseManagerProvider) {
    return new ProgramStore_Factory(dispatcherProvider, actionCreatorProvider, licenseManagerProvider);
  }

  public static ProgramStore newInstance(ProgramDispatcher dispatcher,
      ProgramActionCreator actionCreator, LicenseManager licenseManager) {
    return new ProgramStore(dispatcher, actionCreator, licenseManager);
  }
}
