/*
 * Declares a Dagger subcomponent and public factory that build an injector for a TimetableFragment
 * instance; inject fills its members, and @FragmentScope ties scoped bindings to that fragment's
 * own injector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.FragmentScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableFragment;

@dagger.Module
public abstract class UiModule_ContributeTimetableFragmentModule$ag_fan_player_3_2_0_6_release {

    @FragmentScope
    @Subcomponent
    public interface TimetableFragmentSubcomponent extends AndroidInjector<TimetableFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<TimetableFragment> {

        }

    }

}
