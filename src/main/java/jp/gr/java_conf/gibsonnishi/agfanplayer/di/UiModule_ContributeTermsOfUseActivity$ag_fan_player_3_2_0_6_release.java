/*
 * Declares a Dagger subcomponent and factory that build an injector for a TermsOfUseActivity
 * instance; inject fills its members, and @ActivityScope limits scoped bindings to that injector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseActivity;

@dagger.Module
public abstract class UiModule_ContributeTermsOfUseActivity$ag_fan_player_3_2_0_6_release {

    @ActivityScope
    @Subcomponent
    public interface TermsOfUseActivitySubcomponent extends AndroidInjector<TermsOfUseActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TermsOfUseActivity> {

        }

    }

}
