/*
 * Supplies SQL that removes every row of table_program, with no arguments to bind.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllStatement extends SharedSQLiteStatement {
    protected DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM table_program";
    }
}
