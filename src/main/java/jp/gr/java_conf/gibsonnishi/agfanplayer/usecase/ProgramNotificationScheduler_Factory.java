/*
 * Creates ProgramNotificationScheduler objects from six providers: a Context, a LicenseManager, a
 * NotificationScheduleRepository, a ProgramNotificationExecutor, a ResourceProvider and a
 * ThemeRepository. Construction saves the providers as given; get resolves every one of them, in
 * that order, and newInstance passes the six values to the scheduler's constructor. The executor
 * also arrives through a provider, so the scheduler receives whatever executor that provider
 * returns at the moment get runs, which may be a new one per call.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.NotificationScheduleRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgramNotificationScheduler_Factory implements Factory<ProgramNotificationScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<LicenseManager> licenseManagerProvider;

  private final Provider<NotificationScheduleRepository> notificationScheduleRepositoryProvider;

  // The field is named notificationExecutor while its type is ProgramNotificationExecutor; it
  // feeds the constructor's notificationExecutor parameter.
  private final Provider<ProgramNotificationExecutor> notificationExecutorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  // ThemeRepository is the sixth and last constructor argument.
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public ProgramNotificationScheduler_Factory(Provider<Context> contextProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<NotificationScheduleRepository> notificationScheduleRepositoryProvider,
      Provider<ProgramNotificationExecutor> notificationExecutorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.licenseManagerProvider = licenseManagerProvider;
    this.notificationScheduleRepositoryProvider = notificationScheduleRepositoryProvider;
    this.notificationExecutorProvider = notificationExecutorProvider;
    this.resourceProvider = resourceProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public ProgramNotificationScheduler get() {
    // Six get calls occur before the scheduler is built; if any throws, no scheduler is created
    // and the later providers are not read.
    return newInstance(contextProvider.get(), licenseManagerProvider.get(), notificationScheduleRepositoryProvider.get(), notificationExecutorProvider.get(), resourceProvider.get(), themeRepositoryProvider.get());
  }

  public static ProgramNotificationScheduler_Factory create(Provider<Context> contextProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<NotificationScheduleRepository> notificationScheduleRepositoryProvider,
      Provider<ProgramNotificationExecutor> notificationExecutorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new ProgramNotificationScheduler_Factory(contextProvider, licenseManagerProvider, notificationScheduleRepositoryProvider, notificationExecutorProvider, resourceProvider, themeRepositoryProvider);
  }

  // Direct route that takes already built values, including an existing executor.
  public static ProgramNotificationScheduler newInstance(Context context,
      LicenseManager licenseManager,
      NotificationScheduleRepository notificationScheduleRepository,
      ProgramNotificationExecutor notificationExecutor, ResourceProvider resourceProvider,
      ThemeRepository themeRepository) {
    return new ProgramNotificationScheduler(context, licenseManager, notificationScheduleRepository, notificationExecutor, resourceProvider, themeRepository);
  }
}
