/*
 * Builds ProgramActionCreator instances for Dagger's dependency graph from seven providers, one
 * per constructor argument. The constructor and the static create method only store the providers
 * and do not call them. Each get call then takes one value from every provider and passes them in
 * a fixed order to newInstance, which calls the ProgramActionCreator constructor. Whether two get
 * calls receive shared dependencies depends on how each provider is scoped, not on this class.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationScheduler;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramTimeUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgramActionCreator_Factory implements Factory<ProgramActionCreator> {
  /**
   * The provider fields are final and set once, so one factory can serve any number of get calls.
   */
  private final Provider<ProgramDispatcher> dispatcherProvider;

  private final Provider<ProgramTimeUseCase> programTimeUseCaseProvider;

  private final Provider<ProgramNotificationScheduler> programNotificationSchedulerProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<NetworkConnectionCompat> networkConnectionCompatProvider;

  public ProgramActionCreator_Factory(Provider<ProgramDispatcher> dispatcherProvider,
      Provider<ProgramTimeUseCase> programTimeUseCaseProvider,
      Provider<ProgramNotificationScheduler> programNotificationSchedulerProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<NetworkConnectionCompat> networkConnectionCompatProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.programTimeUseCaseProvider = programTimeUseCaseProvider;
    this.programNotificationSchedulerProvider = programNotificationSchedulerProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.networkConnectionCompatProvider = networkConnectionCompatProvider;
  }

  /**
   * Calls every provider once, in field order, so a provider that creates new objects yields a
   * fresh set on each call. If any provider throws, the exception propagates and no
   * ProgramActionCreator is built.
   */
  @Override
  public ProgramActionCreator get() {
    return newInstance(dispatcherProvider.get(), programTimeUseCaseProvider.get(), programNotificationSchedulerProvider.get(), appStateRepositoryProvider.get(), resourceProvider.get(), themeRepositoryProvider.get(), networkConnectionCompatProvider.get());
  }

  /**
   * Static entry point that wraps the same seven providers in a new factory. It does no checks, so
   * a null provider only fails with a NullPointerException when get reaches it.
   */
  public static ProgramActionCreator_Factory create(
      Provider<ProgramDispatcher> dispatcherProvider,
      Provider<ProgramTimeUseCase> programTimeUseCaseProvider,
      Provider<ProgramNotificationScheduler> programNotificationSchedulerProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<NetworkConnectionCompat> networkConnectionCompatProvider) {
    return new ProgramActionCreator_Factory(dispatcherProvider, programTimeUseCaseProvider, programNotificationSchedulerProvider, appStateRepositoryProvider, resourceProvider, themeRepositoryProvider, networkConnectionCompatProvider);
  }

  /**
   * Lets callers that already hold the values skip the providers. The argument order mirrors the
   * ProgramActionCreator constructor and matches the order get uses.
   */
  public static ProgramActionCreator newInstance(ProgramDispatcher dispatcher,
      ProgramTimeUseCase ptuc, ProgramNotificationScheduler scheduler,
      AppStateRepository appStateRepository, ResourceProvider resourceProvider,
      ThemeRepository themeRepository, NetworkConnectionCompat compat) {
    return new ProgramActionCreator(dispatcher, ptuc, scheduler, appStateRepository, resourceProvider, themeRepository, compat);
  }
}
