/*
 * Supplies PlayerServiceStarter by passing a Context, fetched from its provider on every get(), to
 * AppModule.Companion.providePlayerServiceStarter. Nothing is cached here, so repeated get() calls
 * repeat both the Context lookup and the module call unless the component wraps this factory in a
 * scoped provider.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerServiceStarter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvidePlayerServiceStarterFactory implements Factory<PlayerServiceStarter> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidePlayerServiceStarterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerServiceStarter get() {
    return providePlayerServiceStarter(contextProvider.get());
  }

  public static AppModule_Companion_ProvidePlayerServiceStarterFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidePlayerServiceStarterFactory(contextProvider);
  }

  public static PlayerServiceStarter providePlayerServiceStarter(Context context) {
    // A null PlayerServiceStarter from the module raises NullPointerException here instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providePlayerServiceStarter(context));
  }
}
