package jp.gr.java_conf.gibsonnishi.agfanplayer.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity

/**
 * Room DAO for the daily program table, which is keyed by week index.
 */
@Dao
interface DailyProgramDao {
    /**
     * REPLACE deletes a row with the same primary key before inserting, so inserting again
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: DailyProgramEntity)

    @Query("DELETE FROM daily_program_table")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM daily_program_table")
    suspend fun count(): Int

    /**
     * Returns null when no row exists for that week.
     */
    @Query("SELECT * FROM daily_program_table WHERE week = :weekIndex")
    suspend fun singleDayProgram(weekIndex: Int): DailyProgramEntity?

    @Query("SELECT * FROM daily_program_table WHERE week = :week")
    fun allWeekProgram(week: Int): PagingSource<Int, DailyProgramEntity>
}
