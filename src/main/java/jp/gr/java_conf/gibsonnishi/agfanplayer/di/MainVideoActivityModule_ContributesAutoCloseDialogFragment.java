/*
 * Declares the dagger.android subcomponent that injects an AutoCloseDialogFragment, with no
 * bindings of its own.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.AutoCloseDialogFragment;

@dagger.Module
public abstract class MainVideoActivityModule_ContributesAutoCloseDialogFragment {
  @Subcomponent
  public interface AutoCloseDialogFragmentSubcomponent extends AndroidInjector<AutoCloseDialogFragment> {
    /**
     * Creates the subcomponent from the fragment instance passed in.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutoCloseDialogFragment> {}
  }
}
