/*
 * Deletes all rows of one week through a DAO's shared delete-by-week statement, inside a
 * transaction, and returns how many rows were removed. The outer class works on
 * DailyProgramDao_Impl and the nested class on ProgramDao_Impl; callers set both fields before
 * call.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

@SuppressWarnings("deprecation")
class DeleteByWeekCallable implements Callable<Integer> {
    /**
     * Must be set before call; its statement and database are used directly.
     */
    DailyProgramDao_Impl dao;
    int week;

    @Override
    public Integer call() {
        // The statement is acquired before the transaction and released after endTransaction, as
        // DailyProgramDao_Impl.deleteAll does.
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteByWeek.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, week);
        dao.__db.beginTransaction();
        try {
            final Integer _result = _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeleteByWeek.release(_stmt);
        }
    }

    /**
     * The same callable for the older ProgramDao_Impl.
     */
    static class ForProgramDao implements Callable<Integer> {
        /**
         * Bound as the single parameter of the delete; a week with no rows gives a count of 0.
         */
        int week;

        /**
         * Must be set before call; its delete-by-week statement and database are used.
         */
        ProgramDao_Impl programDao;

        @Override
        public Integer call() {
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
}
