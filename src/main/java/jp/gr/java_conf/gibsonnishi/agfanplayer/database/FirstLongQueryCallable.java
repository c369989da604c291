/*
 * Runs the query in statement against ProgramDao_Impl's database and returns the first column of
 * the first row as a long, or 0 when no row comes back.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class FirstLongQueryCallable implements Callable<Long> {
    RoomSQLiteQuery statement;

    ProgramDao_Impl programDao;

    @Override
    public Long call() {
        // false means the cursor is not copied into memory, and null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(programDao.__db, statement, false, null);
        try {
            final Long _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                // An empty result gives 0L, not null, so callers see the same value as for a
                // stored zero.
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            // The query is released after the cursor is closed, so each instance serves a single
            // call.
            statement.release();
        }
    }

}
