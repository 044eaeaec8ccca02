package tech.torravel.fitapps_hydration.data.local.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.hydration.portion.DailyHistoryDaoImpl
import app.hydration.portion.LiquidDaoImpl
import app.hydration.portion.LiquidTypeDaoImpl
import app.hydration.portion.PortionDao
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import javax.annotation.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class HydrationDatabase_Impl : HydrationDatabase() {
  private val _liquidDao: Lazy<LiquidDaoImpl> = lazy {
    LiquidDaoImpl(this)
  }

  private val _liquidTypeDao: Lazy<LiquidTypeDaoImpl> = lazy {
    LiquidTypeDaoImpl(this)
  }

  private val _portionDao: Lazy<PortionDao> = lazy {
    PortionDao(this)
  }

  private val _dailyHistoryDao: Lazy<DailyHistoryDaoImpl> = lazy {
    DailyHistoryDaoImpl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(5) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `liquids` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `liquid_family` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `liquid_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `liquid_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `hydration` REAL NOT NULL, `calories_in_100_ml` INTEGER NOT NULL, `fasting_appropriate` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `portions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `liquid` TEXT NOT NULL, `liquid_type` TEXT NOT NULL, `millilitres` REAL NOT NULL, `ounces` REAL NOT NULL, `is_custom` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, `portion_category` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_history` (`id` TEXT NOT NULL PRIMARY KEY, `date` INTEGER NOT NULL, `time` INTEGER NOT NULL, `value_ml` REAL NOT NULL, `value_oz` REAL NOT NULL, `value_with_hydration_oz` REAL NOT NULL, `value_with_hydration_ml` REAL NOT NULL, `sync_analytics` INTEGER NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `is_synchronized` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e643f4534dccd8c1e58b281ed15e5f4')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `liquids`")
        db.execSQL("DROP TABLE IF EXISTS `liquid_types`")
        db.execSQL("DROP TABLE IF EXISTS `portions`")
        db.execSQL("DROP TABLE IF EXISTS `daily_history`")
        if (mCallbacks != null) {
          for (index in 0..<mCallbacks!!.size) {
            mCallbacks!![index].onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (index in 0..<mCallbacks!!.size) {
            mCallbacks!![index].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Room reads the open database from mDatabase (isOpenInternal): without it the invalidation tracker never
        // starts and the history flows never emit again.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (index in 0..<mCallbacks!!.size) {
            mCallbacks!![index].onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsLiquids: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>()
        _columnsLiquids.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquids.put("liquid_family", TableInfo.Column("liquid_family", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLiquids: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>()
        val _indicesLiquids: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>()
        val _infoLiquids: TableInfo = TableInfo("liquids", _columnsLiquids, _foreignKeysLiquids, _indicesLiquids)
        val _existingLiquids: TableInfo = read(db, "liquids")
        if (!_infoLiquids.equals(_existingLiquids)) {
          return RoomOpenHelper.ValidationResult(false, """
              |liquids(hydration.entity.LiquidEntity).
              | Expected:
              |""".trimMargin() + _infoLiquids + """
              |
              | Found:
              |""".trimMargin() + _existingLiquids)
        }
        val _columnsLiquidTypes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>()
        _columnsLiquidTypes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquidTypes.put("liquid_id", TableInfo.Column("liquid_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquidTypes.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquidTypes.put("hydration", TableInfo.Column("hydration", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquidTypes.put("calories_in_100_ml", TableInfo.Column("calories_in_100_ml", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquidTypes.put("fasting_appropriate", TableInfo.Column("fasting_appropriate", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquidTypes.put("is_selected", TableInfo.Column("is_selected", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLiquidTypes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>()
        val _indicesLiquidTypes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>()
        val _infoLiquidTypes: TableInfo = TableInfo("liquid_types", _columnsLiquidTypes, _foreignKeysLiquidTypes, _indicesLiquidTypes)
        val _existingLiquidTypes: TableInfo = read(db, "liquid_types")
        if (!_infoLiquidTypes.equals(_existingLiquidTypes)) {
          return RoomOpenHelper.ValidationResult(false, """
              |liquid_types(hydration.entity.LiquidTypeEntity).
              | Expected:
              |""".trimMargin() + _infoLiquidTypes + """
              |
              | Found:
              |""".trimMargin() + _existingLiquidTypes)
        }
        val _columnsPortions: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>()
        _columnsPortions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPortions.put("liquid", TableInfo.Column("liquid", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPortions.put("liquid_type", TableInfo.Column("liquid_type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPortions.put("millilitres", TableInfo.Column("millilitres", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPortions.put("ounces", TableInfo.Column("ounces", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPortions.put("is_custom", TableInfo.Column("is_custom", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPortions.put("is_selected", TableInfo.Column("is_selected", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPortions.put("portion_category", TableInfo.Column("portion_category", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPortions: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>()
        val _indicesPortions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>()
        val _infoPortions: TableInfo = TableInfo("portions", _columnsPortions, _foreignKeysPortions, _indicesPortions)
        val _existingPortions: TableInfo = read(db, "portions")
        if (!_infoPortions.equals(_existingPortions)) {
          return RoomOpenHelper.ValidationResult(false, """
              |portions(hydration.entity.PortionEntity).
              | Expected:
              |""".trimMargin() + _infoPortions + """
              |
              | Found:
              |""".trimMargin() + _existingPortions)
        }
        val _columnsDailyHistory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>()
        _columnsDailyHistory.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyHistory.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyHistory.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyHistory.put("value_ml", TableInfo.Column("value_ml", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyHistory.put("value_oz", TableInfo.Column("value_oz", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyHistory.put("value_with_hydration_oz", TableInfo.Column("value_with_hydration_oz", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyHistory.put("value_with_hydration_ml", TableInfo.Column("value_with_hydration_ml", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyHistory.put("sync_analytics", TableInfo.Column("sync_analytics", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyHistory.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyHistory.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyHistory.put("is_synchronized", TableInfo.Column("is_synchronized", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDailyHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>()
        val _indicesDailyHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>()
        val _infoDailyHistory: TableInfo = TableInfo("daily_history", _columnsDailyHistory, _foreignKeysDailyHistory, _indicesDailyHistory)
        val _existingDailyHistory: TableInfo = read(db, "daily_history")
        if (!_infoDailyHistory.equals(_existingDailyHistory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |daily_history(hydration.entity.DailyHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoDailyHistory + """
              |
              | Found:
              |""".trimMargin() + _existingDailyHistory)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "7e643f4534dccd8c1e58b281ed15e5f4", "f334f0a5358aceee3a561b99fab3d43c")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>()
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "liquids", "liquid_types",
        "portions", "daily_history")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `liquids`")
      _db.execSQL("DELETE FROM `liquid_types`")
      _db.execSQL("DELETE FROM `portions`")
      _db.execSQL("DELETE FROM `daily_history`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(LiquidDaoImpl::class.java, Collections.emptyList())
    _typeConvertersMap.put(LiquidTypeDaoImpl::class.java, Collections.emptyList())
    _typeConvertersMap.put(PortionDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(DailyHistoryDaoImpl::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun liquidDao(): LiquidDaoImpl = _liquidDao.value

  public override fun liquidTypeDao(): LiquidTypeDaoImpl = _liquidTypeDao.value

  public override fun portionDao(): PortionDao = _portionDao.value

  public override fun dailyHistoryDao(): DailyHistoryDaoImpl = _dailyHistoryDao.value
}
