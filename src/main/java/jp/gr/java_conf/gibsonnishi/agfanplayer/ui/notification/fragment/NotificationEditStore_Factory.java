/*
 * Builds NotificationEditStore objects for Dagger from a NotificationEditDispatcher, a
 * NotificationEditActionCreator and a ResourceProvider. create keeps three providers, and get()
 * reads one value from each and passes them to newInstance, which calls the store constructor. A
 * NotificationEditActionCreator_Factory is a Dagger Provider and can fill the
 * actionCreatorProvider slot; if wired that way, one get() here also builds an action creator.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationEditStore_Factory implements Factory<NotificationEditStore> {
  private final Provider<NotificationEditDispatcher> dispatcherProvider;

  private final Provider<NotificationEditActionCreator> actionCreatorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public NotificationEditStore_Factory(Provider<NotificationEditDispatcher> dispatcherProvider,
      Provider<NotificationEditActionCreator> actionCreatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.actionCreatorProvider = actionCreatorProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public NotificationEditStore get() {
    // Providers are read in constructor order, dispatcher first, and a new store is built on each
    // call.
    return newInstance(dispatcherProvider.get(), actionCreatorProvider.get(), resourceProvider.get());
  }

  public static NotificationEditStore_Factory create(
      Provider<NotificationEditDispatcher> dispatcherProvider,
      Provider<NotificationEditActionCreator> actionCreatorProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new NotificationEditStore_Factory(dispatcherProvider, actionCreatorProvider, resourceProvider);
  }

  public static NotificationEditStore newInstance(NotificationEditDispatcher dispatcher,
      NotificationEditActionCreator actionCreator, ResourceProvider resourceProvider) {
    // Usable without providers when all three parts are already built.
    return new NotificationEditStore(dispatcher, actionCreator, resourceProvider);
  }
}
