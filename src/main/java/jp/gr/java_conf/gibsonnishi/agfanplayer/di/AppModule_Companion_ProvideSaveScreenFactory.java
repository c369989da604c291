/*
 * Supplies SaveScreen by giving AppModule.Companion.provideSaveScreen a Context taken from its
 * provider on each get(). The static provideSaveScreen does the same work for callers that already
 * hold a Context, and create() wraps a provider for deferred use.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SaveScreen;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvideSaveScreenFactory implements Factory<SaveScreen> {
  // Kept as a provider rather than a Context so the lookup waits until get() runs.
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideSaveScreenFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveScreen get() {
    return provideSaveScreen(contextProvider.get());
  }

  public static AppModule_Companion_ProvideSaveScreenFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideSaveScreenFactory(contextProvider);
  }

  public static SaveScreen provideSaveScreen(Context context) {
    // The null check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSaveScreen(context));
  }
}
