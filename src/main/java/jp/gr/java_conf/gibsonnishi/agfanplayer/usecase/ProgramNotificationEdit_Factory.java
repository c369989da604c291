/*
 * Creates ProgramNotificationEdit objects from providers of a Context, a LicenseManager, a
 * NotificationScheduleRepository and a ResourceProvider. Nothing is resolved during construction;
 * get reads each provider once, in declaration order, and passes the results to newInstance, which
 * builds a new ProgramNotificationEdit.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.NotificationScheduleRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgramNotificationEdit_Factory implements Factory<ProgramNotificationEdit> {
  private final Provider<Context> contextProvider;

  // LicenseManager belongs to this package and so is not imported.
  private final Provider<LicenseManager> licenseManagerProvider;

  // The same repository type is required by the ProgramNotificationScheduler factory; whether
  // edits and the scheduler see one repository depends on the providers wired in.
  private final Provider<NotificationScheduleRepository> notificationScheduleRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ProgramNotificationEdit_Factory(Provider<Context> contextProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<NotificationScheduleRepository> notificationScheduleRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.contextProvider = contextProvider;
    this.licenseManagerProvider = licenseManagerProvider;
    this.notificationScheduleRepositoryProvider = notificationScheduleRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProgramNotificationEdit get() {
    // Returns a new object on every call; this class caches no instance.
    return newInstance(contextProvider.get(), licenseManagerProvider.get(), notificationScheduleRepositoryProvider.get(), resourceProvider.get());
  }

  public static ProgramNotificationEdit_Factory create(Provider<Context> contextProvider,
      Provider<LicenseManager> licenseManagerProvider,
      Provider<NotificationScheduleRepository> notificationScheduleRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ProgramNotificationEdit_Factory(contextProvider, licenseManagerProvider, notificationScheduleRepositoryProvider, resourceProvider);
  }

  // Parameter order is context, license manager, schedule repository, resources, matching the
  // ProgramNotificationEdit constructor.
  public static ProgramNotificationEdit newInstance(Context context,
      LicenseManager licenseManager,
      NotificationScheduleRepository notificationScheduleRepository,
      ResourceProvider resourceProvider) {
    return new ProgramNotificationEdit(context, licenseManager, notificationScheduleRepository, resourceProvider);
  }
}
