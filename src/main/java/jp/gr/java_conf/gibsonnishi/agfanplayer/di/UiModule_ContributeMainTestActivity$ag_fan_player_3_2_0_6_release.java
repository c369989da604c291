/*
 * Declares a Dagger subcomponent whose factory builds an injector for a MainVideoActivity
 * instance; inject fills its members, and @ActivityScope makes scoped bindings last exactly as
 * long as that injector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity;

@dagger.Module
public abstract class UiModule_ContributeMainTestActivity$ag_fan_player_3_2_0_6_release {

    @ActivityScope
    @Subcomponent
    public interface MainVideoActivitySubcomponent extends AndroidInjector<MainVideoActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainVideoActivity> {

        }

    }

}
