/*
 * Room implementation of AppDatabase. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates or drops the tables, records the schema identity and passes lifecycle events to
 * registered callbacks. The invalidation tracker watches both tables so that observers of either
 * one learn of writes. The DAO getters create each DAO lazily, once, and share it. clearAllTables
 * empties both tables in one transaction.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room.databaseBuilder finds by name: it creates both tables, opens the file at
 * version 2 and hands out the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so that the double-checked lock in dailyProgramDao() gives other threads a fully
  // built DAO.
  private volatile DailyProgramDao _dailyProgramDao;

  private volatile NotificationScheduleDao _notificationScheduleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 2 given to the Delegate is the schema version compared with the file's version on open.
    // The two strings after the delegate are identity hashes that RoomOpenHelper checks against
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this statement run on a file that already holds the table. Every
        // column is NOT NULL, so each insert must supply a value for every column except the
        // autoincrement id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_daily_program` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `title` TEXT NOT NULL, `personality` TEXT NOT NULL, `detail` TEXT NOT NULL, `image_url` TEXT NOT NULL, `guest` TEXT NOT NULL, `mouth` INTEGER NOT NULL, `day` INTEGER NOT NULL, `week` INTEGER NOT NULL, `real_start_time` INTEGER NOT NULL, `notify` INTEGER NOT NULL, `title_link` TEXT NOT NULL, `personality_link` TEXT NOT NULL, `movie` INTEGER NOT NULL, `live` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_schedule_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `isRepeat` INTEGER NOT NULL, `dialog` INTEGER NOT NULL, `tone` INTEGER NOT NULL, `time` INTEGER NOT NULL, `timeMargin` INTEGER NOT NULL, `type` TEXT NOT NULL)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Stores the same identity hash that is passed to RoomOpenHelper below, so later opens of
        // this file match. OR REPLACE overwrites any earlier row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c0d1e2f9a8b4c7d3e5f60718293a4b5')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Dropping both tables loses all stored programmes and schedules. Registered callbacks
        // receive onDestructiveMigration only after both drops.
        db.execSQL("DROP TABLE IF EXISTS `table_daily_program`");
        db.execSQL("DROP TABLE IF EXISTS `notification_schedule_table`");
        // mCallbacks is read into a local once, so the null check and the loop use the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Room's own state and change tracking are set up on this database first, so user onOpen
        // callbacks run against a fully set-up database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // The schema is not compared column by column: any file that reached version 2 is taken
      // as valid.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6c0d1e2f9a8b4c7d3e5f60718293a4b5", "a1b2c3d4e5f60718293a4b5c6d7e8f90");
    // The helper takes the file name from config, so the callback above governs creating,
    // upgrading and opening that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are listed by name, so a write to either marks queries that read it as stale.
    // There are no shadow or view tables, hence the empty maps.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_daily_program","notification_schedule_table");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the builder allowed main-thread queries, because the
    // deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so the tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_daily_program`");
      _db.execSQL("DELETE FROM `notification_schedule_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it also runs when a DELETE throws. The checkpoint writes the WAL
      // back into the main file, and VACUUM then shrinks the file. VACUUM cannot run inside a
      // transaction, hence the check for an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters its implementation needs, so Room can check that they
    // were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DailyProgramDao.class, DailyProgramDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationScheduleDao.class, NotificationScheduleDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set is empty and no auto-migrations are
    // returned below.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DailyProgramDao dailyProgramDao() {
    // Fast path without locking. The synchronized block checks again, so threads that race here
    // still create a single DailyProgramDao_Impl.
    if (_dailyProgramDao != null) {
      return _dailyProgramDao;
    } else {
      synchronized(this) {
        if(_dailyProgramDao == null) {
          _dailyProgramDao = new DailyProgramDao_Impl(this);
        }
        return _dailyProgramDao;
      }
    }
  }

  @Override
  public NotificationScheduleDao notificationScheduleDao() {
    // The same double-checked lazy creation as dailyProgramDao(), with its own volatile field.
    if (_notificationScheduleDao != null) {
      return _notificationScheduleDao;
    } else {
      synchronized(this) {
        if(_notificationScheduleDao == null) {
          _notificationScheduleDao = new NotificationScheduleDao_Impl(this);
        }
        return _notificationScheduleDao;
      }
    }
  }
}
