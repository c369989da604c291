/*
 * Supplies ResourceProvider by handing a Context, obtained from its provider at each get(), to
 * AppModule.Companion.provideResourceProvider. The same ResourceProvider type is one of the three
 * inputs SettingUseCase's factory requires, so this binding must resolve before a SettingUseCase
 * can be built.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvideResourceProviderFactory implements Factory<ResourceProvider> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideResourceProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return provideResourceProvider(contextProvider.get());
  }

  public static AppModule_Companion_ProvideResourceProviderFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideResourceProviderFactory(contextProvider);
  }

  public static ResourceProvider provideResourceProvider(Context context) {
    // Fails fast with NullPointerException when the module returns null, rather than letting a
    // null ResourceProvider reach SettingUseCase or another consumer.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideResourceProvider(context));
  }
}
