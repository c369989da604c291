/*
 * Creates PlayerNotificationUseCase objects from providers of a Context, a ResourceProvider, a
 * ThemeRepository and an ActiveActivityManager. Storing providers instead of values defers
 * resolution until get, which reads each provider once and builds a fresh use case through
 * newInstance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerNotificationUseCase_Factory implements Factory<PlayerNotificationUseCase> {
  private final Provider<Context> contextProvider;

  // A provider of ResourceProvider, named without the Provider suffix that the other fields carry.
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  // ActiveActivityManager is also taken by the PlayerUseCase and ProgramNotificationExecutor
  // factories; whether they end up with the same instance depends on the providers each is given.
  private final Provider<ActiveActivityManager> activeActivityManagerProvider;

  public PlayerNotificationUseCase_Factory(Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ActiveActivityManager> activeActivityManagerProvider) {
    this.contextProvider = contextProvider;
    this.resourceProvider = resourceProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.activeActivityManagerProvider = activeActivityManagerProvider;
  }

  @Override
  public PlayerNotificationUseCase get() {
    // Dependencies are fetched in the order context, resources, theme repository, activity
    // manager; a provider that throws stops construction before the use case exists.
    return newInstance(contextProvider.get(), resourceProvider.get(), themeRepositoryProvider.get(), activeActivityManagerProvider.get());
  }

  public static PlayerNotificationUseCase_Factory create(Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ActiveActivityManager> activeActivityManagerProvider) {
    return new PlayerNotificationUseCase_Factory(contextProvider, resourceProvider, themeRepositoryProvider, activeActivityManagerProvider);
  }

  public static PlayerNotificationUseCase newInstance(Context context,
      ResourceProvider resourceProvider, ThemeRepository themeRepository,
      ActiveActivityManager activeActivityManager) {
    return new PlayerNotificationUseCase(context, resourceProvider, themeRepository, activeActivityManager);
  }
}
