/*
 * Stores and reads program rows in the SQLite table table_daily_program through Room, all sharing
 * one RoomDatabase. The constructor only prepares reusable insert, update and delete statements;
 * the write methods run them inside a transaction on Room's coroutine executor and return a row id
 * or a row count. Both week queries bind the week number, order rows by real_start_time and turn
 * each cursor row into a DailyProgramEntity by column name. The update adapter and the
 * delete-by-id and delete-by-week statements are package-visible so that UpdateCallable,
 * DeleteCallable and DeleteByWeekCallable can run them against the same database.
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

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyProgramDao_Impl implements DailyProgramDao {
  // The one database every statement, query and transaction here runs on; package-visible so the
  // callables in this package can open transactions on it.
  final RoomDatabase __db;

  // Writes one entity with INSERT OR REPLACE; used only by insert.
  private final EntityInsertionAdapter<DailyProgramEntity> __insertionAdapterOfDailyProgramEntity;

  // Package-visible for UpdateCallable, which runs it inside its own transaction.
  final EntityDeletionOrUpdateAdapter<DailyProgramEntity> __updateAdapterOfDailyProgramEntity;

  // Deletes one row by id; package-visible because DeleteCallable acquires, binds and releases it.
  final SharedSQLiteStatement __preparedStmtOfDelete;

  // Deletes every row; used only by deleteAll, which acquires and releases it around one
  // transaction.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes all rows of one week; package-visible because DeleteByWeekCallable binds the week and
  // runs it.
  final SharedSQLiteStatement __preparedStmtOfDeleteByWeek;

  // Nothing runs against the database here; each statement's SQL is supplied through createQuery
  // when its adapter or shared statement is used.
  public DailyProgramDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyProgramEntity = new EntityInsertionAdapter<DailyProgramEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 is inserted
        // without a fixed id. OR REPLACE means a row that conflicts on a constraint, such as an
        // existing id, is deleted and replaced rather than failing the insert.
        return "INSERT OR REPLACE INTO `table_daily_program` (`id`,`start`,`end`,`title`,`personality`,`detail`,`image_url`,`guest`,`mouth`,`day`,`week`,`real_start_time`,`notify`,`title_link`,`personality_link`,`movie`,`live`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyProgramEntity value) {
        // Bind indexes 1 to 17 must follow the column order in the INSERT text exactly; a nullable
        // string is bound as SQL NULL instead of being passed on as null.
        stmt.bindLong(1, value.getId());
        if (value.getStart() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnd());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getPersonality() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPersonality());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getGuest() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGuest());
        }
        // The int and long fields are bound directly and have no null branch.
        stmt.bindLong(9, value.getMouth());
        stmt.bindLong(10, value.getDay());
        stmt.bindLong(11, value.getWeek());
        stmt.bindLong(12, value.getRealStartTime());
        final int _tmp;
        // SQLite has no boolean type, so notify is stored as 1 for true and 0 for false; the
        // readers below treat any nonzero value as true.
        _tmp = value.getNotify() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getTitleLink() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTitleLink());
        }
        if (value.getPersonalityLink() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPersonalityLink());
        }
        final int _tmp_1;
        _tmp_1 = value.isMovie() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLive() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
      }
    };
    this.__updateAdapterOfDailyProgramEntity = new EntityDeletionOrUpdateAdapter<DailyProgramEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten from the entity; the 18th placeholder selects
        // the row by its id. OR ABORT makes a constraint conflict fail this statement instead of
        // replacing rows.
        return "UPDATE OR ABORT `table_daily_program` SET `id` = ?,`start` = ?,`end` = ?,`title` = ?,`personality` = ?,`detail` = ?,`image_url` = ?,`guest` = ?,`mouth` = ?,`day` = ?,`week` = ?,`real_start_time` = ?,`notify` = ?,`title_link` = ?,`personality_link` = ?,`movie` = ?,`live` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyProgramEntity value) {
        // Indexes 1 to 17 follow the SET list in order, the same mapping as the insert adapter.
        stmt.bindLong(1, value.getId());
        if (value.getStart() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnd());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getPersonality() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPersonality());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getGuest() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGuest());
        }
        stmt.bindLong(9, value.getMouth());
        stmt.bindLong(10, value.getDay());
        stmt.bindLong(11, value.getWeek());
        stmt.bindLong(12, value.getRealStartTime());
        final int _tmp;
        _tmp = value.getNotify() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getTitleLink() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTitleLink());
        }
        if (value.getPersonalityLink() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPersonalityLink());
        }
        final int _tmp_1;
        _tmp_1 = value.isMovie() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLive() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        // The 18th parameter is the WHERE id; it matches what index 1 writes, so the row keeps its
        // id. If no row has this id, nothing is updated.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_daily_program WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_daily_program";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByWeek = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_daily_program WHERE week = ?";
        return _query;
      }
    };
  }

  // Suspends until the insert finishes and returns the new row id from insertAndReturnId. If the
  // insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
  @Override
  public Object insert(final DailyProgramEntity item,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDailyProgramEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The week is bound once here; the paging source then runs this query one page at a time with
  // LIMIT and OFFSET. Because it is given the name table_daily_program, it is invalidated when
  // that table changes, and the pager loads again.
  @Override
  public PagingSource<Integer, DailyProgramEntity> allWeekProgram(final int week) {
    final String _sql = "SELECT * FROM table_daily_program WHERE week = ? ORDER BY real_start_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, week);
    // ORDER BY real_start_time keeps the row order the same from one page load to the next, so
    // offsets point at the same rows.
    return new LimitOffsetPagingSource<DailyProgramEntity>(_statement, __db, "table_daily_program") {
      @Override
      protected List<DailyProgramEntity> convertRows(Cursor cursor) {
        // Column positions are looked up by name once per page; getColumnIndexOrThrow throws if
        // the result set lacks a column, for example after a schema change.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(cursor, "start");
        final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(cursor, "end");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfPersonality = CursorUtil.getColumnIndexOrThrow(cursor, "personality");
        // The entity's description value lives in the column named detail, not description.
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        final int _cursorIndexOfGuest = CursorUtil.getColumnIndexOrThrow(cursor, "guest");
        final int _cursorIndexOfMouth = CursorUtil.getColumnIndexOrThrow(cursor, "mouth");
        final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(cursor, "day");
        final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(cursor, "week");
        final int _cursorIndexOfRealStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "real_start_time");
        final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(cursor, "notify");
        final int _cursorIndexOfTitleLink = CursorUtil.getColumnIndexOrThrow(cursor, "title_link");
        final int _cursorIndexOfPersonalityLink = CursorUtil.getColumnIndexOrThrow(cursor, "personality_link");
        final int _cursorIndexOfMovie = CursorUtil.getColumnIndexOrThrow(cursor, "movie");
        final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(cursor, "live");
        // The list is sized from the page cursor's row count; an empty page gives an empty list.
        final List<DailyProgramEntity> _result = new ArrayList<DailyProgramEntity>(cursor.getCount());
        while(cursor.moveToNext()) {
          final DailyProgramEntity _item;
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final String _tmpStart;
          // Each nullable text column is tested with isNull first, so a SQL NULL comes back as a
          // Java null.
          if (cursor.isNull(_cursorIndexOfStart)) {
            _tmpStart = null;
          } else {
            _tmpStart = cursor.getString(_cursorIndexOfStart);
          }
          final String _tmpEnd;
          if (cursor.isNull(_cursorIndexOfEnd)) {
            _tmpEnd = null;
          } else {
            _tmpEnd = cursor.getString(_cursorIndexOfEnd);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpPersonality;
          if (cursor.isNull(_cursorIndexOfPersonality)) {
            _tmpPersonality = null;
          } else {
            _tmpPersonality = cursor.getString(_cursorIndexOfPersonality);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpImageUrl;
          if (cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpGuest;
          if (cursor.isNull(_cursorIndexOfGuest)) {
            _tmpGuest = null;
          } else {
            _tmpGuest = cursor.getString(_cursorIndexOfGuest);
          }
          // These columns are read as primitives with no null check; a NULL here reads as 0.
          final int _tmpMouth;
          _tmpMouth = cursor.getInt(_cursorIndexOfMouth);
          final int _tmpDay;
          _tmpDay = cursor.getInt(_cursorIndexOfDay);
          final int _tmpWeek;
          _tmpWeek = cursor.getInt(_cursorIndexOfWeek);
          final long _tmpRealStartTime;
          _tmpRealStartTime = cursor.getLong(_cursorIndexOfRealStartTime);
          final boolean _tmpNotify;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfNotify);
          // Reverses the 1/0 encoding of the insert: 1 becomes true and 0 becomes false.
          _tmpNotify = _tmp != 0;
          final String _tmpTitleLink;
          if (cursor.isNull(_cursorIndexOfTitleLink)) {
            _tmpTitleLink = null;
          } else {
            _tmpTitleLink = cursor.getString(_cursorIndexOfTitleLink);
          }
          final String _tmpPersonalityLink;
          if (cursor.isNull(_cursorIndexOfPersonalityLink)) {
            _tmpPersonalityLink = null;
          } else {
            _tmpPersonalityLink = cursor.getString(_cursorIndexOfPersonalityLink);
          }
          final boolean _tmpMovie;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfMovie);
          _tmpMovie = _tmp_1 != 0;
          final boolean _tmpLive;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfLive);
          _tmpLive = _tmp_2 != 0;
          // Constructor arguments follow the same 17-column order used when binding.
          _item = new DailyProgramEntity(_tmpId,_tmpStart,_tmpEnd,_tmpTitle,_tmpPersonality,_tmpDescription,_tmpImageUrl,_tmpGuest,_tmpMouth,_tmpDay,_tmpWeek,_tmpRealStartTime,_tmpNotify,_tmpTitleLink,_tmpPersonalityLink,_tmpMovie,_tmpLive);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Returns all rows of the given week as one list, in the same order as allWeekProgram; if no row
  // matches, the list is empty.
  @Override
  public Object singleDayProgram(final int week,
      final Continuation<? super List<DailyProgramEntity>> $completion) {
    final String _sql = "SELECT * FROM table_daily_program WHERE week = ? ORDER BY real_start_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, week);
    // The cancellation signal lets the running query stop when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DailyProgramEntity>>() {
      @Override
      public List<DailyProgramEntity> call() throws Exception {
        // Because the cursor and the pooled statement are closed in finally, both are freed even
        // when row mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPersonality = CursorUtil.getColumnIndexOrThrow(_cursor, "personality");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfGuest = CursorUtil.getColumnIndexOrThrow(_cursor, "guest");
          final int _cursorIndexOfMouth = CursorUtil.getColumnIndexOrThrow(_cursor, "mouth");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfRealStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_start_time");
          final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
          final int _cursorIndexOfTitleLink = CursorUtil.getColumnIndexOrThrow(_cursor, "title_link");
          final int _cursorIndexOfPersonalityLink = CursorUtil.getColumnIndexOrThrow(_cursor, "personality_link");
          final int _cursorIndexOfMovie = CursorUtil.getColumnIndexOrThrow(_cursor, "movie");
          final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
          final List<DailyProgramEntity> _result = new ArrayList<DailyProgramEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DailyProgramEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getString(_cursorIndexOfStart);
            }
            final String _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPersonality;
            if (_cursor.isNull(_cursorIndexOfPersonality)) {
              _tmpPersonality = null;
            } else {
              _tmpPersonality = _cursor.getString(_cursorIndexOfPersonality);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpGuest;
            if (_cursor.isNull(_cursorIndexOfGuest)) {
              _tmpGuest = null;
            } else {
              _tmpGuest = _cursor.getString(_cursorIndexOfGuest);
            }
            final int _tmpMouth;
            _tmpMouth = _cursor.getInt(_cursorIndexOfMouth);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final long _tmpRealStartTime;
            _tmpRealStartTime = _cursor.getLong(_cursorIndexOfRealStartTime);
            final boolean _tmpNotify;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNotify);
            _tmpNotify = _tmp != 0;
            final String _tmpTitleLink;
            if (_cursor.isNull(_cursorIndexOfTitleLink)) {
              _tmpTitleLink = null;
            } else {
              _tmpTitleLink = _cursor.getString(_cursorIndexOfTitleLink);
            }
            final String _tmpPersonalityLink;
            if (_cursor.isNull(_cursorIndexOfPersonalityLink)) {
              _tmpPersonalityLink = null;
            } else {
              _tmpPersonalityLink = _cursor.getString(_cursorIndexOfPersonalityLink);
            }
            final boolean _tmpMovie;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMovie);
            _tmpMovie = _tmp_1 != 0;
            final boolean _tmpLive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLive);
            _tmpLive = _tmp_2 != 0;
            _item = new DailyProgramEntity(_tmpId,_tmpStart,_tmpEnd,_tmpTitle,_tmpPersonality,_tmpDescription,_tmpImageUrl,_tmpGuest,_tmpMouth,_tmpDay,_tmpWeek,_tmpRealStartTime,_tmpNotify,_tmpTitleLink,_tmpPersonalityLink,_tmpMovie,_tmpLive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing returns the RoomSQLiteQuery to Room's pool, so it must not be used after
          // this line.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the total number of rows in the table, ignoring the week.
  @Override
  public Object count(final Continuation<? super Long> $completion) {
    final String _sql = "SELECT COUNT(*) FROM table_daily_program";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) yields exactly one row, so the 0L branch only applies if the cursor returns
          // no row at all.
          if (_cursor.moveToFirst()) {
            final long _tmp;
            _tmp = _cursor.getLong(0);
            _result = _tmp;
          } else {
            _result = 0L;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns how many rows were removed, for example 0 when the table is already empty.
  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction begins and released only after
        // endTransaction, so it stays held through the whole commit or rollback.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // No type converters are needed because every column maps to a string, int, long or boolean
  // handled in the code above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
