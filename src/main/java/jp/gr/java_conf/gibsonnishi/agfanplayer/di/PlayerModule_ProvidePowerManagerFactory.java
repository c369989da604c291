/*
 * Supplies the platform PowerManager through PlayerModule.providePowerManager, which receives a
 * Context from the graph. create stores the module and the context provider. get() fetches the
 * Context on each call and forwards it to the static method, which throws if the module returns
 * null, so that problem shows up at injection and not at first use.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerModule_ProvidePowerManagerFactory implements Factory<PowerManager> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public PlayerModule_ProvidePowerManagerFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PlayerModule_ProvidePowerManagerFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvidePowerManagerFactory(module, contextProvider);
  }

  public static PowerManager providePowerManager(PlayerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePowerManager(context));
  }

  @Override
  public PowerManager get() {
    // The Context is fetched afresh on every call, and the module is asked again each time.
    return providePowerManager(module, contextProvider.get());
  }
}
