/*
 * Sets the androidInjector field of a SettingRadioDaggerFragment for Dagger. injectMembers gets a
 * DispatchingAndroidInjector from the held Provider and assigns it through the static setter.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingRadioDaggerFragment_MembersInjector implements MembersInjector<SettingRadioDaggerFragment> {
  @Override
  public void injectMembers(SettingRadioDaggerFragment instance) {
    // The cast is checked only at run time, because the Provider field has no type argument.
    injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(SettingRadioDaggerFragment instance,
      DispatchingAndroidInjector androidInjector) {
    // The field must stay non-private and reachable from this package for this assignment to
    // compile.
    instance.androidInjector = androidInjector;
  }

  private final Provider androidInjectorProvider;

  public SettingRadioDaggerFragment_MembersInjector(Provider androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }
}
