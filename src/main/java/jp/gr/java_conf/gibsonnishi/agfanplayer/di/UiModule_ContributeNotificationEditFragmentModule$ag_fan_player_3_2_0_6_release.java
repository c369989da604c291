/*
 * Declares a Dagger subcomponent and public factory that build an injector for a
 * NotificationEditFragment instance; inject fills the fragment's members, and @FragmentScope ties
 * scoped bindings to that fragment's injector rather than its host activity.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.FragmentScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditFragment;

@dagger.Module
public abstract class UiModule_ContributeNotificationEditFragmentModule$ag_fan_player_3_2_0_6_release {

    @FragmentScope
    @Subcomponent
    public interface NotificationEditFragmentSubcomponent extends AndroidInjector<NotificationEditFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<NotificationEditFragment> {

        }

    }

}
