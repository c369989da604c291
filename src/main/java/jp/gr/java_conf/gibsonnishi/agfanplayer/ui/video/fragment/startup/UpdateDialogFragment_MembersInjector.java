/*
 * Static setters that assign a supplied ResourceProvider and StoreProvider directly to
 * UpdateDialogFragment's fields, without checks, so those fields need package or wider visibility.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata({})
@DaggerGenerated
public final class UpdateDialogFragment_MembersInjector {
  // Each setter is independent, so the two may be called in either order.
  public static void injectResourceProvider(UpdateDialogFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectStoreProvider(UpdateDialogFragment instance,
      StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }
}
