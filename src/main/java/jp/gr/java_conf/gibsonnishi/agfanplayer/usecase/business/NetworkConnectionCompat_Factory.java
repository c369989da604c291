/*
 * Builds NetworkConnectionCompat objects from a Context supplied by the held provider. get()
 * resolves the Context at call time and passes it to newInstance, which calls the constructor.
 * create() wires a new factory around the provider.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkConnectionCompat_Factory implements Factory<NetworkConnectionCompat> {
  private final Provider<Context> contextProvider;

  public NetworkConnectionCompat_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectionCompat get() {
    // Makes a new NetworkConnectionCompat on each call, using the Context the provider returns at
    // that moment.
    return newInstance(contextProvider.get());
  }

  public static NetworkConnectionCompat_Factory create(Provider<Context> contextProvider) {
    return new NetworkConnectionCompat_Factory(contextProvider);
  }

  public static NetworkConnectionCompat newInstance(Context context) {
    return new NetworkConnectionCompat(context);
  }
}
