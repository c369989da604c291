/*
 * Runs the shared delete-all statement held by ProgramDao_Impl inside a transaction and returns
 * how many rows it removed.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class DeleteAllCallable implements Callable<Integer> {
    ProgramDao_Impl programDao;

    @Override
    public Integer call() {
        // The statement is borrowed from a shared pool, so the finally block hands it back even
        // when execution throws.
        final SupportSQLiteStatement _stmt = programDao.__preparedStmtOfDeleteAll.acquire();
        programDao.__db.beginTransaction();
        try {
            final Integer _result = _stmt.executeUpdateDelete();
            // Only this success mark lets endTransaction commit; if executeUpdateDelete throws, it
            // is skipped and the delete is rolled back.
            programDao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            programDao.__db.endTransaction();
            programDao.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

}
