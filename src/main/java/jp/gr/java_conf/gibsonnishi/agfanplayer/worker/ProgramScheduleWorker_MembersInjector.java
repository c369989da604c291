/*
 * Sets the programNotificationScheduler field on an already constructed ProgramScheduleWorker.
 * Each injectMembers call asks the provider for a scheduler and routes it through the static
 * setter, which tests or other code can call directly to supply their own instance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationScheduler;

@QualifierMetadata
@DaggerGenerated
public final class ProgramScheduleWorker_MembersInjector implements MembersInjector<ProgramScheduleWorker> {
  private final Provider<ProgramNotificationScheduler> programNotificationSchedulerProvider;

  public ProgramScheduleWorker_MembersInjector(
      Provider<ProgramNotificationScheduler> programNotificationSchedulerProvider) {
    this.programNotificationSchedulerProvider = programNotificationSchedulerProvider;
  }

  @Override
  public void injectMembers(ProgramScheduleWorker instance) {
    injectProgramNotificationScheduler(instance, programNotificationSchedulerProvider.get());
  }

  public static void injectProgramNotificationScheduler(ProgramScheduleWorker instance,
      ProgramNotificationScheduler programNotificationScheduler) {
    // The write needs package-level access to the worker's field and replaces whatever scheduler
    // was assigned before.
    instance.programNotificationScheduler = programNotificationScheduler;
  }
}
