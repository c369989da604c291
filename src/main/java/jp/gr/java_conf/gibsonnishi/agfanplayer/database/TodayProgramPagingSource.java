/*
 * Maps each page of table_program rows loaded by a limit-offset paging source into
 * TodayProgramEntity objects. convertRows resolves column positions by name once per page, then
 * reads each row, keeping NULL text as null and turning the notify integer into a boolean. It
 * reads from the cursor it is given and leaves closing that cursor to its caller.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import android.database.Cursor;

import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.TodayProgramEntity;

class TodayProgramPagingSource extends LimitOffsetPagingSource<TodayProgramEntity> {
    protected TodayProgramPagingSource() {
        super(null, null, null);
    }

    @Override
    protected List<TodayProgramEntity> convertRows(Cursor cursor) {
        // Name lookup ties each field to its column whatever the query's column order; a missing
        // column throws rather than silently returning wrong data.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(cursor, "start");
        final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(cursor, "end");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfPersonality = CursorUtil.getColumnIndexOrThrow(cursor, "personality");
        final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
        final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(cursor, "week");
        final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(cursor, "notify");
        // The row count presizes the list, so adding never forces a resize.
        final List<TodayProgramEntity> _result = new ArrayList<TodayProgramEntity>(cursor.getCount());
        // Iteration begins from the cursor's current position, usually before the first row; zero
        // rows give an empty list.
        while (cursor.moveToNext()) {
            final TodayProgramEntity _item;
            final long _tmpId;
            _tmpId = cursor.getLong(_cursorIndexOfId);
            final String _tmpStart;
            // NULL start becomes null instead of a string; the other four text fields use the same
            // guard.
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
            final String _tmpDetail;
            if (cursor.isNull(_cursorIndexOfDetail)) {
                _tmpDetail = null;
            } else {
                _tmpDetail = cursor.getString(_cursorIndexOfDetail);
            }
            final int _tmpWeek;
            _tmpWeek = cursor.getInt(_cursorIndexOfWeek);
            final boolean _tmpNotify;
            final int _tmp;
            _tmp = cursor.getInt(_cursorIndexOfNotify);
            // Nonzero means true, so 1 or any other nonzero value gives true and only 0 gives
            // false, mirroring the 1/0 the adapters write.
            _tmpNotify = _tmp != 0;
            // Values must be passed in the constructor's order: id, start, end, title,
            // personality, detail, week, notify. Misordering the adjacent Strings would compile
            // but corrupt the mapping.
            _item = new TodayProgramEntity(_tmpId, _tmpStart, _tmpEnd, _tmpTitle, _tmpPersonality, _tmpDetail, _tmpWeek, _tmpNotify);
            _result.add(_item);
        }
        return _result;
    }
}
