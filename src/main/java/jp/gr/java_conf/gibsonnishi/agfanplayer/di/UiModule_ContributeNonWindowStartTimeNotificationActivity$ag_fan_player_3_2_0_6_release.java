/*
 * Declares a Dagger subcomponent whose factory builds an injector for a
 * NonWindowStartTimeNotificationActivity instance; calling inject fills that activity's members,
 * and @ActivityScope keeps any scoped binding shared only within that single activity's injector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowStartTimeNotificationActivity;

@dagger.Module
public abstract class UiModule_ContributeNonWindowStartTimeNotificationActivity$ag_fan_player_3_2_0_6_release {

    @ActivityScope
    @Subcomponent
    public interface NonWindowStartTimeNotificationActivitySubcomponent extends AndroidInjector<NonWindowStartTimeNotificationActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NonWindowStartTimeNotificationActivity> {

        }

    }

}
