/*
 * Declares the dagger.android subcomponent that injects members into a
 * BugInformationDialogFragment; the module class itself carries no bindings.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.BugInformationDialogFragment;

@dagger.Module
public abstract class MainVideoActivityModule_ContributesBugInformationDialogFragment {
  @Subcomponent
  public interface BugInformationDialogFragmentSubcomponent extends AndroidInjector<BugInformationDialogFragment> {
    /**
     * Takes the fragment instance and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BugInformationDialogFragment> {}
  }
}
