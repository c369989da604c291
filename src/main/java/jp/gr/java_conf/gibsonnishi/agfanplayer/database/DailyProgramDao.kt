/*
 * Room DAO for table_daily_program, whose program rows are tagged by a week value. Rows are
 * written one at a time with insert and cleared with deleteAll. Reads filter by week and sort by
 * real_start_time, either as a one-shot list or as a PagingSource.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity

@Dao
interface DailyProgramDao {
    /**
     * REPLACE removes any row with the same primary key before writing, and the call returns the
     * new rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: DailyProgramEntity): Long

    /**
     * Returns how many rows were removed.
     */
    @Query("DELETE FROM table_daily_program")
    suspend fun deleteAll(): Int

    @Query("SELECT COUNT(*) FROM table_daily_program")
    suspend fun count(): Long

    /**
     * Returns an empty list when no row exists for that week.
     */
    @Query("SELECT * FROM table_daily_program WHERE week = :weekIndex ORDER BY real_start_time")
    suspend fun singleDayProgram(weekIndex: Int): List<DailyProgramEntity>

    @Query("SELECT * FROM table_daily_program WHERE week = :week ORDER BY real_start_time")
    fun allWeekProgram(week: Int): PagingSource<Int, DailyProgramEntity>
}
