/*
 * Deletes the one row with the given id through DailyProgramDao_Impl's shared delete statement,
 * inside a transaction, and returns the number of rows removed: 1 when the id exists, 0 when it
 * does not.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

@SuppressWarnings("deprecation")
class DeleteCallable implements Callable<Integer> {
    /**
     * Both fields must be set before call.
     */
    DailyProgramDao_Impl dao;
    long id;

    @Override
    public Integer call() {
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        dao.__db.beginTransaction();
        try {
            final Integer _result = _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            dao.__db.endTransaction();
            // Release comes after endTransaction so the statement stays held until the commit or
            // rollback ends.
            dao.__preparedStmtOfDelete.release(_stmt);
        }
    }
}
