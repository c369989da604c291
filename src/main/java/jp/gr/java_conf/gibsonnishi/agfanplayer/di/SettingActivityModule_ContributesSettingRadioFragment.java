/*
 * Declares the dagger.android subcomponent that injects members into a SettingOverlaySizeFragment,
 * with a nested Factory that builds an injector for each fragment instance passed to it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.SettingOverlaySizeFragment;

@dagger.Module
public abstract class SettingActivityModule_ContributesSettingRadioFragment {
  @Subcomponent
  public interface SettingOverlaySizeFragmentSubcomponent extends AndroidInjector<SettingOverlaySizeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingOverlaySizeFragment> {}
  }
}
