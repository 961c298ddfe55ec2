package com.welsalia.statistics.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One analytics event waiting to be sent ([status] 1 = pending). [params] holds the event's parameters as JSON. */
@Entity(tableName = "t_statistics")
data class StatisticsEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val params: String? = null,
    val createTime: Long = System.currentTimeMillis(),
    val status: Int = 1
)
