package tech.jalmelio.fitapps_fasting_core.data.local.db

import app.fasting5.FastingPlanDaoImpl
import app.fasting5.FastingRepository
import java.util.Collections

class FastingDatabase_Impl : FastingDatabase() {
    @Volatile
    @JvmField
    var fastingPlanDao: FastingRepository? = null

    @Volatile
    @JvmField
    var fastingDao: FastingPlanDaoImpl? = null

    override fun createOpenHelper(config: androidx.room.DatabaseConfiguration): androidx.sqlite.db.SupportSQLiteOpenHelper {
        // Open delegate for schema version 4 with the identity and legacy hashes
        val _openCallback = androidx.room.RoomOpenHelper(
            config,
            r8.a0_2(this, 4, 1),
            "6134648c604cdd0d9425c7afaf8aeb53",
            "981461ef38c07c1eaa917238f4738f49"
        )
        val _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
        _sqliteConfig.name(config.name)
        _sqliteConfig.callback(_openCallback)
        val _helper: androidx.sqlite.db.SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig.build())
        return _helper
    }

    override fun createInvalidationTracker(): androidx.room.InvalidationTracker = androidx.room.InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "fasting_plans", "fasting")

    /**
     * Empties both tables together; deferring foreign keys lets the deletes run in either order.
     */
    override fun clearAllTables() {
        assertNotMainThread()
        val _db: androidx.sqlite.db.SupportSQLiteDatabase = openHelper.writableDatabase
        try {
            beginTransaction()
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `fasting_plans`")
            _db.execSQL("DELETE FROM `fasting`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // The checkpoint copies the WAL into the main file; its cursor is closed at once
            // because only that side effect is used.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Both accessor classes are registered with no type converters.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(FastingPlanDaoImpl::class.java, Collections.emptyList())
        _typeConvertersMap.put(FastingRepository::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out androidx.room.migration.AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out androidx.room.migration.AutoMigrationSpec>> = HashSet<Class<out androidx.room.migration.AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>): List<androidx.room.migration.Migration> {
        val _autoMigrations: MutableList<androidx.room.migration.Migration> = ArrayList<androidx.room.migration.Migration>()
        return _autoMigrations
    }

    /**
     * The volatile read skips the lock once set; the second check under the lock stops two threads
     * from each creating an instance.
     */
    override fun fastingPlanDao(): FastingRepository {
        if (fastingPlanDao != null) {
            return fastingPlanDao!!
        } else {
            synchronized(this) {
                if (fastingPlanDao == null) {
                    fastingPlanDao = FastingRepository(this)
                }
                return fastingPlanDao!!
            }
        }
    }

    /**
     * Same lazy single-instance pattern as fastingPlanDao().
     */
    override fun fastingDao(): FastingPlanDaoImpl {
        if (fastingDao != null) {
            return fastingDao!!
        } else {
            synchronized(this) {
                if (fastingDao == null) {
                    fastingDao = FastingPlanDaoImpl(this)
                }
                return fastingDao!!
            }
        }
    }

    companion object {
        const val VERSION: Int = 0
    }
}
