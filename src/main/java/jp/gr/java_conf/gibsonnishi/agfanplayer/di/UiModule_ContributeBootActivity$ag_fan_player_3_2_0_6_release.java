/*
 * Declares a Dagger subcomponent whose factory builds an injector for a BootActivity instance;
 * calling inject fills that activity's members, and @ActivityScope ties scoped bindings to that
 * one injector's lifetime.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.BootActivity;

@dagger.Module
public abstract class UiModule_ContributeBootActivity$ag_fan_player_3_2_0_6_release {

    @ActivityScope
    @Subcomponent
    public interface BootActivitySubcomponent extends AndroidInjector<BootActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BootActivity> {

        }

    }

}
