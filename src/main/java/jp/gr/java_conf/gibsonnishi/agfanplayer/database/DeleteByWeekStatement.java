/*
 * Supplies SQL that deletes every table_program row whose week equals the one bound argument, so
 * one run can clear many rows.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteByWeekStatement extends SharedSQLiteStatement {
    protected DeleteByWeekStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM table_program WHERE week = ?";
    }
}
