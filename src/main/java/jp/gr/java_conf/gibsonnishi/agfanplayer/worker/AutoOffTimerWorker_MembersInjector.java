/*
 * Fills the autoOffTimerScheduler field of an AutoOffTimerWorker after the worker has been
 * constructed, taking the value from a held provider. injectMembers resolves the scheduler and
 * delegates to the static injectAutoOffTimerScheduler, which writes the field directly.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler;

@QualifierMetadata
@DaggerGenerated
public final class AutoOffTimerWorker_MembersInjector implements MembersInjector<AutoOffTimerWorker> {
  private final Provider<AutoOffTimerScheduler> autoOffTimerSchedulerProvider;

  public AutoOffTimerWorker_MembersInjector(
      Provider<AutoOffTimerScheduler> autoOffTimerSchedulerProvider) {
    this.autoOffTimerSchedulerProvider = autoOffTimerSchedulerProvider;
  }

  @Override
  public void injectMembers(AutoOffTimerWorker instance) {
    injectAutoOffTimerScheduler(instance, autoOffTimerSchedulerProvider.get());
  }

  public static void injectAutoOffTimerScheduler(AutoOffTimerWorker instance,
      AutoOffTimerScheduler autoOffTimerScheduler) {
    // Direct assignment requires the field to be visible from this package, and it overwrites any
    // value already set.
    instance.autoOffTimerScheduler = autoOffTimerScheduler;
  }
}
