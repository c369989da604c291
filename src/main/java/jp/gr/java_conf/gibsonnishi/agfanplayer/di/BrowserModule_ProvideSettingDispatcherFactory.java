/*
 * Supplies a BrowserDispatcher to the dependency graph by asking the held BrowserModule for one on
 * every get() call. Nothing is cached, so each call runs the module method again, and a null
 * result is rejected.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserDispatcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BrowserModule_ProvideSettingDispatcherFactory implements Factory<BrowserDispatcher> {
  private BrowserModule module;

  public BrowserModule_ProvideSettingDispatcherFactory(BrowserModule module) {
    this.module = module;
  }

  public static BrowserModule_ProvideSettingDispatcherFactory create(BrowserModule module) {
    return new BrowserModule_ProvideSettingDispatcherFactory(module);
  }

  /**
   * Lets a caller obtain the dispatcher from a module without a factory instance;
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static BrowserDispatcher provideSettingDispatcher(BrowserModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingDispatcher());
  }

  @Override
  public BrowserDispatcher get() {
    return provideSettingDispatcher(module);
  }
}
