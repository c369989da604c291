/*
 * Sets two fields on a not-license dialog fragment, a resource provider and a store provider, each
 * through a separate static method that writes the field directly.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata({})
@DaggerGenerated
public final class NotLicenseDialogFragment_MembersInjector {
  public static void injectResourceProvider(NotLicenseDialogFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  // Independent of injectResourceProvider, so the two may run in either order; neither checks for
  // null.
  public static void injectStoreProvider(NotLicenseDialogFragment instance,
      StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }
}
