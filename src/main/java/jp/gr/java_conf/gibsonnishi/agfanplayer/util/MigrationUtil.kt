/*
 * Holds the Room migrations for the app's database. MIGRATION_1_2 only creates a table and leaves
 * existing tables and rows untouched.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationUtil {
    /**
     * Version 2 adds notification_schedule_table, with the same SQL as AppDatabase_Impl's
     * createAllTables.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // IF NOT EXISTS keeps this step from failing when the table is already there.
            db.execSQL("CREATE TABLE IF NOT EXISTS `notification_schedule_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `isRepeat` INTEGER NOT NULL, `dialog` INTEGER NOT NULL, `tone` INTEGER NOT NULL, `time` INTEGER NOT NULL, `timeMargin` INTEGER NOT NULL, `type` TEXT NOT NULL)")
        }
    }
}
