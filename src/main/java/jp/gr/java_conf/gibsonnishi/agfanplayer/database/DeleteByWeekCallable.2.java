package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class DeleteByWeekCallable implements Callable<Integer> {
    int week;

    ProgramDao_Impl programDao;

    @Override
    public Integer call() {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even on failure.
        final SupportSQLiteStatement _stmt = programDao.__preparedStmtOfDeleteByWeek.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, week);
        programDao.__db.beginTransaction();
        try {
            final Integer _result = _stmt.executeUpdateDelete();
            programDao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            programDao.__db.endTransaction();
            programDao.__preparedStmtOfDeleteByWeek.release(_stmt);
        }
    }

}
