/*
 * Runs the query in statement and converts every result row into a TodayProgramEntity, returning
 * them as a list in cursor order. Column positions are found by name once, then each row is read
 * with null checks on the text columns, and notify is decoded from an integer. The cursor and the
 * query object are both released in the finally block, so each instance is good for one call.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.TodayProgramEntity;

class QueryListCallable implements Callable<List<TodayProgramEntity>> {
    RoomSQLiteQuery statement;

    ProgramDao_Impl programDao;

    @Override
    public List<TodayProgramEntity> call() {
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(programDao.__db, statement, false, null);
        try {
            // Resolving positions by name once keeps the loop independent of column order; a
            // column absent from the query's result throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfPersonality = CursorUtil.getColumnIndexOrThrow(_cursor, "personality");
            final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
            final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
            final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notify");
            // Presized to the row count; with no rows the loop never runs and an empty list is
            // returned, never null.
            final List<TodayProgramEntity> _result = new ArrayList<TodayProgramEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TodayProgramEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpStart;
                // SQL NULL stays Java null for start; end, title, personality and detail repeat
                // this check.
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
                final String _tmpDetail;
                if (_cursor.isNull(_cursorIndexOfDetail)) {
                    _tmpDetail = null;
                } else {
                    _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                }
                final int _tmpWeek;
                _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
                final boolean _tmpNotify;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNotify);
                // Any nonzero stored value reads as true, e.g. 1 gives true and 0 gives false, the
                // reverse of the 1/0 written by the adapters.
                _tmpNotify = (_tmp != 0);
                // Argument order must match the constructor exactly. The five String fields sit
                // side by side, so a swap would compile but misplace data.
                _item = new TodayProgramEntity(_tmpId,_tmpStart,_tmpEnd,_tmpTitle,_tmpPersonality,_tmpDetail,_tmpWeek,_tmpNotify);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor never leaks and the query object is
            // handed back; statement must not be reused after call.
            _cursor.close();
            statement.release();
        }
    }

}
