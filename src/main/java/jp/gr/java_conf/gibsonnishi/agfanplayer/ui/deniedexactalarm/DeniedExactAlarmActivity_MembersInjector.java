/*
 * Fills the themeRepository field of a DeniedExactAlarmActivity for Dagger. injectMembers fetches
 * one ThemeRepository from the provider held since construction and hands it to the static
 * injectThemeRepository, which does the plain field write.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.deniedexactalarm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeniedExactAlarmActivity_MembersInjector implements MembersInjector<DeniedExactAlarmActivity> {
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public DeniedExactAlarmActivity_MembersInjector(Provider<ThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public void injectMembers(DeniedExactAlarmActivity instance) {
    injectThemeRepository(instance, themeRepositoryProvider.get());
  }

  public static void injectThemeRepository(DeniedExactAlarmActivity instance,
      ThemeRepository themeRepository) {
    // Writes the field directly, so themeRepository must stay non-private in this package for this
    // to compile. No null check is made.
    instance.themeRepository = themeRepository;
  }
}
