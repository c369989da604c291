/*
 * Declares the dagger.android subcomponent that injects an AutoOffTimerCancelDialogFragment; the
 * outer module holds no bindings of its own.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.AutoOffTimerCancelDialogFragment;

@dagger.Module
public abstract class MainVideoActivityModule_ContributesOffTimerCancelDialogFragment {
  @Subcomponent
  public interface AutoOffTimerCancelDialogFragmentSubcomponent extends AndroidInjector<AutoOffTimerCancelDialogFragment> {
    /**
     * Produces an injector from the fragment instance it receives.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutoOffTimerCancelDialogFragment> {}
  }
}
