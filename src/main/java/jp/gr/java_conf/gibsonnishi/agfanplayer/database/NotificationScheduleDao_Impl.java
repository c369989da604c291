/*
 * Stores and reads notification schedule rows in notification_schedule_table through Room, and
 * exposes each operation as a suspending call run through CoroutinesRoom.execute. Writes go
 * through a reused insert adapter, a reused update adapter or one of two shared delete statements,
 * and each write runs inside its own transaction. Reads acquire a RoomSQLiteQuery, bind its
 * arguments and pass it to __query or __count, which run it, close the cursor and release the
 * statement. __bind and __readList share one column mapping, with booleans stored as 0 or 1, so
 * inserts, updates, one-shot queries and paged lists all see entities built the same way.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for notification_schedule_table, in the form of DailyProgramDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationScheduleDao_Impl implements NotificationScheduleDao {
  // The database that every statement and query runs against, and the object that begins and ends
  // the transaction around each write.
  private final RoomDatabase __db;

  // Built once per DAO and reused for every insert; its bind callback fills the eight placeholders
  // through __bind.
  private final EntityInsertionAdapter<NotificationScheduleEntity> __insertionAdapterOfNotificationScheduleEntity;

  // Reused for every update; it binds the same eight values, then binds the id again as the ninth
  // placeholder for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<NotificationScheduleEntity> __updateAdapterOfNotificationScheduleEntity;

  // Shared delete-by-id statement; every acquire must be paired with a release, which __execute
  // does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Has no placeholders, so __execute is called with a null id for it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationScheduleEntity = new EntityInsertionAdapter<NotificationScheduleEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL in place of an id of 0 and passes any other id through
        // unchanged; OR REPLACE makes a row that clashes on a unique constraint get replaced
        // instead of raising an error.
        return "INSERT OR REPLACE INTO `notification_schedule_table` (`id`,`title`,`isRepeat`,`dialog`,`tone`,`time`,`timeMargin`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationScheduleEntity value) {
        __bind(stmt, value);
      }
    };
    this.__updateAdapterOfNotificationScheduleEntity = new EntityDeletionOrUpdateAdapter<NotificationScheduleEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw; the id column is
        // set to itself, because the same value is bound to placeholder 1 and to placeholder 9.
        return "UPDATE OR ABORT `notification_schedule_table` SET `id` = ?,`title` = ?,`isRepeat` = ?,`dialog` = ?,`tone` = ?,`time` = ?,`timeMargin` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationScheduleEntity value) {
        __bind(stmt, value);
        // SQLite treats an unbound parameter as NULL, and id = NULL matches no row, so without
        // this line every update would change nothing.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM notification_schedule_table WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM notification_schedule_table";
      }
    };
  }

  // Binds indexes 1 to 8 in the column order of both adapters' queries.
  private static void __bind(SupportSQLiteStatement stmt, NotificationScheduleEntity value) {
    // The index order must follow the column list in both createQuery strings; reading back does
    // not depend on it, because __readList looks up columns by name.
    stmt.bindLong(1, value.getId());
    stmt.bindString(2, value.getTitle());
    // Booleans are stored as 1 or 0; __readList reads any non-zero value back as true, and
    // countByRepeatTrue matches exactly 1.
    stmt.bindLong(3, value.getRepeat() ? 1 : 0);
    stmt.bindLong(4, value.getDialog() ? 1 : 0);
    stmt.bindLong(5, value.getTone() ? 1 : 0);
    stmt.bindLong(6, value.getTime());
    stmt.bindLong(7, value.getTimeMargin());
    stmt.bindString(8, value.getType());
  }

  // Maps every row of the cursor; the cursor is not closed here.
  private static List<NotificationScheduleEntity> __readList(Cursor cursor) {
    // Looking columns up by name makes the SELECT * column order irrelevant; a missing column
    // throws IllegalArgumentException instead of reading the wrong field.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(cursor, "isRepeat");
    final int _cursorIndexOfDialog = CursorUtil.getColumnIndexOrThrow(cursor, "dialog");
    final int _cursorIndexOfTone = CursorUtil.getColumnIndexOrThrow(cursor, "tone");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
    final int _cursorIndexOfTimeMargin = CursorUtil.getColumnIndexOrThrow(cursor, "timeMargin");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    // Sizing the list by getCount avoids regrowth; an empty cursor gives an empty list, not null.
    final List<NotificationScheduleEntity> _result = new ArrayList<NotificationScheduleEntity>(cursor.getCount());
    // moveToNext starts from the cursor's current position, so a fresh cursor, which sits before
    // its first row, is read from the first row.
    while(cursor.moveToNext()) {
      _result.add(new NotificationScheduleEntity(cursor.getLong(_cursorIndexOfId),
          cursor.getString(_cursorIndexOfTitle), cursor.getInt(_cursorIndexOfRepeat) != 0,
          cursor.getInt(_cursorIndexOfDialog) != 0, cursor.getInt(_cursorIndexOfTone) != 0,
          cursor.getLong(_cursorIndexOfTime), cursor.getLong(_cursorIndexOfTimeMargin),
          cursor.getString(_cursorIndexOfType)));
    }
    return _result;
  }

  // Runs a read query off the main thread, closes the cursor and releases the query.
  private <T> Object __query(final RoomSQLiteQuery _statement, final boolean _single,
      final Continuation<? super T> $completion) {
    // The signal lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<T>() {
      @Override
      public T call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A list result keeps every row, and no match gives an empty list.
          if (!_single) {
            return (T) __readList(_cursor);
          }
          // A single result maps the whole cursor and keeps the first row; for example, an id with
          // no row gives an empty list, so the caller gets null.
          final List<NotificationScheduleEntity> _list = __readList(_cursor);
          return (T) (_list.isEmpty() ? null : _list.get(0));
        } finally {
          // Closing and releasing in finally returns the query to RoomSQLiteQuery's pool even when
          // mapping throws, so callers must not touch the statement after passing it here.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Resolves to the first column of the first row as a Long, and closes and releases the query as
  // __query does.
  private Object __count(final String _sql, final Continuation<? super Long> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) returns one row even for an empty table, giving 0; the fallback also yields 0
          // if the cursor is empty.
          return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs a shared statement in a transaction and returns the number of rows changed.
  private Integer __execute(final SharedSQLiteStatement _shared, final Long _id) {
    // The shared statement is reused across calls, so it is released in finally whether or not
    // execution succeeds.
    final SupportSQLiteStatement _stmt = _shared.acquire();
    // A null id means the statement has no placeholder, as for deleteAll.
    if (_id != null) {
      _stmt.bindLong(1, _id);
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back, which leaves the table unchanged.
    __db.beginTransaction();
    try {
      // The number of rows removed: for delete it is 0 when no row has the id.
      final Integer _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  // Returns the row id of the written row, which is the new id when the entity's id was 0.
  @Override
  public Object insert(final NotificationScheduleEntity entity,
      final Continuation<? super Long> $completion) {
    // true runs the call as transactional work on Room's transaction path.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfNotificationScheduleEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final NotificationScheduleEntity entity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows the UPDATE changed: 0 when no row has the entity's id, so
          // a caller can tell a missing row from a written one.
          final int _result = __updateAdapterOfNotificationScheduleEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resolves to the number of rows removed, and 0 means no row had this id.
  @Override
  public Object delete(final long id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        return __execute(__preparedStmtOfDelete, id);
      }
    }, $completion);
  }

  // Removes every row; the count from __execute is dropped and Unit is returned.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __execute(__preparedStmtOfDeleteAll, null);
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  // Resolves to the matching entity, or to null when no row has this id.
  @Override
  public Object getScheduleEntity(final long id,
      final Continuation<? super NotificationScheduleEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification_schedule_table WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return __query(_statement, true, $completion);
  }

  @Override
  public Object getScheduleEntityByType(final String type,
      final Continuation<? super NotificationScheduleEntity> $completion) {
    // LIMIT 1 without ORDER BY gives one matching row, but not a defined one when several rows
    // share the type; it gives null when none match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification_schedule_table WHERE type = ? LIMIT 1", 1);
    _statement.bindString(1, type);
    return __query(_statement, true, $completion);
  }

  @Override
  public Object getScheduleEntitiesByType(final String type,
      final Continuation<? super List<NotificationScheduleEntity>> $completion) {
    // Resolves to every row of this type, or to an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification_schedule_table WHERE type = ?", 1);
    _statement.bindString(1, type);
    return __query(_statement, false, $completion);
  }

  @Override
  public Object getAllByTimeAsc(
      final Continuation<? super List<NotificationScheduleEntity>> $completion) {
    // Rows with equal time come back in no defined order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification_schedule_table ORDER BY time ASC", 0);
    return __query(_statement, false, $completion);
  }

  @Override
  public Object count(final Continuation<? super Long> $completion) {
    // Resolves to the total number of rows, which is 0 for an empty table.
    return __count("SELECT COUNT(*) FROM notification_schedule_table", $completion);
  }

  @Override
  public Object countByRepeatTrue(final Continuation<? super Long> $completion) {
    // Counts rows whose isRepeat is exactly 1, which is how __bind stores true.
    return __count("SELECT COUNT(*) FROM notification_schedule_table WHERE isRepeat = 1", $completion);
  }

  // Pages by limit and offset; naming the table lets the source be invalidated when it changes.
  @Override
  public PagingSource<Integer, NotificationScheduleEntity> allScheduleByTimeAsc() {
    // The query is handed to the paging source and is not released here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification_schedule_table ORDER BY time ASC", 0);
    return new LimitOffsetPagingSource<NotificationScheduleEntity>(_statement, __db, "notification_schedule_table") {
      @Override
      protected List<NotificationScheduleEntity> convertRows(Cursor cursor) {
        // Each page is mapped by the same __readList as the one-shot queries.
        return __readList(cursor);
      }
    };
  }

  // No type converters are needed, because every column maps to a string, number or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
