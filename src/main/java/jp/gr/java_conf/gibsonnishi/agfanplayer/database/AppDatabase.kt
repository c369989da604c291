/*
 * Room database holding the daily program and notification schedule tables. Raising the version
 * needs a matching migration, as MIGRATION_1_2 in AppModule covers the step to 2.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database

import androidx.room.Database
import androidx.room.RoomDatabase
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity

@Database(entities = [DailyProgramEntity::class, NotificationScheduleEntity::class], version = 2)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dailyProgramDao(): DailyProgramDao
    abstract fun notificationScheduleDao(): NotificationScheduleDao
}
