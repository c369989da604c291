/*
 * Supplies HtmlHelper by reading a Context from its provider on each get() and passing it to
 * AppModule.Companion.provideHtmlHelper. The static provideHtmlHelper and create() let the
 * component either call the module directly or keep this factory as a Provider for later lookups.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.HtmlHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvideHtmlHelperFactory implements Factory<HtmlHelper> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideHtmlHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HtmlHelper get() {
    // The Context is fetched at call time, not in the constructor, so the factory can be built
    // before the Context binding is asked for anything.
    return provideHtmlHelper(contextProvider.get());
  }

  public static AppModule_Companion_ProvideHtmlHelperFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideHtmlHelperFactory(contextProvider);
  }

  public static HtmlHelper provideHtmlHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideHtmlHelper(context));
  }
}
