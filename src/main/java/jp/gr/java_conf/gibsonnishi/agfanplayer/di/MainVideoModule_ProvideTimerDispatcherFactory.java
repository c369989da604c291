/*
 * Supplies a TimerDispatcher by calling provideTimerDispatcher on the held MainVideoModule on
 * every get(). It takes no other inputs and caches nothing, so whether calls share one dispatcher
 * depends on the module.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.TimerDispatcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainVideoModule_ProvideTimerDispatcherFactory implements Factory<TimerDispatcher> {
  private final MainVideoModule module;

  public MainVideoModule_ProvideTimerDispatcherFactory(MainVideoModule module) {
    this.module = module;
  }

  public static MainVideoModule_ProvideTimerDispatcherFactory create(MainVideoModule module) {
    return new MainVideoModule_ProvideTimerDispatcherFactory(module);
  }

  /**
   * Static form callable without a factory instance; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static TimerDispatcher provideTimerDispatcher(MainVideoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimerDispatcher());
  }

  @Override
  public TimerDispatcher get() {
    return provideTimerDispatcher(module);
  }
}
