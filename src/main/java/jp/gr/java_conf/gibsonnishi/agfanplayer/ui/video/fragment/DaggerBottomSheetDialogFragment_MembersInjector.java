/*
 * Sets the dispatching injector on a bottom-sheet dialog fragment by writing its androidInjector
 * field directly, so that field must be reachable from this package.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class DaggerBottomSheetDialogFragment_MembersInjector {
  public static void injectAndroidInjector(DaggerBottomSheetDialogFragment instance,
      DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
