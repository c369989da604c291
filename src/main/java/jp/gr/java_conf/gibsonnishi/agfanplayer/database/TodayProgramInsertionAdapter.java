/*
 * Writes a TodayProgramEntity into table_program and replaces any conflicting row. bind fills the
 * eight placeholders in column order, sending null strings as SQL NULL and notify as 1 or 0.
 * createQuery supplies the matching INSERT OR REPLACE text.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.TodayProgramEntity;

class TodayProgramInsertionAdapter extends EntityInsertionAdapter<TodayProgramEntity> {
    protected TodayProgramInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, TodayProgramEntity value) {
        // The SQL wraps this slot in nullif(?, 0), so an id of 0 is stored as NULL. Any other id,
        // such as 7, is written unchanged and, under OR REPLACE, supersedes a conflicting row.
        statement.bindLong(1, value.getId());
        // A null field must go through bindNull, because bindString is given a real String here;
        // the same check guards slots 3 to 6.
        if (value.getStart() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getStart());
        }
        if (value.getEnd() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getEnd());
        }
        if (value.getTitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getTitle());
        }
        if (value.getPersonality() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getPersonality());
        }
        if (value.getDetail() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getDetail());
        }
        statement.bindLong(7, value.getWeek());
        final int _tmp;
        // true is stored as 1 and false as 0, and the read paths turn this back with != 0.
        _tmp = value.getNotify() ? 1 : 0;
        statement.bindLong(8, _tmp);
    }

    @Override
    public String createQuery() {
        // The placeholder order here must stay in step with the slot numbers used in bind.
        return "INSERT OR REPLACE INTO `table_program` (`id`,`start`,`end`,`title`,`personality`,`detail`,`week`,`notify`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
