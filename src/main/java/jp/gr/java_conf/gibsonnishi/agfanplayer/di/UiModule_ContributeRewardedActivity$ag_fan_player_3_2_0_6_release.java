/*
 * Declares a Dagger subcomponent whose factory builds an injector for a RewardedActivity instance;
 * inject fills the activity's members, and @ActivityScope keeps scoped bindings shared only within
 * that injector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.rewarded.RewardedActivity;

@dagger.Module
public abstract class UiModule_ContributeRewardedActivity$ag_fan_player_3_2_0_6_release {

    @ActivityScope
    @Subcomponent
    public interface RewardedActivitySubcomponent extends AndroidInjector<RewardedActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RewardedActivity> {

        }

    }

}
