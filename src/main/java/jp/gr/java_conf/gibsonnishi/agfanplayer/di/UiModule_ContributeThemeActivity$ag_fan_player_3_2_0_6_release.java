/*
 * Declares a Dagger subcomponent whose factory builds an injector for a ThemeActivity instance;
 * inject fills its members, and @ActivityScope ties scoped bindings to that injector's lifetime.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeActivity;

@dagger.Module
public abstract class UiModule_ContributeThemeActivity$ag_fan_player_3_2_0_6_release {

    @ActivityScope
    @Subcomponent
    public interface ThemeActivitySubcomponent extends AndroidInjector<ThemeActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ThemeActivity> {

        }

    }

}
