/*
 * Declares the dagger.android subcomponent that injects an AutoOffTimerSettingDialogFragment; the
 * outer module holds no bindings of its own.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.AutoOffTimerSettingDialogFragment;

@dagger.Module
public abstract class MainVideoActivityModule_ContributesOffTimerSettingDialogFragment {
  @Subcomponent
  public interface AutoOffTimerSettingDialogFragmentSubcomponent extends AndroidInjector<AutoOffTimerSettingDialogFragment> {
    /**
     * Produces an injector from the fragment instance it receives.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutoOffTimerSettingDialogFragment> {}
  }
}
