/*
 * Builds ProgramNotificationActionCreator objects for Dagger from four dependencies: a dispatcher,
 * a ProgramNotificationEdit, a ThemeRepository and a ResourceProvider. The static create wraps
 * four providers into a factory. Each get() on it pulls one value from every provider and passes
 * them to newInstance, which calls the constructor. newInstance can also be used on its own when
 * the four objects are already at hand.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationEdit;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgramNotificationActionCreator_Factory implements Factory<ProgramNotificationActionCreator> {
  private final Provider<ProgramNotificationDispatcher> dispatcherProvider;

  private final Provider<ProgramNotificationEdit> programNotificationEditProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ProgramNotificationActionCreator_Factory(
      Provider<ProgramNotificationDispatcher> dispatcherProvider,
      Provider<ProgramNotificationEdit> programNotificationEditProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.programNotificationEditProvider = programNotificationEditProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProgramNotificationActionCreator get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order. A
    // provider that throws stops the call before the constructor runs, and every successful get()
    // makes a fresh constructor call.
    return newInstance(dispatcherProvider.get(), programNotificationEditProvider.get(), themeRepositoryProvider.get(), resourceProvider.get());
  }

  public static ProgramNotificationActionCreator_Factory create(
      Provider<ProgramNotificationDispatcher> dispatcherProvider,
      Provider<ProgramNotificationEdit> programNotificationEditProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ProgramNotificationActionCreator_Factory(dispatcherProvider, programNotificationEditProvider, themeRepositoryProvider, resourceProvider);
  }

  public static ProgramNotificationActionCreator newInstance(
      ProgramNotificationDispatcher dispatcher, ProgramNotificationEdit programNotificationEdit,
      ThemeRepository themeRepository, ResourceProvider resourceProvider) {
    // Every call builds a new object, and the parameter order mirrors the constructor.
    return new ProgramNotificationActionCreator(dispatcher, programNotificationEdit, themeRepository, resourceProvider);
  }
}
