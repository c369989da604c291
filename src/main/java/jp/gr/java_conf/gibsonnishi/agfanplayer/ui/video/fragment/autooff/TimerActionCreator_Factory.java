/*
 * Builds TimerActionCreator objects from two providers. Each get pulls a dispatcher and a
 * scheduler from them and passes both to the constructor. create wraps the providers into a
 * factory, while newInstance skips providers and takes objects already in hand.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimerActionCreator_Factory implements Factory<TimerActionCreator> {
  private final Provider<TimerDispatcher> dispatcherProvider;

  private final Provider<AutoOffTimerScheduler> autoOffTimerSchedulerProvider;

  public TimerActionCreator_Factory(Provider<TimerDispatcher> dispatcherProvider,
      Provider<AutoOffTimerScheduler> autoOffTimerSchedulerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.autoOffTimerSchedulerProvider = autoOffTimerSchedulerProvider;
  }

  @Override
  public TimerActionCreator get() {
    // Both providers are asked again on every call, so whether creators share one dispatcher or
    // scheduler depends on how those providers are scoped. The arguments follow the constructor's
    // parameter order.
    return new TimerActionCreator(dispatcherProvider.get(), autoOffTimerSchedulerProvider.get());
  }

  public static TimerActionCreator_Factory create(
      Provider<TimerDispatcher> dispatcherProvider,
      Provider<AutoOffTimerScheduler> autoOffTimerSchedulerProvider) {
    return new TimerActionCreator_Factory(dispatcherProvider, autoOffTimerSchedulerProvider);
  }

  /** Proxies {@link TimerActionCreator#TimerActionCreator(TimerDispatcher, AutoOffTimerScheduler)}. */
  public static TimerActionCreator newInstance(TimerDispatcher dispatcher,
      AutoOffTimerScheduler autoOffTimerScheduler) {
    return new TimerActionCreator(dispatcher, autoOffTimerScheduler);
  }
}
