/*
 * Rewrites an existing table_program row from a TodayProgramEntity, matching it by id. bind fills
 * the eight SET values in column order, then the id again for the WHERE clause. UPDATE OR ABORT
 * makes a constraint violation abort the statement instead of replacing rows.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.TodayProgramEntity;

class TodayProgramUpdateAdapter extends EntityDeletionOrUpdateAdapter<TodayProgramEntity> {
    protected TodayProgramUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `table_program` SET `id` = ?,`start` = ?,`end` = ?,`title` = ?,`personality` = ?,`detail` = ?,`week` = ?,`notify` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, TodayProgramEntity value) {
        // Unlike the insert path, no nullif is applied, so an id of 0 only matches a row stored
        // with id 0.
        statement.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL for slots 2 to 6, as in the insertion adapter.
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
        // true is written as 1 and false as 0.
        _tmp = value.getNotify() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // The ninth slot feeds WHERE id, and binding the same id as slot 1 keeps the key
        // unchanged. For example, id 7 rewrites row 7 and keeps its id at 7, while an id with no
        // row updates nothing.
        statement.bindLong(9, value.getId());
    }
}
