package jp.gr.java_conf.gibsonnishi.agfanplayer.database;

import java.util.concurrent.Callable;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.TodayProgramEntity;

class UpdateCallable implements Callable<Integer> {
    TodayProgramEntity entity;

    ProgramDao_Impl programDao;

    @Override
    public Integer call() {
        programDao.__db.beginTransaction();
        try {
            // The count of rows changed, which is 0 when no row has the entity's id.
            int _total = programDao.__updateAdapterOfTodayProgramEntity.handle(entity);
            programDao.__db.setTransactionSuccessful();
            return _total;
        } finally {
            programDao.__db.endTransaction();
        }
    }

}
