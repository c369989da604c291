/*
 * Supplies a NotificationEditDispatcher by calling
 * NotificationEditModule.provideNotificationEditDispatcher, which takes no arguments, so the
 * module is the only thing this factory holds. The static method lets code that already holds the
 * module skip building a factory. get() delegates to that method and repeats the module call on
 * every request, with nothing cached here.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationEditModule_ProvideNotificationEditDispatcherFactory implements Factory<NotificationEditDispatcher> {
  private final NotificationEditModule module;

  public NotificationEditModule_ProvideNotificationEditDispatcherFactory(
      NotificationEditModule module) {
    this.module = module;
  }

  public static NotificationEditModule_ProvideNotificationEditDispatcherFactory create(
      NotificationEditModule module) {
    return new NotificationEditModule_ProvideNotificationEditDispatcherFactory(module);
  }

  public static NotificationEditDispatcher provideNotificationEditDispatcher(
      NotificationEditModule instance) {
    // A null from the module fails here with an exception instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationEditDispatcher());
  }

  @Override
  public NotificationEditDispatcher get() {
    return provideNotificationEditDispatcher(module);
  }
}
