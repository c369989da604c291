/*
 * Holds the database and the shared insert, update and delete helpers that the package's callables
 * reach through their programDao field.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ProgramDao_Impl implements ProgramDao {
    @SuppressWarnings("FieldCanBeLocal")
    RoomDatabase __db;

    /**
     * InsertAndReturnIdCallable calls this inside its own transaction.
     */
    EntityInsertionAdapter __insertionAdapterOfTodayProgramEntity;

    EntityDeletionOrUpdateAdapter __updateAdapterOfTodayProgramEntity;

    @SuppressWarnings("FieldCanBeLocal")
    SharedSQLiteStatement __preparedStmtOfDelete;

    @SuppressWarnings("FieldCanBeLocal")
    SharedSQLiteStatement __preparedStmtOfDeleteAll;

    @SuppressWarnings("FieldCanBeLocal")
    SharedSQLiteStatement __preparedStmtOfDeleteByWeek;

    /**
     * Returns an empty list because none of the mapped columns needs a converter type.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
