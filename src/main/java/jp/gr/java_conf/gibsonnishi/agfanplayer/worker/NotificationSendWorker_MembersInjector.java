/*
 * Injects a ProgramNotificationScheduler into an existing NotificationSendWorker by field
 * assignment. injectMembers pulls one scheduler from the provider per call and passes it to the
 * static injectProgramNotificationScheduler, which can also be called on its own with an explicit
 * value.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationScheduler;

@QualifierMetadata
@DaggerGenerated
public final class NotificationSendWorker_MembersInjector implements MembersInjector<NotificationSendWorker> {
  private final Provider<ProgramNotificationScheduler> programNotificationSchedulerProvider;

  public NotificationSendWorker_MembersInjector(
      Provider<ProgramNotificationScheduler> programNotificationSchedulerProvider) {
    this.programNotificationSchedulerProvider = programNotificationSchedulerProvider;
  }

  @Override
  public void injectMembers(NotificationSendWorker instance) {
    injectProgramNotificationScheduler(instance, programNotificationSchedulerProvider.get());
  }

  public static void injectProgramNotificationScheduler(NotificationSendWorker instance,
      ProgramNotificationScheduler programNotificationScheduler) {
    // The worker's field must be non-private and reachable from this package for this write to
    // compile, and a second injection replaces the first value.
    instance.programNotificationScheduler = programNotificationScheduler;
  }
}
