/*
 * Supplies ThemeRepository by passing the Application, not a plain Context, to
 * AppModule.Companion.provideThemeRepository. The Application comes from its provider on every
 * get() and the module is called each time, so sharing one repository depends on scoping outside
 * this factory.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_ProvideThemeRepositoryFactory implements Factory<ThemeRepository> {
  // Typed as Application, so only an Application binding satisfies it; a Context binding alone
  // would not.
  private final Provider<Application> applicationProvider;

  public AppModule_Companion_ProvideThemeRepositoryFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThemeRepository get() {
    return provideThemeRepository(applicationProvider.get());
  }

  public static AppModule_Companion_ProvideThemeRepositoryFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_Companion_ProvideThemeRepositoryFactory(applicationProvider);
  }

  public static ThemeRepository provideThemeRepository(Application application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideThemeRepository(application));
  }
}
