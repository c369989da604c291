/*
 * Declares a Dagger subcomponent whose factory builds an injector for a BrowserActivity instance;
 * inject fills the activity's members, and @ActivityScope keeps scoped bindings alive only as long
 * as that injector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserActivity;

@dagger.Module
public abstract class UiModule_ContributeBrowserActivity$ag_fan_player_3_2_0_6_release {

    @ActivityScope
    @Subcomponent
    public interface BrowserActivitySubcomponent extends AndroidInjector<BrowserActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BrowserActivity> {

        }

    }

}
