/*
 * Dagger factory that makes a NotificationScheduleRepository over the AppDatabase its provider
 * returns.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.database.AppDatabase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationScheduleRepository_Factory implements Factory<NotificationScheduleRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public NotificationScheduleRepository_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificationScheduleRepository get() {
    // The database is fetched from the provider on each get(), so the repository uses whatever
    // instance that provider hands out. A new repository is made on every call.
    return newInstance(appDatabaseProvider.get());
  }

  public static NotificationScheduleRepository_Factory create(
      Provider<AppDatabase> appDatabaseProvider) {
    // create() wraps the provider without calling it.
    return new NotificationScheduleRepository_Factory(appDatabaseProvider);
  }

  public static NotificationScheduleRepository newInstance(AppDatabase appDatabase) {
    return new NotificationScheduleRepository(appDatabase);
  }
}
