/*
 * Declares a Room DAO with no methods, so it adds no queries.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.database

import androidx.room.Dao

@Dao
interface ProgramDao
