/*
 * Builds a SystemUiController for the browser screen. get() first obtains a BrowserActivity from
 * its provider, then passes it to BrowserModule.provideSystemUiController, and null-checks the
 * result before returning it. Nothing is stored between calls, so each get() repeats both steps.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SystemUiController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BrowserModule_ProvideSystemUiControllerFactory implements Factory<SystemUiController> {
  private final BrowserModule module;

  /**
   * Only the provider is kept, so the activity is requested inside get() and never while the
   * factory is being built.
   */
  private final Provider<BrowserActivity> browserActivityProvider;

  public BrowserModule_ProvideSystemUiControllerFactory(BrowserModule module,
      Provider<BrowserActivity> browserActivityProvider) {
    this.module = module;
    this.browserActivityProvider = browserActivityProvider;
  }

  public static BrowserModule_ProvideSystemUiControllerFactory create(BrowserModule module,
      Provider<BrowserActivity> browserActivityProvider) {
    return new BrowserModule_ProvideSystemUiControllerFactory(module, browserActivityProvider);
  }

  /**
   * Throws NullPointerException if the module returns null for the given activity.
   */
  public static SystemUiController provideSystemUiController(BrowserModule instance,
      BrowserActivity browserActivity) {
    return Preconditions.checkNotNullFromProvides(instance.provideSystemUiController(browserActivity));
  }

  @Override
  public SystemUiController get() {
    return provideSystemUiController(module, browserActivityProvider.get());
  }
}
