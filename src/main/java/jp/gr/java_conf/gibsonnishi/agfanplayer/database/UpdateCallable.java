/*
 * Writes one entity over its existing row, found by id, inside a transaction and returns the
 * number of rows changed. The outer class uses DailyProgramDao_Impl's update adapter; the nested
 * class uses ProgramDao_Impl's adapter for TodayProgramEntity.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import java.util.concurrent.Callable;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.TodayProgramEntity;

class UpdateCallable implements Callable<Integer> {
    DailyProgramDao_Impl dao;
    DailyProgramEntity item;

    @Override
    public Integer call() {
        dao.__db.beginTransaction();
        try {
            // handle runs the UPDATE ... WHERE id = ? statement and returns the rows changed: 1
            // when a row has item's id, 0 when none does, so nothing is inserted.
            final int _result = dao.__updateAdapterOfDailyProgramEntity.handle(item);
            dao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // Without setTransactionSuccessful, for example when handle throws, ending the
            // transaction rolls the update back.
            dao.__db.endTransaction();
        }
    }

    /**
     * The same callable for the older ProgramDao_Impl.
     */
    static class ForProgramDao implements Callable<Integer> {
        /**
         * Must be set before call, together with programDao.
         */
        TodayProgramEntity entity;

        ProgramDao_Impl programDao;

        @Override
        public Integer call() {
            programDao.__db.beginTransaction();
            try {
                // The count comes from the update adapter's handle for this one entity, so it is 0
                // when no row matches.
                int _total = programDao.__updateAdapterOfTodayProgramEntity.handle(entity);
                programDao.__db.setTransactionSuccessful();
                return _total;
            } finally {
                programDao.__db.endTransaction();
            }
        }
    }
}
