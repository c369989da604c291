/*
 * Dagger factory that builds a ProgramRepository on top of the AppDatabase its provider supplies.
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
public final class ProgramRepository_Factory implements Factory<ProgramRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public ProgramRepository_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProgramRepository get() {
    // Gets the database only when called and returns a new repository each time; this class holds
    // no instance.
    return newInstance(appDatabaseProvider.get());
  }

  public static ProgramRepository_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new ProgramRepository_Factory(appDatabaseProvider);
  }

  /**
   * Builds the repository directly from a database already in hand, without going through a
   * provider.
   */
  public static ProgramRepository newInstance(AppDatabase appDatabase) {
    return new ProgramRepository(appDatabase);
  }
}
