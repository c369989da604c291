package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import java.util.concurrent.Callable;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity;

/**
 * Rewrites the row whose id matches item. The result is the number of rows changed, and 0 means no
 * row had that id.
 */
class UpdateCallable implements Callable<Integer> {
    DailyProgramDao_Impl dao;
    DailyProgramEntity item;

    @Override
    public Integer call() {
        // Without setTransactionSuccessful, endTransaction rolls the update back.
        dao.__db.beginTransaction();
        try {
            final int _result = dao.__updateAdapterOfDailyProgramEntity.handle(item);
            dao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
