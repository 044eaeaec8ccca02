package tech.torravel.fastingapp.data.local.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.common.SharedHelpers
import app.database.impl.BaseDaoTask
import app.database.impl.DailyStepsDaoImpl
import app.database.impl.DailyStepsDaoImpl2
import app.database.impl.DailyWeightDaoImpl
import app.database.impl.IngredientDao
import app.database.impl.OpenedCourseDao
import app.database.impl.SaveInsightsContentfulIdDaoImpl
import app.database.impl.SaveInsightsIdDaoImpl
import app.database.impl.TriggerBlockDao
import app.database.impl.TriggerDao
import app.database.impl.UserDao
import app.database.impl.UserEntityDao
import app.state3.SchemaCallback

@Suppress("UNCHECKED_CAST")
class PersistenceDatabase_Impl : PersistenceDatabase() {
    @Volatile
    @JvmField
    var userDao: UserEntityDao? = null

    @Volatile
    @JvmField
    var dailyStepsDao: DailyStepsDaoImpl2? = null

    @Volatile
    @JvmField
    var dailyWeightDao: DailyWeightDaoImpl? = null

    @Volatile
    @JvmField
    var triggerDao: SaveInsightsIdDaoImpl? = null

    @Volatile
    @JvmField
    var openedCoursesDao: UserDao? = null

    @Volatile
    @JvmField
    var ingredientDao: SaveInsightsContentfulIdDaoImpl? = null

    @Volatile
    @JvmField
    var allergyDao: DailyStepsDaoImpl? = null

    @Volatile
    @JvmField
    var insightsDao: TriggerBlockDao? = null

    @Volatile
    @JvmField
    var triggerBlockDao: TriggerDao? = null

    @Volatile
    @JvmField
    var saveInsightsDao: IngredientDao? = null

    @Volatile
    @JvmField
    var readInsightsDao: OpenedCourseDao? = null

