/*
 * Gives a timer-cancel dialog fragment its StoreProvider by assigning the field directly; each
 * call overwrites any earlier value and makes no null check.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata({})
@DaggerGenerated
public final class AutoOffTimerCancelDialogFragment_MembersInjector {
  public static void injectStoreProvider(AutoOffTimerCancelDialogFragment instance,
      StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }
}
