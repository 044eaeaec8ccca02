/*
 * Room database backing the fasting_plans and fasting tables. Room calls createOpenHelper while it
 * initializes, and the returned helper sends SQLite's create, open and migrate events to an
 * anonymous delegate. That delegate builds the tables, checks the stored schema, and gives the
 * opened database to Room through mDatabase and the invalidation tracker. clearAllTables empties
 * both tables in one transaction. The two DAO getters each build their DAO once per database
 * instance and share it across threads.
 */
package tech.jalmelio.fitapps_fasting_core.data.local.db

import app.fasting5.FastingPlanDaoImpl
import app.fasting5.FastingRepository
import java.util.Collections

class FastingDatabase_Impl : FastingDatabase() {
    @Volatile
    @JvmField
    var fastingPlanDao: FastingPlanDaoImpl? = null

    /**
     * Same cache role for fastingDao().
     */
    @Volatile
    @JvmField
    var fastingDao: FastingRepository? = null

    /**
     * Hands a RoomOpenHelper to the factory from config; the helper carries the version-4 delegate
     * and the two hashes. RoomOpenHelper compares the identity hash stored in room_master_table
     * with the first hash, then with the legacy one, to decide whether the file matches or needs
     * migration.
     */
    override fun createOpenHelper(config: androidx.room.DatabaseConfiguration): androidx.sqlite.db.SupportSQLiteOpenHelper {
        // Open delegate for schema version 4 with the identity and legacy hashes
        val _openCallback = androidx.room.RoomOpenHelper(
            config,
            object : androidx.room.RoomOpenHelper.Delegate(4) {
      // Runs when SQLite creates a new file. It builds both tables and records the identity hash
      // in row 42 of room_master_table, so that later opens have a hash to compare.
      override fun createAllTables(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `fasting_plans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fasting_window` INTEGER NOT NULL, `eating_window` INTEGER NOT NULL, `level` TEXT NOT NULL, `eating_start_time` TEXT NOT NULL, `eating_end_time` TEXT NOT NULL, `is_selected` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `fasting` (`id` TEXT NOT NULL, `start_fasting_date` INTEGER NOT NULL, `end_fasting_date` INTEGER NOT NULL, `fast_duration` INTEGER NOT NULL, `fasting_plan_id` INTEGER NOT NULL, `emoji` TEXT NOT NULL, `is_synchronized` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6134648c604cdd0d9425c7afaf8aeb53')")
      }

      // Used in destructive migration: it drops both tables and notifies each registered callback.
      // createAllTables then rebuilds the tables.
      override fun dropAllTables(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `fasting_plans`")
        db.execSQL("DROP TABLE IF EXISTS `fasting`")
        if (mCallbacks != null) {
          for (index in 0..<mCallbacks!!.size) {
            mCallbacks!![index].onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a new file and forwards onCreate to each registered
      // callback.
      override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (index in 0..<mCallbacks!!.size) {
            mCallbacks!![index].onCreate(db)
          }
        }
      }

      // Stores the database in mDatabase and starts change tracking before any callback runs, so
      // callbacks already see a usable, tracked database.
      override fun onOpen(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (index in 0..<mCallbacks!!.size) {
            mCallbacks!![index].onOpen(db)
          }
        }
      }

      // Before migrations run, removes any FTS content-sync triggers that Room created.
      override fun onPreMigrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        androidx.room.util.dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
      }

      // Compares each table with the definition this class expects. A false result carries an
      // Expected/Found message, and Room then refuses to open the database.
      override fun onValidateSchema(db: androidx.sqlite.db.SupportSQLiteDatabase): androidx.room.RoomOpenHelper.ValidationResult {
        val _columnsFastingPlans: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>()
        // Column arguments: name, SQL type, not-null, primary-key position (1 for id, 0 for other
        // columns), and no default value.
        _columnsFastingPlans.put("id", androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsFastingPlans.put("fasting_window", androidx.room.util.TableInfo.Column("fasting_window", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsFastingPlans.put("eating_window", androidx.room.util.TableInfo.Column("eating_window", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsFastingPlans.put("level", androidx.room.util.TableInfo.Column("level", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsFastingPlans.put("eating_start_time", androidx.room.util.TableInfo.Column("eating_start_time", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsFastingPlans.put("eating_end_time", androidx.room.util.TableInfo.Column("eating_end_time", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsFastingPlans.put("is_selected", androidx.room.util.TableInfo.Column("is_selected", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFastingPlans: HashSet<androidx.room.util.TableInfo.ForeignKey> = HashSet<androidx.room.util.TableInfo.ForeignKey>()
        val _indicesFastingPlans: HashSet<androidx.room.util.TableInfo.Index> = HashSet<androidx.room.util.TableInfo.Index>()
        // TableInfo.read loads the live definition from SQLite, and equals compares columns,
        // foreign keys and indices. Both sets are empty here, so only the columns must match.
        val _infoFastingPlans: androidx.room.util.TableInfo = androidx.room.util.TableInfo("fasting_plans", _columnsFastingPlans, _foreignKeysFastingPlans, _indicesFastingPlans)
        val _existingFastingPlans: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "fasting_plans")
        if (!_infoFastingPlans.equals(_existingFastingPlans)) {
          // The message names the table and its entity class and prints both definitions, which
          // helps diagnose a failed migration.
          return androidx.room.RoomOpenHelper.ValidationResult(false, """
              |fasting_plans(fasting.entity.FastingPlanEntity).
              | Expected:
              |""".trimMargin() + _infoFastingPlans + """
              |
              | Found:
              |""".trimMargin() + _existingFastingPlans)
        }
        // Same check for fasting, whose primary key is a TEXT id rather than an integer.
        val _columnsFasting: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>()
        _columnsFasting.put("id", androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsFasting.put("start_fasting_date", androidx.room.util.TableInfo.Column("start_fasting_date", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsFasting.put("end_fasting_date", androidx.room.util.TableInfo.Column("end_fasting_date", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsFasting.put("fast_duration", androidx.room.util.TableInfo.Column("fast_duration", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsFasting.put("fasting_plan_id", androidx.room.util.TableInfo.Column("fasting_plan_id", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsFasting.put("emoji", androidx.room.util.TableInfo.Column("emoji", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsFasting.put("is_synchronized", androidx.room.util.TableInfo.Column("is_synchronized", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFasting: HashSet<androidx.room.util.TableInfo.ForeignKey> = HashSet<androidx.room.util.TableInfo.ForeignKey>()
        val _indicesFasting: HashSet<androidx.room.util.TableInfo.Index> = HashSet<androidx.room.util.TableInfo.Index>()
        val _infoFasting: androidx.room.util.TableInfo = androidx.room.util.TableInfo("fasting", _columnsFasting, _foreignKeysFasting, _indicesFasting)
        val _existingFasting: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "fasting")
        if (!_infoFasting.equals(_existingFasting)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, """
              |fasting(fasting.entity.FastingEntity).
              | Expected:
              |""".trimMargin() + _infoFasting + """
              |
              | Found:
              |""".trimMargin() + _existingFasting)
        }
        return androidx.room.RoomOpenHelper.ValidationResult(true, null)
      }
    },
            "6134648c604cdd0d9425c7afaf8aeb53",
            "981461ef38c07c1eaa917238f4738f49"
        )
        // Builds the SQLite configuration from the context, database name and Room callback, and
        // lets the configured factory create the real helper. A null name gives an in-memory
        // database.
        val _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
        _sqliteConfig.name(config.name)
        _sqliteConfig.callback(_openCallback)
        val _helper: androidx.sqlite.db.SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig.build())
        return _helper
    }

    /**
     * Tracks both tables and declares no shadow tables or views, so observers of either table are
     * told when it changes.
     */
    override fun createInvalidationTracker(): androidx.room.InvalidationTracker = androidx.room.InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "fasting_plans", "fasting")

    /**
     * Empties both tables and keeps their schema; assertNotMainThread stops this from running on
     * the main thread.
     */
    override fun clearAllTables() {
        assertNotMainThread()
        val _db: androidx.sqlite.db.SupportSQLiteDatabase = openHelper.writableDatabase
        try {
            beginTransaction()
            // Defers foreign-key checks until commit, so the order of the deletes cannot cause a
            // failure.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `fasting_plans`")
            _db.execSQL("DELETE FROM `fasting`")
            setTransactionSuccessful()
        } finally {
            // Always runs: it ends the transaction, which rolls back if setTransactionSuccessful
            // was not reached, and then forces a full WAL checkpoint.
            endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds
            // an outer one. Otherwise it shrinks the file after the deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps each DAO class to the type converters it requires; both lists are empty.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(FastingPlanDaoImpl::class.java, Collections.emptyList())
        _typeConvertersMap.put(FastingRepository::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs or auto-migrations are declared, so upgrades depend on migrations
     * supplied to the builder.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out androidx.room.migration.AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out androidx.room.migration.AutoMigrationSpec>> = HashSet<Class<out androidx.room.migration.AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>): List<androidx.room.migration.Migration> {
        val _autoMigrations: MutableList<androidx.room.migration.Migration> = ArrayList<androidx.room.migration.Migration>()
        return _autoMigrations
    }

    /**
     * Double-checked locking: once the DAO exists, the fast path skips the lock. The second null
     * check under synchronized(this) stops two racing threads from building two instances.
     */
    override fun fastingPlanDao(): FastingPlanDaoImpl {
        if (fastingPlanDao != null) {
            return fastingPlanDao!!
        } else {
            synchronized(this) {
                if (fastingPlanDao == null) {
                    fastingPlanDao = FastingPlanDaoImpl(this)
                }
                return fastingPlanDao!!
            }
        }
    }

    /**
     * Same lazy, once-per-instance construction as fastingPlanDao(), guarding the fastingDao
     * field.
     */
    override fun fastingDao(): FastingRepository {
        if (fastingDao != null) {
            return fastingDao!!
        } else {
            synchronized(this) {
                if (fastingDao == null) {
                    fastingDao = FastingRepository(this)
                }
                return fastingDao!!
            }
        }
    }

    companion object {
        const val VERSION: Int = 0
    }
}
