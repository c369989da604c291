/*
 * Builds ProgramNotificationStore objects for Dagger from a dispatcher, a
 * ProgramNotificationActionCreator, a ResourceProvider and a NotificationScheduleRepository.
 * create bundles four providers into the factory. get() draws one value from each and hands them
 * to newInstance, which calls the store constructor. A Dagger Factory is itself a Provider, so a
 * ProgramNotificationActionCreator_Factory fits the actionCreatorProvider slot; if wired that way,
 * building a store also builds an action creator.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.NotificationScheduleRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgramNotificationStore_Factory implements Factory<ProgramNotificationStore> {
  private final Provider<ProgramNotificationDispatcher> dispatcherProvider;

  private final Provider<ProgramNotificationActionCreator> actionCreatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<NotificationScheduleRepository> notificationScheduleRepositoryProvider;

  public ProgramNotificationStore_Factory(
      Provider<ProgramNotificationDispatcher> dispatcherProvider,
      Provider<ProgramNotificationActionCreator> actionCreatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NotificationScheduleRepository> notificationScheduleRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.actionCreatorProvider = actionCreatorProvider;
    this.resourceProvider = resourceProvider;
    this.notificationScheduleRepositoryProvider = notificationScheduleRepositoryProvider;
  }

  @Override
  public ProgramNotificationStore get() {
    // Providers are asked left to right in constructor order on every call, so each get() yields a
    // separate store unless the caller keeps one.
    return newInstance(dispatcherProvider.get(), actionCreatorProvider.get(), resourceProvider.get(), notificationScheduleRepositoryProvider.get());
  }

  public static ProgramNotificationStore_Factory create(
      Provider<ProgramNotificationDispatcher> dispatcherProvider,
      Provider<ProgramNotificationActionCreator> actionCreatorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NotificationScheduleRepository> notificationScheduleRepositoryProvider) {
    return new ProgramNotificationStore_Factory(dispatcherProvider, actionCreatorProvider, resourceProvider, notificationScheduleRepositoryProvider);
  }

  public static ProgramNotificationStore newInstance(ProgramNotificationDispatcher dispatcher,
      ProgramNotificationActionCreator actionCreator, ResourceProvider resourceProvider,
      NotificationScheduleRepository notificationScheduleRepository) {
    // A direct constructor call with ready objects. The argument order mirrors the store
    // constructor, and newInstance does no checks of its own.
    return new ProgramNotificationStore(dispatcher, actionCreator, resourceProvider, notificationScheduleRepository);
  }
}
