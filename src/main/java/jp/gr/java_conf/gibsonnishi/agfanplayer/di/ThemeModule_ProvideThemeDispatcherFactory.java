/*
 * Supplies a ThemeDispatcher through ThemeModule.provideThemeDispatcher, which takes no arguments.
 * create stores only the module. get() defers to the static method, which callers with the module
 * may use directly, and each call repeats the module call.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeModule_ProvideThemeDispatcherFactory implements Factory<ThemeDispatcher> {
  private final ThemeModule module;

  public ThemeModule_ProvideThemeDispatcherFactory(ThemeModule module) {
    this.module = module;
  }

  public static ThemeModule_ProvideThemeDispatcherFactory create(ThemeModule module) {
    return new ThemeModule_ProvideThemeDispatcherFactory(module);
  }

  public static ThemeDispatcher provideThemeDispatcher(ThemeModule instance) {
    // Throws if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeDispatcher());
  }

  @Override
  public ThemeDispatcher get() {
    return provideThemeDispatcher(module);
  }
}
