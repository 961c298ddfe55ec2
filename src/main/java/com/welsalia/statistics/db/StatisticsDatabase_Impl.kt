/*
 * Supplies the Room wiring for the statistics database: createOpenHelper hands RoomOpenHelper a
 * delegate that creates, validates and opens the t_statistics table, and the opened connection
 * then feeds the invalidation tracker. The DAO is built lazily once per database, and
 * clearAllTables empties the table and then compacts the file. CREATE_TABLE, the columns checked
 * in onValidateSchema and the fields of StatisticsEntity describe the same five columns, so a
 * change to any one of them must be made to all three.
 */
package com.welsalia.statistics.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The implementation Room's annotation processor would generate for [StatisticsDatabase] (found by Room by its name);
 * written by hand because this build runs no Room processor.
 */
class StatisticsDatabase_Impl : StatisticsDatabase() {

    @Volatile
    private var statisticsDao: StatisticsDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The delegate's version 1 has to match the version in the @Database annotation.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_TABLE)
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores IDENTITY_HASH in Room's master table; on each later open RoomOpenHelper
                // compares the stored hash with IDENTITY_HASH and LEGACY_HASH, and the open fails
                // when neither matches.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            // RoomOpenHelper runs this during a destructive migration; registered callbacks hear
            // of it only after the drop.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `t_statistics`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase has to be set before the invalidation tracker is initialised, because
                // the tracker works on this connection.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // Builds the expected shape: column name, type, NOT NULL flag, primary key position (1
            // only for id) and no default, with no foreign keys or indices. Any difference, for
            // example params stored as NOT NULL on disk, fails validation, and the message shows
            // both shapes.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val columns = HashMap<String, TableInfo.Column>(5)
                columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                columns["name"] = TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["params"] = TableInfo.Column("params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["createTime"] = TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["status"] = TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val expected = TableInfo("t_statistics", columns, HashSet(0), HashSet(0))
                val existing = TableInfo.read(db, "t_statistics")
                return if (expected != existing) {
                    RoomOpenHelper.ValidationResult(false, "t_statistics(StatisticsEntity).\n Expected:\n$expected\n Found:\n$existing")
                } else {
                    RoomOpenHelper.ValidationResult(true, null)
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {}

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }, IDENTITY_HASH, LEGACY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * Only t_statistics is observed, with no shadow tables and no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "t_statistics")

    /**
     * Must run off the main thread. The finally block ends the transaction even when the DELETE
     * throws, then forces a full WAL checkpoint. VACUUM runs only outside any enclosing
     * transaction, because SQLite refuses VACUUM inside one.
     */
    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `t_statistics`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /**
     * Same double-checked pattern as the database singleton, so every caller shares one DAO.
     */
    override fun statisticsDao(): StatisticsDao = statisticsDao ?: synchronized(this) {
        statisticsDao ?: StatisticsDao_Impl(this).also { statisticsDao = it }
    }

    private companion object {
        /**
         * AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
         */
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `t_statistics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`name` TEXT NOT NULL, `params` TEXT, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL)"
        const val IDENTITY_HASH = "6f1c3b0a2d9e4c8b7a5f1e2d3c4b5a69"
        const val LEGACY_HASH = "0b1e7c3d5a9f2e4c6b8a0d1f3e5c7a92"
    }
}
