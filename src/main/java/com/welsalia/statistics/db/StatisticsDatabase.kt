/*
 * Keeps one Room database of analytics events per process, built from the application Context on
 * first use and shared by every caller afterwards; the table is reached only through the DAO
 * returned by statisticsDao().
 */
package com.welsalia.statistics.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welsalia.statistics.db.entity.StatisticsEntity

/** The local store of analytics events waiting to be sent. */
@Database(entities = [StatisticsEntity::class], version = 1, exportSchema = false)
abstract class StatisticsDatabase : RoomDatabase() {

    abstract fun statisticsDao(): StatisticsDao

    companion object {
        private const val NAME = "welsalia_statistics.db"

        @Volatile
        private var instance: StatisticsDatabase? = null

        /**
         * The volatile read skips the lock once a database exists; the second null check inside
         * synchronized stops two racing threads from each building one.
         */
        fun get(context: Context): StatisticsDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, StatisticsDatabase::class.java, NAME)
                .build().also { instance = it }
        }
    }
}
