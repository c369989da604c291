/*
 * Declares a Dagger subcomponent and factory that build an injector for one
 * ProgramNotificationActivity instance; inject fills its members, and @ActivityScope makes scoped
 * bindings live only as long as that injector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationActivity;

@dagger.Module
public abstract class UiModule_ContributeProgramNotificationActivity$ag_fan_player_3_2_0_6_release {

    @ActivityScope
    @Subcomponent
    public interface ProgramNotificationActivitySubcomponent extends AndroidInjector<ProgramNotificationActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProgramNotificationActivity> {

        }

    }

}
