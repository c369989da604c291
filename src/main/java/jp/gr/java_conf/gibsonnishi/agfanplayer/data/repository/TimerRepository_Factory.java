/*
 * Dagger factory that builds a TimerRepository from the Context its provider supplies.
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
public final class TimerRepository_Factory implements Factory<TimerRepository> {
  private final Provider<Context> contextProvider;

  public TimerRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimerRepository get() {
    // Each get() pulls a Context and constructs a new TimerRepository; no result is cached here.
    return newInstance(contextProvider.get());
  }

  /**
   * create() only stores the provider, which is not called until get().
   */
  public static TimerRepository_Factory create(Provider<Context> contextProvider) {
    return new TimerRepository_Factory(contextProvider);
  }

  public static TimerRepository newInstance(Context context) {
    return new TimerRepository(context);
  }
}
