/*
 * Sets three fields of a NonWindowAutoCloseActivity for Dagger. The three providers are fixed in
 * the constructor. injectMembers asks each for one object and passes it to the matching static
 * inject method, which assigns it straight into the activity. The static methods can also be
 * called alone with a ready object, which skips the providers.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerServiceStarter;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.IntervalTimer;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NonWindowAutoCloseActivity_MembersInjector implements MembersInjector<NonWindowAutoCloseActivity> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<IntervalTimer> timerProvider;

  private final Provider<PlayerServiceStarter> playerServiceStarterProvider;

  public NonWindowAutoCloseActivity_MembersInjector(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<IntervalTimer> timerProvider,
      Provider<PlayerServiceStarter> playerServiceStarterProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.timerProvider = timerProvider;
    this.playerServiceStarterProvider = playerServiceStarterProvider;
  }

  @Override
  public void injectMembers(NonWindowAutoCloseActivity instance) {
    // Fields are set in this fixed order: resource provider, timer, service starter. If a get()
    // call throws, the fields set before it keep their new values and the later ones are left
    // untouched.
    injectResourceProvider(instance, resourceProviderProvider.get());
    injectTimer(instance, timerProvider.get());
    injectPlayerServiceStarter(instance, playerServiceStarterProvider.get());
  }

  public static void injectResourceProvider(NonWindowAutoCloseActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectTimer(NonWindowAutoCloseActivity instance,
      IntervalTimer timer) {
    // A direct field write with no null check, so timer must stay visible to this package.
    instance.timer = timer;
  }

  public static void injectPlayerServiceStarter(NonWindowAutoCloseActivity instance,
      PlayerServiceStarter playerServiceStarter) {
    instance.playerServiceStarter = playerServiceStarter;
  }
}
