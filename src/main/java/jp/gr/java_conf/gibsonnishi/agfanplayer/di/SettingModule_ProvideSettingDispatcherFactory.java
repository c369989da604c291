/*
 * Supplies a SettingDispatcher from SettingModule.provideSettingDispatcher, which has no
 * parameters, so the module is the factory's sole field. create wraps the module, and get() calls
 * the static method. Each request therefore reaches the module anew, with no result held here.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.SettingDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingModule_ProvideSettingDispatcherFactory implements Factory<SettingDispatcher> {
  private final SettingModule module;

  public SettingModule_ProvideSettingDispatcherFactory(SettingModule module) {
    this.module = module;
  }

  public static SettingModule_ProvideSettingDispatcherFactory create(SettingModule module) {
    return new SettingModule_ProvideSettingDispatcherFactory(module);
  }

  public static SettingDispatcher provideSettingDispatcher(SettingModule instance) {
    // Null from the module is replaced by an exception before it reaches any caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingDispatcher());
  }

  @Override
  public SettingDispatcher get() {
    return provideSettingDispatcher(module);
  }
}
