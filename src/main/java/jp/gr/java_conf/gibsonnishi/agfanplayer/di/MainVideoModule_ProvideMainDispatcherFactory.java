/*
 * Supplies a MainVideoDispatcher by calling provideMainDispatcher on the held MainVideoModule each
 * time get() runs. No other dependency is needed and nothing is cached, so the module decides
 * whether repeated calls share one dispatcher.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoDispatcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainVideoModule_ProvideMainDispatcherFactory implements Factory<MainVideoDispatcher> {
  private final MainVideoModule module;

  public MainVideoModule_ProvideMainDispatcherFactory(MainVideoModule module) {
    this.module = module;
  }

  public static MainVideoModule_ProvideMainDispatcherFactory create(MainVideoModule module) {
    return new MainVideoModule_ProvideMainDispatcherFactory(module);
  }

  /**
   * Static form callable without a factory; a null from the module makes checkNotNullFromProvides
   * throw NullPointerException.
   */
  public static MainVideoDispatcher provideMainDispatcher(MainVideoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainDispatcher());
  }

  @Override
  public MainVideoDispatcher get() {
    return provideMainDispatcher(module);
  }
}
