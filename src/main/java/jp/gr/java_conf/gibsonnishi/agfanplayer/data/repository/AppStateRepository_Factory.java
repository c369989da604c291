/*
 * Dagger factory that builds an AppStateRepository from the Context its provider supplies.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStateRepository_Factory implements Factory<AppStateRepository> {
  private final Provider<Context> contextProvider;

  public AppStateRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStateRepository get() {
    // Each get() asks the provider for a Context and returns a new AppStateRepository. The factory
    // keeps no instance between calls.
    return newInstance(contextProvider.get());
  }

  public static AppStateRepository_Factory create(Provider<Context> contextProvider) {
    return new AppStateRepository_Factory(contextProvider);
  }

  /**
   * Lets a caller that already has a Context build the repository without a provider.
   */
  public static AppStateRepository newInstance(Context context) {
    return new AppStateRepository(context);
  }
}
