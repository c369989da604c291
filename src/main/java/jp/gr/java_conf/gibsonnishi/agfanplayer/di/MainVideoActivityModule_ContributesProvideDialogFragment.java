/*
 * Declares the dagger.android subcomponent that injects a ProvideDialogFragment; the outer module
 * holds no bindings.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.ProvideDialogFragment;

@dagger.Module
public abstract class MainVideoActivityModule_ContributesProvideDialogFragment {
  @Subcomponent
  public interface ProvideDialogFragmentSubcomponent extends AndroidInjector<ProvideDialogFragment> {
    /**
     * Produces the injector for the fragment instance it receives.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProvideDialogFragment> {}
  }
}
