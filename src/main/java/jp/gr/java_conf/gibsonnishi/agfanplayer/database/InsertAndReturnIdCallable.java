/*
 * Inserts entity through ProgramDao_Impl's insertion adapter inside a transaction and returns the
 * row id of the new row.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import java.util.concurrent.Callable;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.TodayProgramEntity;

class InsertAndReturnIdCallable implements Callable<Long> {
    TodayProgramEntity entity;

    ProgramDao_Impl programDao;

    @Override
    public Long call() {
        programDao.__db.beginTransaction();
        try {
            long _result = programDao.__insertionAdapterOfTodayProgramEntity.insertAndReturnId(entity);
            // Reached only if the insert succeeds; on an exception endTransaction rolls the insert
            // back.
            programDao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            programDao.__db.endTransaction();
        }
    }

}
