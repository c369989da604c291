/*
 * Declares the dagger.android subcomponent that injects an UpdateDialogFragment; the outer module
 * holds no bindings.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.UpdateDialogFragment;

@dagger.Module
public abstract class MainVideoActivityModule_ContributesUpdateDialogFragment {
  @Subcomponent
  public interface UpdateDialogFragmentSubcomponent extends AndroidInjector<UpdateDialogFragment> {
    /**
     * Produces the injector for the fragment instance it receives.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateDialogFragment> {}
  }
}
