/*
 * Gives a timer-setting dialog fragment its StoreProvider by assigning the field directly, so a
 * later call replaces whatever store provider was set before.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata({})
@DaggerGenerated
public final class AutoOffTimerSettingDialogFragment_MembersInjector {
  public static void injectStoreProvider(AutoOffTimerSettingDialogFragment instance,
      StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }
}
