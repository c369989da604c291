/*
 * Wraps the Room DAO for daily program rows, storing week-grouped lists and reading them back per
 * week, either as one list or through a Pager. The DAO is obtained lazily from the database on
 * first use.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Singleton
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.database.AppDatabase
import jp.gr.java_conf.gibsonnishi.agfanplayer.database.DailyProgramDao

@Singleton
class ProgramRepository(appDatabase: AppDatabase) {
    private val programDao: DailyProgramDao by lazy { appDatabase.dailyProgramDao() }


    suspend fun insertAllWeekProgram(list: List<List<DailyProgramEntity>>): Boolean {
        // An empty outer list returns false without writing; a non-empty one returns true even if
        // every inner list is empty.
        if (list.isEmpty())
            return false

        // One DAO insert per entity, in outer-list then inner-list order.
        list.forEach { weekList ->
            weekList.forEach { programEntity ->
                programDao.insert(programEntity)
            }
        }
        return true
    }

    suspend fun singleDayList(week: Int): List<DailyProgramEntity> {
        return programDao.singleDayProgram(week)
    }

    suspend fun clearProgram() {
        programDao.deleteAll()
    }

    suspend fun count(): Long {
        return programDao.count()
    }


    fun loadPagedList(week: Int): Pager<Int, DailyProgramEntity> {
        // Pages hold a single row and one more is prefetched; every factory call creates a new
        // paging source for the given week.
        return Pager(
            config = PagingConfig(pageSize = 1, prefetchDistance = 1),
            pagingSourceFactory = { programDao.allWeekProgram(week) }
        )
    }

}
