/*
 * Declares a Dagger subcomponent and factory that build an injector for one
 * NonWindowAutoCloseActivity instance; inject fills its members, and @ActivityScope limits scoped
 * bindings to that activity's injector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowAutoCloseActivity;

@dagger.Module
public abstract class UiModule_ContributeNonWindowAutoCloseActivity$ag_fan_player_3_2_0_6_release {

    @ActivityScope
    @Subcomponent
    public interface NonWindowAutoCloseActivitySubcomponent extends AndroidInjector<NonWindowAutoCloseActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NonWindowAutoCloseActivity> {

        }

    }

}
