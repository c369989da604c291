/*
 * Declares the dagger.android subcomponent used to inject a FinishDialogFragment; the outer module
 * adds no bindings.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.FinishDialogFragment;

@dagger.Module
public abstract class MainVideoActivityModule_ContributesFinishDialogFragment {
  @Subcomponent
  public interface FinishDialogFragmentSubcomponent extends AndroidInjector<FinishDialogFragment> {
    /**
     * Builds one injector per fragment instance it is given.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FinishDialogFragment> {}
  }
}
