/*
 * Binds the id field to the shared delete statement held by ProgramDao_Impl, runs it in a
 * transaction, and returns the affected row count.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class DeleteByIdCallable implements Callable<Integer> {
    long id;

    ProgramDao_Impl programDao;

    @Override
    public Integer call() {
        final SupportSQLiteStatement _stmt = programDao.__preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // SQLite placeholders are numbered from 1, so the id goes into the first slot.
        _stmt.bindLong(_argIndex, id);
        programDao.__db.beginTransaction();
        try {
            final Integer _result = _stmt.executeUpdateDelete();
            // Skipped if the delete throws, in which case endTransaction rolls back instead of
            // committing.
            programDao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            programDao.__db.endTransaction();
            programDao.__preparedStmtOfDelete.release(_stmt);
        }
    }

}
