/*
 * Wraps the Room DAO for scheduled notifications, offering suspend reads, writes, counts and a
 * time-ordered Pager. The DAO is taken lazily from the database on first use and then shared by
 * every call. Inserts, the update that returns an id, and lookups by id run on Dispatchers.IO; the
 * other calls run in the caller's context. Lookup by type throws when nothing is registered.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Singleton
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.database.AppDatabase
import jp.gr.java_conf.gibsonnishi.agfanplayer.database.NotificationScheduleDao
import jp.gr.java_conf.gibsonnishi.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class NotificationScheduleRepository(appDatabase: AppDatabase) {

    /**
     * Resolved on first access, so constructing the repository does not touch the database.
     */
    private val notificationScheduleDao: NotificationScheduleDao by lazy { appDatabase.notificationScheduleDao() }

    suspend fun update(entity: NotificationScheduleEntity) = notificationScheduleDao.update(entity)
    suspend fun getNotificationEntity(id: Long): NotificationScheduleEntity? = withContext(Dispatchers.IO) {
        notificationScheduleDao.getScheduleEntity(id)
    }

    suspend fun allByAsc() = notificationScheduleDao.getAllByTimeAsc()
    /**
     * Unlike existNotificationEntity, a missing type raises IllegalStateException instead of
     * yielding a default.
     */
    suspend fun loadNotificationEntity(type: String) = notificationScheduleDao.getScheduleEntityByType(type) ?: throw IllegalStateException("'type' is not registered")
    suspend fun loadNotificationEntities(type: String) = notificationScheduleDao.getScheduleEntitiesByType(type)
    suspend fun registrationCount(): Long = notificationScheduleDao.count()
    suspend fun repeatCount(): Long = notificationScheduleDao.countByRepeatTrue()
    suspend fun registration(notificationScheduleEntity: NotificationScheduleEntity): Long {
        return withContext(Dispatchers.IO) {
            Logger.d(notificationScheduleEntity.toString())
            notificationScheduleDao.insert(notificationScheduleEntity)
        }
    }

    fun loadPagedList(): Pager<Int, NotificationScheduleEntity> {
        // Each time the factory is invoked it builds a fresh paging source from the DAO; pages
        // hold 30 rows, and the next page is requested once within 3 items of the loaded end.
        return Pager(config = PagingConfig(pageSize = 30, prefetchDistance = 3)) { notificationScheduleDao.allScheduleByTimeAsc() }
    }

    suspend fun updateRegistration(notificationScheduleEntity: NotificationScheduleEntity): Long {
        return withContext(Dispatchers.IO) {
            val updateCount = notificationScheduleDao.update(notificationScheduleEntity)
            Logger.d(updateCount.toString())
            // A negative count yields the sentinel -3; otherwise the entity's own id is returned,
            // so updating id 7 returns 7 even when the count is 0.
            if (updateCount < 0) -3 else notificationScheduleEntity.id
        }
    }

    suspend fun deleteAll(): Boolean {
        // Any exception from the bulk delete is logged and reported as false rather than
        // propagated.
        return try {
            notificationScheduleDao.deleteAll()
            true
        } catch (e: Exception) {
            Logger.e(e)
            false
        }
    }

    /**
     * @param type [jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.timer.TimerType]のtype
     * @return 登録済みのIDを返す。存在しないときは0を返す。
     */
    suspend fun existNotificationEntity(type: String): Long {
        val entity = notificationScheduleDao.getScheduleEntityByType(type)
        return entity?.id ?: 0
    }

    suspend fun delete(id: Long): Int {
        return notificationScheduleDao.delete(id)
    }

    suspend fun isEmpty(): Boolean {
        // True only when the DAO reports exactly zero rows.
        return notificationScheduleDao.count() == 0L
    }

    suspend fun count(): Long {
        return notificationScheduleDao.count()
    }

    companion object
}
