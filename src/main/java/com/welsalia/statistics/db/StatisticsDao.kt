/*
 * Room data access for the t_statistics table, where rows with status 1 count as pending. Callers
 * can fetch, count and update pending rows, insert one row and get its id, and delete rows by id,
 * all at once, or the oldest.
 */
package com.welsalia.statistics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.welsalia.statistics.db.entity.StatisticsEntity

@Dao
interface StatisticsDao {

    @Query("select * from t_statistics where status = 1 limit :count")
    suspend fun queryPending(count: Int): List<StatisticsEntity>

    @Query("select * from t_statistics where status = 1 and name = :name")
    suspend fun queryByName(name: String): List<StatisticsEntity>

    @Query("select count(*) from t_statistics where status = 1")
    suspend fun countPending(): Int

    @Insert
    suspend fun insert(statisticsEntity: StatisticsEntity): Long

    @Update
    suspend fun updateStatistics(statisticsEntityList: List<StatisticsEntity>): Int

    @Query("delete from t_statistics where id = :id")
    suspend fun delete(id: Long)

    @Query("delete from t_statistics")
    suspend fun deleteAll()

    /**
     * The oldest row is the one with the smallest id, whatever its status.
     */
    @Query("delete from t_statistics where id = (select id from t_statistics order by id asc limit 1)")
    suspend fun deleteOldest()
}
