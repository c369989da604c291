/*
 * Declares the dagger.android subcomponent that injects a NotLicenseDialogFragment, holding only
 * the nested interfaces and no bindings.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.NotLicenseDialogFragment;

@dagger.Module
public abstract class MainVideoActivityModule_ContributesNotLicenseDialogFragment {
  @Subcomponent
  public interface NotLicenseDialogFragmentSubcomponent extends AndroidInjector<NotLicenseDialogFragment> {
    /**
     * Given the fragment instance, creates the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotLicenseDialogFragment> {}
  }
}
