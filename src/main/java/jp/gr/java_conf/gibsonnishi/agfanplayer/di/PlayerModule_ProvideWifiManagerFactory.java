/*
 * Supplies the platform WifiManager through PlayerModule.provideWifiManager, given a Context taken
 * from the graph. create stores the module and the context provider. get() asks for the Context on
 * every call and passes both to the static method, so the module is invoked each time and this
 * class caches nothing.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public PlayerModule_ProvideWifiManagerFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PlayerModule_ProvideWifiManagerFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvideWifiManagerFactory(module, contextProvider);
  }

  public static WifiManager provideWifiManager(PlayerModule instance, Context context) {
    // Throws instead of returning null, so injection fails early if the module yields nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideWifiManager(context));
  }

  @Override
  public WifiManager get() {
    return provideWifiManager(module, contextProvider.get());
  }
}
