/*
 * Injects a StoreProvider and a SystemUiController into a BrowserActivity that Android has already
 * created. injectMembers reads each provider once and assigns the values through the two static
 * methods, store provider first. The fields are written directly, so they must not be private in
 * BrowserActivity.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SystemUiController;
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@DaggerGenerated
@QualifierMetadata
public final class BrowserActivity_MembersInjector implements MembersInjector<BrowserActivity> {
  private final Provider<StoreProvider> storeProviderProvider;

  private final Provider<SystemUiController> systemUiControllerProvider;

  public BrowserActivity_MembersInjector(Provider<StoreProvider> storeProviderProvider,
      Provider<SystemUiController> systemUiControllerProvider) {
    this.storeProviderProvider = storeProviderProvider;
    this.systemUiControllerProvider = systemUiControllerProvider;
  }

  /**
   * Each injection asks both providers again. Recreating the activity therefore gets whatever
   * those providers return at that moment.
   */
  @Override
  public void injectMembers(BrowserActivity instance) {
    injectStoreProvider(instance, storeProviderProvider.get());
    injectSystemUiController(instance, systemUiControllerProvider.get());
  }

  public static void injectStoreProvider(BrowserActivity activity, StoreProvider storeProvider) {
    activity.storeProvider = storeProvider;
  }

  public static void injectSystemUiController(BrowserActivity activity, SystemUiController systemUiController) {
    activity.systemUiController = systemUiController;
  }
}
