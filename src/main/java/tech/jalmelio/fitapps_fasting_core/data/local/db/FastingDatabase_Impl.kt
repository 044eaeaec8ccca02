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

    override fun g(config: x7.i_2): b8.f_2 {
        // Open delegate for schema version 4 with the identity and legacy hashes
        val _openCallback = x7.i0_2(
            config,
            r8.a0_2(this, 4, 1),
            "6134648c604cdd0d9425c7afaf8aeb53",
            "981461ef38c07c1eaa917238f4738f49"
        )
        val _sqliteConfig = rj.b_2.z(config.a)
        _sqliteConfig.b = config.b
        _sqliteConfig.c = _openCallback
        val _helper: b8.f_2 = config.c.l(_sqliteConfig.a())
        return _helper
    }

    override fun f(): x7.u_2 = x7.u_2(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "fasting_plans", "fasting")

    /**
     * Empties both tables together; deferring foreign keys lets the deletes run in either order.
     */
    override fun d() {
        a()
        val _db: b8.b_2 = i().w0()
        try {
            c()
            _db.u("PRAGMA defer_foreign_keys = TRUE")
            _db.u("DELETE FROM `fasting_plans`")
            _db.u("DELETE FROM `fasting`")
            q()
        } finally {
            l()
            // The checkpoint copies the WAL into the main file; its cursor is closed at once
            // because only that side effect is used.
            _db.B0("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.U()) {
                _db.u("VACUUM")
            }
        }
    }

    /**
     * Both accessor classes are registered with no type converters.
     */
    override fun k(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(FastingPlanDaoImpl::class.java, Collections.emptyList())
        _typeConvertersMap.put(FastingRepository::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun j(): Set<Class<*>> {
        val _autoMigrationSpecsSet: HashSet<Class<*>> = HashSet<Class<*>>()
        return _autoMigrationSpecsSet
    }

    override fun h(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        val _autoMigrations: MutableList<Any> = ArrayList<Any>()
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
