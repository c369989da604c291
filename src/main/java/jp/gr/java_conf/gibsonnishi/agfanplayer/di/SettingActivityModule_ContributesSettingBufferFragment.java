/*
 * Declares the dagger.android subcomponent that injects members into a SettingBufferFragment; the
 * nested Factory creates an injector for each fragment instance it receives.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.SettingBufferFragment;

@dagger.Module
public abstract class SettingActivityModule_ContributesSettingBufferFragment {
  @Subcomponent
  public interface SettingBufferFragmentSubcomponent extends AndroidInjector<SettingBufferFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingBufferFragment> {}
  }
}
