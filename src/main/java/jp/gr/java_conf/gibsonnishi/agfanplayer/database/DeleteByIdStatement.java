/*
 * Supplies SQL that deletes the table_program row whose id equals the one bound argument; an
 * unknown id deletes nothing.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteByIdStatement extends SharedSQLiteStatement {
    protected DeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM table_program WHERE id = ?";
    }
}
