/*
 * Supplies a NativeVideoAd through ProgramModule.provideNativeVideoAd, which takes a Context from
 * the graph. The component passes the module and the context provider to create. Each get()
 * fetches the Context and calls the static method, so the module is asked again every time,
 * because this factory keeps nothing between calls.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.NativeVideoAd;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgramModule_ProvideNativeVideoAdFactory implements Factory<NativeVideoAd> {
  private final ProgramModule module;

  private final Provider<Context> contextProvider;

  public ProgramModule_ProvideNativeVideoAdFactory(ProgramModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProgramModule_ProvideNativeVideoAdFactory create(ProgramModule module,
      Provider<Context> contextProvider) {
    return new ProgramModule_ProvideNativeVideoAdFactory(module, contextProvider);
  }

  public static NativeVideoAd provideNativeVideoAd(ProgramModule instance, Context context) {
    // A null from the module is turned into an exception here, so callers either get an ad object
    // or an error.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeVideoAd(context));
  }

  @Override
  public NativeVideoAd get() {
    // Context resolution happens here, at request time.
    return provideNativeVideoAd(module, contextProvider.get());
  }
}
