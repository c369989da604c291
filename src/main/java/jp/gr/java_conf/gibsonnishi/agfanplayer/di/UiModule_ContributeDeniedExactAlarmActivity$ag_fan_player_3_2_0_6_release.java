/*
 * Declares a Dagger subcomponent and factory that build an injector for one
 * DeniedExactAlarmActivity instance; injecting fills its members, and @ActivityScope makes any
 * scoped binding shared only within that activity's injector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.deniedexactalarm.DeniedExactAlarmActivity;

@dagger.Module
public abstract class UiModule_ContributeDeniedExactAlarmActivity$ag_fan_player_3_2_0_6_release {

    @ActivityScope
    @Subcomponent
    public interface DeniedExactAlarmActivitySubcomponent extends AndroidInjector<DeniedExactAlarmActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeniedExactAlarmActivity> {

        }

    }

}
