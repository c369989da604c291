/*
 * Fills three fields of an auto-close dialog fragment: the resource provider, the store provider
 * and the interval timer. Each field is set by its own static method, which assigns the value as
 * given.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.IntervalTimer;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata({})
@DaggerGenerated
public final class AutoCloseDialogFragment_MembersInjector {
  public static void injectResourceProvider(AutoCloseDialogFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectStoreProvider(AutoCloseDialogFragment instance,
      StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }

  // The timer field is replaced, not merged, so a second call drops the reference to the earlier
  // timer.
  public static void injectTimer(AutoCloseDialogFragment instance, IntervalTimer timer) {
    instance.timer = timer;
  }
}
