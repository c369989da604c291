/*
 * Supplies a PlayerServiceDispatcher from PlayerModule.provideServiceDispatcher, which needs no
 * inputs, so the module is this factory's only state. get() and the static method both end in that
 * single module call, which is repeated on every request because nothing is stored here.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerServiceDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerModule_ProvideServiceDispatcherFactory implements Factory<PlayerServiceDispatcher> {
  private final PlayerModule module;

  public PlayerModule_ProvideServiceDispatcherFactory(PlayerModule module) {
    this.module = module;
  }

  public static PlayerModule_ProvideServiceDispatcherFactory create(PlayerModule module) {
    return new PlayerModule_ProvideServiceDispatcherFactory(module);
  }

  public static PlayerServiceDispatcher provideServiceDispatcher(PlayerModule instance) {
    // A null from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceDispatcher());
  }

  @Override
  public PlayerServiceDispatcher get() {
    return provideServiceDispatcher(module);
  }
}
