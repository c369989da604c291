/*
 * Declares the dagger.android subcomponent that injects a PlayerService. ServiceScope on it lets
 * scoped bindings be shared within each injector, which the nested Factory creates for each
 * service instance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ServiceScope;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService;

@dagger.Module
public abstract class ServiceModule_BindPlayerService$ag_fan_player_3_2_0_6_release {
  @ServiceScope
  @Subcomponent
  public interface PlayerServiceSubcomponent extends AndroidInjector<PlayerService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlayerService> {}
  }
}
