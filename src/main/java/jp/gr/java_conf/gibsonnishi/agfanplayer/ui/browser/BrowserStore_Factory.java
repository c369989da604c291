/*
 * Creates a BrowserStore around a BrowserActionCreator. get takes the creator from the provider on
 * every call and passes it to newInstance. When the provider is backed by
 * BrowserActionCreator_Factory, each store gets its own new creator.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BrowserStore_Factory implements Factory<BrowserStore> {
  private final Provider<BrowserActionCreator> actionCreatorProvider;

  public BrowserStore_Factory(Provider<BrowserActionCreator> actionCreatorProvider) {
    this.actionCreatorProvider = actionCreatorProvider;
  }

  @Override
  public BrowserStore get() {
    // One provider call per store. Sharing a creator between stores would need a provider that
    // caches its result.
    return newInstance(actionCreatorProvider.get());
  }

  public static BrowserStore_Factory create(Provider<BrowserActionCreator> actionCreatorProvider) {
    return new BrowserStore_Factory(actionCreatorProvider);
  }

  public static BrowserStore newInstance(BrowserActionCreator actionCreator) {
    return new BrowserStore(actionCreator);
  }
}
