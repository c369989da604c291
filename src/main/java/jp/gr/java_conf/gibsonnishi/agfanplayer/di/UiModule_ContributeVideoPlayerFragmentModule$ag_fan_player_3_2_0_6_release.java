/*
 * Declares a Dagger subcomponent and public factory that build an injector for a
 * VideoPlayerFragment instance; inject fills the fragment's members, and @FragmentScope makes
 * scoped bindings live only as long as that fragment's injector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.FragmentScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerFragment;

@dagger.Module
public abstract class UiModule_ContributeVideoPlayerFragmentModule$ag_fan_player_3_2_0_6_release {

    @FragmentScope
    @Subcomponent
    public interface VideoPlayerFragmentSubcomponent extends AndroidInjector<VideoPlayerFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<VideoPlayerFragment> {

        }

    }

}
