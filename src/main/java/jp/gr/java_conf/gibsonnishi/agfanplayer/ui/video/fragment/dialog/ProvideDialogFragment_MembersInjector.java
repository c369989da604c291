/*
 * Gives a provide dialog fragment its StoreProvider by assigning the field directly; a repeated
 * call simply overwrites the value.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata({})
@DaggerGenerated
public final class ProvideDialogFragment_MembersInjector {
  public static void injectStoreProvider(ProvideDialogFragment instance,
      StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }
}
