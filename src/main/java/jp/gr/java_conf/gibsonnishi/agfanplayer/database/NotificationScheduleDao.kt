/*
 * Room DAO over notification_schedule_table. Rows are looked up by id or type, counted, or read in
 * ascending time order, either paged or as a full list. Insert overwrites a row on a key conflict,
 * while update only changes a row that already exists.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity

@Dao
interface NotificationScheduleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: NotificationScheduleEntity): Long

    /**
     * Returns the number of rows changed, which is 0 when no row has the entity's primary key.
     */
    @Update
    suspend fun update(entity: NotificationScheduleEntity): Int

    /**
     * Returns the number of rows deleted, which is 0 for an unknown id.
     */
    @Query("DELETE FROM notification_schedule_table WHERE id = :id")
    suspend fun delete(id: Long): Int

    /**
     * Null when no row has that id.
     */
    @Query("SELECT * FROM notification_schedule_table WHERE id = :id")
    suspend fun getScheduleEntity(id: Long): NotificationScheduleEntity?

    @Query("SELECT * FROM notification_schedule_table WHERE type = :type LIMIT 1")
    suspend fun getScheduleEntityByType(type: String): NotificationScheduleEntity?

    @Query("SELECT * FROM notification_schedule_table WHERE type = :type")
    suspend fun getScheduleEntitiesByType(type: String): List<NotificationScheduleEntity>

    @Query("SELECT COUNT(*) FROM notification_schedule_table")
    suspend fun count(): Long

    /**
     * Room stores Boolean columns as 0 or 1, so this counts the schedules marked as repeating.
     */
    @Query("SELECT COUNT(*) FROM notification_schedule_table WHERE isRepeat = 1")
    suspend fun countByRepeatTrue(): Long

    @Query("SELECT * FROM notification_schedule_table ORDER BY time ASC")
    fun allScheduleByTimeAsc(): PagingSource<Int, NotificationScheduleEntity>

    @Query("DELETE FROM notification_schedule_table")
    suspend fun deleteAll()

    @Query("SELECT * FROM notification_schedule_table ORDER BY time ASC")
    suspend fun getAllByTimeAsc(): List<NotificationScheduleEntity>
}
