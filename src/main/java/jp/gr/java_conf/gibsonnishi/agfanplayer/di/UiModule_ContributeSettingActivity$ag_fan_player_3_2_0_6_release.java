/*
 * Declares a Dagger subcomponent whose factory builds an injector for a SettingActivity instance;
 * inject fills its members, and @ActivityScope ties scoped bindings to that injector's lifetime.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.SettingActivity;

@dagger.Module
public abstract class UiModule_ContributeSettingActivity$ag_fan_player_3_2_0_6_release {

    @ActivityScope
    @Subcomponent
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingActivity> {

        }

    }

}
