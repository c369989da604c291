/*
 * Static setters that write a supplied ResourceProvider and StoreProvider straight into
 * BugInformationDialogFragment's fields, so those fields must be visible from this package.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata({})
@DaggerGenerated
public final class BugInformationDialogFragment_MembersInjector {
  public static void injectResourceProvider(BugInformationDialogFragment instance,
      ResourceProvider resourceProvider) {
    // Assigns the value as given, with no null check, replacing any earlier one.
    instance.resourceProvider = resourceProvider;
  }

  public static void injectStoreProvider(BugInformationDialogFragment instance,
      StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }
}
