/*
 * Writes a supplied StoreProvider straight into StartupInformationDialogFragment's field, with no
 * check, replacing any earlier value.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata({})
@DaggerGenerated
public final class StartupInformationDialogFragment_MembersInjector {
  public static void injectStoreProvider(StartupInformationDialogFragment instance,
      StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }
}