    /**
     * The two strings are passed to RoomOpenHelper as its identity and legacy hashes, which must
     * agree with what Room stored in the database file when it opens it.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(
            config,
            SchemaCallback(this, 26, 2),
            "9ae4baaf5298ca98944615e647f6a35b",
            "7ea70dd4c50049efb09348ce9a76dd53",
        )
        // Name and open callback come from the caller's config; SharedHelpers supplies only the
        // base builder.
        val _configuration =
            SharedHelpers.createConfig(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build()
        return config.sqliteOpenHelperFactory.create(_configuration)
    }

    /**
     * Only the tables listed here notify observers of changes, so a new table must be added to
     * this list. No shadow tables or views are tracked, so both maps stay empty.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables,
            "users","daily_steps","daily_weight","save_insights_id","read_insights_id","save_insights_contentful_id","read_insights_contentful_id","trigger_blocks","triggers","ingredients","allergies","opened_courses_id")
    }

    /**
     * Empties every table, then checkpoints and compacts the file.
     */
    override fun clearAllTables() {
        // This method does blocking disk work, so Room throws if it is called on the main thread.
        assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            // All twelve deletes commit together. If one throws, endTransaction runs without
            // setTransactionSuccessful and rolls back the deletes before it.
            beginTransaction()
            _db.execSQL("DELETE FROM `users`")
            _db.execSQL("DELETE FROM `daily_steps`")
            _db.execSQL("DELETE FROM `daily_weight`")
            _db.execSQL("DELETE FROM `save_insights_id`")
            _db.execSQL("DELETE FROM `read_insights_id`")
            _db.execSQL("DELETE FROM `save_insights_contentful_id`")
            _db.execSQL("DELETE FROM `read_insights_contentful_id`")
            _db.execSQL("DELETE FROM `trigger_blocks`")
            _db.execSQL("DELETE FROM `triggers`")
            _db.execSQL("DELETE FROM `ingredients`")
            _db.execSQL("DELETE FROM `allergies`")
            _db.execSQL("DELETE FROM `opened_courses_id`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // This runs even after a failed delete. A full WAL checkpoint moves logged pages into
            // the main file before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps each DAO class to the type converters it needs. Every list is empty, so no converter is
     * required.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = mutableMapOf<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(UserEntityDao::class.java, emptyList())
        _typeConvertersMap.put(DailyStepsDaoImpl2::class.java, emptyList())
        _typeConvertersMap.put(DailyWeightDaoImpl::class.java, emptyList())
        _typeConvertersMap.put(SaveInsightsIdDaoImpl::class.java, emptyList())
        _typeConvertersMap.put(UserDao::class.java, emptyList())
        _typeConvertersMap.put(SaveInsightsContentfulIdDaoImpl::class.java, emptyList())
        _typeConvertersMap.put(DailyStepsDaoImpl::class.java, emptyList())
        _typeConvertersMap.put(TriggerBlockDao::class.java, emptyList())
        _typeConvertersMap.put(TriggerDao::class.java, emptyList())
        _typeConvertersMap.put(IngredientDao::class.java, emptyList())
        _typeConvertersMap.put(BaseDaoTask::class.java, emptyList())
        _typeConvertersMap.put(OpenedCourseDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are declared, so this set is always empty.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * No auto-migrations exist; schema changes rely on whatever the builder supplies.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    /**
     * Double-checked lazy creation. The unlocked read returns an existing DAO cheaply, and the
     * second check inside the lock stops two threads from each building one. Every getter below
     * follows this pattern.
     */
    public override fun getUserDao(): UserEntityDao {
        if (this.userDao != null) {
            return this.userDao!!
        } else {
            synchronized(this) {
                if(this.userDao == null) {
                    this.userDao = UserEntityDao(this)
                }
                return this.userDao!!
            }
        }
    }

    public override fun getDailyStepsDao(): DailyStepsDaoImpl2 {
        if (this.dailyStepsDao != null) {
            return this.dailyStepsDao!!
        } else {
            synchronized(this) {
                if(this.dailyStepsDao == null) {
                    this.dailyStepsDao = DailyStepsDaoImpl2(this)
                }
                return this.dailyStepsDao!!
            }
        }
    }

    public override fun getDailyWeightDao(): DailyWeightDaoImpl {
        if (this.dailyWeightDao != null) {
            return this.dailyWeightDao!!
        } else {
            synchronized(this) {
                if(this.dailyWeightDao == null) {
                    this.dailyWeightDao = DailyWeightDaoImpl(this)
                }
                return this.dailyWeightDao!!
            }
        }
    }

    public override fun getTriggerDao(): SaveInsightsIdDaoImpl {
        if (this.triggerDao != null) {
            return this.triggerDao!!
        } else {
            synchronized(this) {
                if(this.triggerDao == null) {
                    this.triggerDao = SaveInsightsIdDaoImpl(this)
                }
                return this.triggerDao!!
            }
        }
    }

    public override fun getOpenedCoursesDao(): UserDao {
        if (this.openedCoursesDao != null) {
            return this.openedCoursesDao!!
        } else {
            synchronized(this) {
                if(this.openedCoursesDao == null) {
                    this.openedCoursesDao = UserDao(this)
                }
                return this.openedCoursesDao!!
            }
        }
    }

    public override fun getIngredientDao(): SaveInsightsContentfulIdDaoImpl {
        if (this.ingredientDao != null) {
            return this.ingredientDao!!
        } else {
            synchronized(this) {
                if(this.ingredientDao == null) {
                    this.ingredientDao = SaveInsightsContentfulIdDaoImpl(this)
                }
                return this.ingredientDao!!
            }
        }
    }

    public override fun getAllergyDao(): DailyStepsDaoImpl {
        if (this.allergyDao != null) {
            return this.allergyDao!!
        } else {
            synchronized(this) {
                if(this.allergyDao == null) {
                    this.allergyDao = DailyStepsDaoImpl(this)
                }
                return this.allergyDao!!
            }
        }
    }

    public override fun getInsightsDao(): TriggerBlockDao {
        if (this.insightsDao != null) {
            return this.insightsDao!!
        } else {
            synchronized(this) {
                if(this.insightsDao == null) {
                    this.insightsDao = TriggerBlockDao(this)
                }
                return this.insightsDao!!
            }
        }
    }

    public override fun getTriggerBlockDao(): TriggerDao {
        if (this.triggerBlockDao != null) {
            return this.triggerBlockDao!!
        } else {
            synchronized(this) {
                if(this.triggerBlockDao == null) {
                    this.triggerBlockDao = TriggerDao(this)
                }
                return this.triggerBlockDao!!
            }
        }
    }

    public override fun getSaveInsightsDao(): IngredientDao {
        if (this.saveInsightsDao != null) {
            return this.saveInsightsDao!!
        } else {
            synchronized(this) {
                if(this.saveInsightsDao == null) {
                    this.saveInsightsDao = IngredientDao(this)
                }
                return this.saveInsightsDao!!
            }
        }
    }

    public override fun getReadInsightsDao(): OpenedCourseDao {
        if (this.readInsightsDao != null) {
            return this.readInsightsDao!!
        } else {
            synchronized(this) {
                if(this.readInsightsDao == null) {
                    this.readInsightsDao = OpenedCourseDao(this)
                }
                return this.readInsightsDao!!
            }
        }
    }

    companion object {
        public const val VERSION: Int = 0
    }
}
