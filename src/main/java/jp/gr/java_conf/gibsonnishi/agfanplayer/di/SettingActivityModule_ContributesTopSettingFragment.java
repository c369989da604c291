/*
 * Declares the dagger.android subcomponent that injects members into a TopSettingFragment; its
 * nested Factory turns each fragment instance into an injector for it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.TopSettingFragment;

@dagger.Module
public abstract class SettingActivityModule_ContributesTopSettingFragment {
  @Subcomponent
  public interface TopSettingFragmentSubcomponent extends AndroidInjector<TopSettingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TopSettingFragment> {}
  }
}
