/*
 * Declares the dagger.android subcomponent that injects members into a
 * NotificationRegistrationFragment.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.NotificationRegistrationFragment;

@dagger.Module
public abstract class ProgramActivityModule_ContributesNotificationRegistrationFragment {
  @Subcomponent
  public interface NotificationRegistrationFragmentSubcomponent extends AndroidInjector<NotificationRegistrationFragment> {
    /**
     * Receives a fragment instance and returns the injector that fills that fragment's injected
     * members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationRegistrationFragment> {}
  }
}
