/*
 * Builds NotificationEditActionCreator objects for Dagger from a NotificationEditDispatcher and a
 * ProgramNotificationEdit. create stores two providers, and get() reads one value from each and
 * passes both to newInstance, which runs the constructor. newInstance also serves callers that
 * already hold both objects.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationEdit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationEditActionCreator_Factory implements Factory<NotificationEditActionCreator> {
  private final Provider<NotificationEditDispatcher> dispatcherProvider;

  private final Provider<ProgramNotificationEdit> programNotificationEditProvider;

  public NotificationEditActionCreator_Factory(
      Provider<NotificationEditDispatcher> dispatcherProvider,
      Provider<ProgramNotificationEdit> programNotificationEditProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.programNotificationEditProvider = programNotificationEditProvider;
  }

  @Override
  public NotificationEditActionCreator get() {
    // The dispatcher provider is read first, then the edit provider. If either throws, no action
    // creator is built on this call.
    return newInstance(dispatcherProvider.get(), programNotificationEditProvider.get());
  }

  public static NotificationEditActionCreator_Factory create(
      Provider<NotificationEditDispatcher> dispatcherProvider,
      Provider<ProgramNotificationEdit> programNotificationEditProvider) {
    return new NotificationEditActionCreator_Factory(dispatcherProvider, programNotificationEditProvider);
  }

  public static NotificationEditActionCreator newInstance(NotificationEditDispatcher dispatcher,
      ProgramNotificationEdit programNotificationEdit) {
    // Every call yields a new object, and no null checks are done here.
    return new NotificationEditActionCreator(dispatcher, programNotificationEdit);
  }
}
