/*
 * Sets the androidInjector field of a SettingSwitchDaggerFragment for Dagger. injectMembers
 * fetches a DispatchingAndroidInjector from the held Provider and writes it through the static
 * setter.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingSwitchDaggerFragment_MembersInjector implements MembersInjector<SettingSwitchDaggerFragment> {
  @Override
  public void injectMembers(SettingSwitchDaggerFragment instance) {
    // Each call asks the Provider again, and a null instance fails with NullPointerException
    // inside the setter.
    injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(SettingSwitchDaggerFragment instance,
      DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }

  private final Provider androidInjectorProvider;

  public SettingSwitchDaggerFragment_MembersInjector(Provider androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }
}
