/*
 * Declares the dagger.android subcomponent that injects a StartupInformationDialogFragment; the
 * outer module holds no bindings of its own.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.StartupInformationDialogFragment;

@dagger.Module
public abstract class MainVideoActivityModule_ContributesStartupInformationDialogFragment {
  @Subcomponent
  public interface StartupInformationDialogFragmentSubcomponent extends AndroidInjector<StartupInformationDialogFragment> {
    /**
     * Produces an injector from the fragment instance it receives.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StartupInformationDialogFragment> {}
  }
}
