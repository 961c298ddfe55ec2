/*
 * Implements StatisticsDao over the t_statistics table. In every query shown, a status of 1 marks
 * a row as pending. Each read acquires a pooled query and runs through read, which moves to the
 * query executor and always frees the cursor and the query. Each write runs through write, which
 * moves to the transaction executor and wraps the work in a transaction. The statement adapters
 * are built once per DAO and reused for every call.
 */
package com.welsalia.statistics.db

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.welsalia.statistics.db.entity.StatisticsEntity
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The DAO implementation Room's annotation processor would generate for [StatisticsDao]; written by hand because this
 * build runs no Room processor. Every value is bound as a statement parameter. Reads run on the query executor, writes
 * in a transaction on the transaction executor.
 */
class StatisticsDao_Impl(private val db: RoomDatabase) : StatisticsDao {

    /**
     * OR ABORT makes a constraint conflict abort the statement and throw. Inside write, that also
     * rolls back the transaction.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<StatisticsEntity>(db) {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `t_statistics` (`id`,`name`,`params`,`createTime`,`status`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: StatisticsEntity) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.name)
            val params = entity.params
            // A null params value is stored as SQL NULL, and readEntities turns it back into null.
            if (params == null) statement.bindNull(3) else statement.bindString(3, params)
            statement.bindLong(4, entity.createTime)
            statement.bindLong(5, entity.status.toLong())
        }
    }

    /**
     * The entity's id fills both the new id value and the WHERE clause, so each entity updates
     * only its own row.
     */
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<StatisticsEntity>(db) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `t_statistics` SET `id` = ?,`name` = ?,`params` = ?,`createTime` = ?,`status` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: StatisticsEntity) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.name)
            val params = entity.params
            if (params == null) statement.bindNull(3) else statement.bindString(3, params)
            statement.bindLong(4, entity.createTime)
            statement.bindLong(5, entity.status.toLong())
            // Parameter 6 is the WHERE id; changing the column list above means renumbering it.
            statement.bindLong(6, entity.id)
        }
    }

    private val deleteByIdStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery(): String = "delete from t_statistics where id = ?"
    }

    private val deleteAllStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery(): String = "delete from t_statistics"
    }

    /**
     * Removes the row with the smallest id. On an empty table the subquery yields nothing and no
     * row is deleted.
     */
    private val deleteOldestStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery(): String =
            "delete from t_statistics where id = (select id from t_statistics order by id asc limit 1)"
    }

    override suspend fun queryPending(count: Int): List<StatisticsEntity> {
        // LIMIT bounds the result: a count of 0 returns an empty list, and SQLite treats a
        // negative LIMIT as no limit. Without ORDER BY, the order of the rows is not fixed.
        val query = RoomSQLiteQuery.acquire("select * from t_statistics where status = 1 limit ?", 1)
        query.bindLong(1, count.toLong())
        return read(query) { readEntities(it) }
    }

    override suspend fun queryByName(name: String): List<StatisticsEntity> {
        // Only pending rows are matched, so rows of that name with any other status are left out.
        val query = RoomSQLiteQuery.acquire("select * from t_statistics where status = 1 and name = ?", 1)
        query.bindString(1, name)
        return read(query) { readEntities(it) }
    }

    override suspend fun countPending(): Int {
        val query = RoomSQLiteQuery.acquire("select count(*) from t_statistics where status = 1", 0)
        // count(*) always returns one row. The 0 fallback covers only a cursor with no row.
        return read(query) { if (it.moveToFirst()) it.getInt(0) else 0 }
    }

    override suspend fun insert(statisticsEntity: StatisticsEntity): Long =
        write { insertionAdapter.insertAndReturnId(statisticsEntity) }

    override suspend fun updateStatistics(statisticsEntityList: List<StatisticsEntity>): Int =
        write { updateAdapter.handleMultiple(statisticsEntityList) }

    override suspend fun delete(id: Long) {
        write {
            // The shared statement is released in finally, so an exception cannot keep it checked
            // out.
            val statement = deleteByIdStatement.acquire()
            try {
                statement.bindLong(1, id)
                statement.executeUpdateDelete()
            } finally {
                deleteByIdStatement.release(statement)
            }
        }
    }

    override suspend fun deleteAll() {
        write { execute(deleteAllStatement) }
    }

    override suspend fun deleteOldest() {
        write { execute(deleteOldestStatement) }
    }

    /**
     * Runs a shared statement that has no parameters. It is used by deleteAll and deleteOldest.
     */
    private fun execute(shared: SharedSQLiteStatement) {
        val statement = shared.acquire()
        try {
            statement.executeUpdateDelete()
        } finally {
            shared.release(statement)
        }
    }

    private suspend fun <T> read(query: RoomSQLiteQuery, block: (Cursor) -> T): T =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            // The null cancellation signal means the query cannot be cancelled once it starts.
            val cursor = db.query(query, null)
            try {
                block(cursor)
            } finally {
                cursor.close()
                // Releasing returns the query to Room's pool, so the query must not be used after
                // read returns.
                query.release()
            }
        }

    private suspend fun <T> write(block: () -> T): T =
        withContext(db.transactionExecutor.asCoroutineDispatcher()) {
            // The transaction is marked successful only when block returns normally, so a thrown
            // exception makes endTransaction roll it back.
            db.beginTransaction()
            try {
                val result = block()
                db.setTransactionSuccessful()
                result
            } finally {
                db.endTransaction()
            }
        }

    private fun readEntities(cursor: Cursor): List<StatisticsEntity> {
        // Column indexes are looked up once by name before the loop, and a missing column throws
        // at once.
        val idIndex = cursor.getColumnIndexOrThrow("id")
        val nameIndex = cursor.getColumnIndexOrThrow("name")
        val paramsIndex = cursor.getColumnIndexOrThrow("params")
        val createTimeIndex = cursor.getColumnIndexOrThrow("createTime")
        val statusIndex = cursor.getColumnIndexOrThrow("status")
        // The list is sized from cursor.count so it does not grow while the rows are read.
        val result = ArrayList<StatisticsEntity>(cursor.count)
        // The cursor starts before its first row, so the first moveToNext lands on row 0.
        while (cursor.moveToNext()) {
            result.add(
                StatisticsEntity(
                    id = cursor.getLong(idIndex),
                    name = cursor.getString(nameIndex),
                    params = if (cursor.isNull(paramsIndex)) null else cursor.getString(paramsIndex),
                    createTime = cursor.getLong(createTimeIndex),
                    status = cursor.getInt(statusIndex)
                )
            )
        }
        return result
    }
}
