/*
 * Supplies a NotificationManagerCompat that PlayerModule builds from the PlayerService being
 * injected. The component wires in the module and a service provider through create. get()
 * resolves the service at call time and passes it, with the module, to the static provide method,
 * which can also be called directly when both are already at hand. Nothing is cached, so each
 * get() calls the module again.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final PlayerModule module;

  /**
   * Resolved inside get() and not in the constructor.
   */
  private final Provider<PlayerService> serviceProvider;

  public PlayerModule_ProvideNotificationManagerCompatFactory(PlayerModule module,
      Provider<PlayerService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static PlayerModule_ProvideNotificationManagerCompatFactory create(PlayerModule module,
      Provider<PlayerService> serviceProvider) {
    return new PlayerModule_ProvideNotificationManagerCompatFactory(module, serviceProvider);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(PlayerModule instance,
      PlayerService service) {
    // Rejects a null result from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManagerCompat(service));
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManagerCompat(module, serviceProvider.get());
  }
}
