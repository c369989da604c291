/*
 * Declares a Dagger subcomponent whose factory builds an injector for a ProgramActivity instance;
 * inject fills its members, and @ActivityScope limits scoped bindings to that injector's lifetime.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActivity;

@dagger.Module
public abstract class UiModule_ContributeProgramActivity$ag_fan_player_3_2_0_6_release {

    @ActivityScope
    @Subcomponent
    public interface ProgramActivitySubcomponent extends AndroidInjector<ProgramActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProgramActivity> {

        }

    }

}
