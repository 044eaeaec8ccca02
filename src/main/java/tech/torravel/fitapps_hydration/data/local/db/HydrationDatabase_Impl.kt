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
import dao.DailyHistoryDao
import dao.LiquidDao
import dao.LiquidTypeDao
import app.hydration.portion.PortionDao
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import javax.annotation.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class HydrationDatabase_Impl : HydrationDatabase() {
  private val _liquidDao: Lazy<LiquidDao> = lazy {
    LiquidDao(this)
  }

  private val _liquidTypeDao: Lazy<LiquidTypeDao> = lazy {
    LiquidTypeDao(this)
  }

  private val _portionDao: Lazy<PortionDao> = lazy {
    PortionDao(this)
  }

  private val _dailyHistoryDao: Lazy<DailyHistoryDao> = lazy {
    DailyHistoryDao(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(5) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `liquids` (`liquid_id` TEXT NOT NULL, `liquid_type_id` TEXT NOT NULL, `last_portion` INTEGER NOT NULL, `last_portion_time` INTEGER NOT NULL, PRIMARY KEY(`liquid_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `liquid_types` (`liquid_type_id` TEXT NOT NULL, `volume_ml` REAL NOT NULL, `hydration` REAL NOT NULL, `calories_per_100_ml` INTEGER NOT NULL, `fasting_appropriate` INTEGER NOT NULL, `family_id` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`liquid_type_id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_liquid_types_liquid_type_id` ON `liquid_types` (`liquid_type_id`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `portions` (`portion_id` TEXT NOT NULL, `liquid_type_id` TEXT NOT NULL, `volume_ml` REAL NOT NULL, `position` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`portion_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_history` (`date_epoch_day` INTEGER NOT NULL, `water_consumed` REAL NOT NULL, `calories_consumed` INTEGER NOT NULL, `fluid_completed` INTEGER NOT NULL, PRIMARY KEY(`date_epoch_day`))")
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
        _columnsLiquids.put("liquid_id", TableInfo.Column("liquid_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquids.put("liquid_type_id", TableInfo.Column("liquid_type_id", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquids.put("last_portion", TableInfo.Column("last_portion", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquids.put("last_portion_time", TableInfo.Column("last_portion_time", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLiquids: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>()
        val _indicesLiquids: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>()
        val _infoLiquids: TableInfo = TableInfo("liquids", _columnsLiquids, _foreignKeysLiquids,
            _indicesLiquids)
        val _existingLiquids: TableInfo = read(db, "liquids")
        if (!_infoLiquids.equals(_existingLiquids)) {
          return RoomOpenHelper.ValidationResult(false, """
              |liquids(tech.torravel.fitapps_hydration.data.local.model.HydrationLiquid).
              | Expected:
              |""".trimMargin() + _infoLiquids + """
              |
              | Found:
              |""".trimMargin() + _existingLiquids)
        }
        val _columnsLiquidTypes: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>()
        _columnsLiquidTypes.put("liquid_type_id", TableInfo.Column("liquid_type_id", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquidTypes.put("volume_ml", TableInfo.Column("volume_ml", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquidTypes.put("hydration", TableInfo.Column("hydration", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquidTypes.put("calories_per_100_ml", TableInfo.Column("calories_per_100_ml",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquidTypes.put("fasting_appropriate", TableInfo.Column("fasting_appropriate",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquidTypes.put("family_id", TableInfo.Column("family_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLiquidTypes.put("is_deleted", TableInfo.Column("is_deleted", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLiquidTypes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>()
        val _indicesLiquidTypes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>()
        _indicesLiquidTypes.add(TableInfo.Index("index_liquid_types_liquid_type_id", false,
            listOf("liquid_type_id"), listOf("ASC")))
        val _infoLiquidTypes: TableInfo = TableInfo("liquid_types", _columnsLiquidTypes,
            _foreignKeysLiquidTypes, _indicesLiquidTypes)
        val _existingLiquidTypes: TableInfo = read(db, "liquid_types")
        if (!_infoLiquidTypes.equals(_existingLiquidTypes)) {
          return RoomOpenHelper.ValidationResult(false, """
              |liquid_types(tech.torravel.fitapps_hydration.data.local.model.HydrationLiquidType).
              | Expected:
              |""".trimMargin() + _infoLiquidTypes + """
              |
              | Found:
              |""".trimMargin() + _existingLiquidTypes)
        }
        val _columnsPortions: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>()
        _columnsPortions.put("portion_id", TableInfo.Column("portion_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPortions.put("liquid_type_id", TableInfo.Column("liquid_type_id", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPortions.put("volume_ml", TableInfo.Column("volume_ml", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPortions.put("position", TableInfo.Column("position", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPortions.put("is_deleted", TableInfo.Column("is_deleted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPortions: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>()
        val _indicesPortions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>()
        val _infoPortions: TableInfo = TableInfo("portions", _columnsPortions, _foreignKeysPortions,
            _indicesPortions)
        val _existingPortions: TableInfo = read(db, "portions")
        if (!_infoPortions.equals(_existingPortions)) {
          return RoomOpenHelper.ValidationResult(false, """
              |portions(tech.torravel.fitapps_hydration.data.local.model.HydrationPortion).
              | Expected:
              |""".trimMargin() + _infoPortions + """
              |
              | Found:
              |""".trimMargin() + _existingPortions)
        }
        val _columnsDailyHistory: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>()
        _columnsDailyHistory.put("date_epoch_day", TableInfo.Column("date_epoch_day", "INTEGER",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyHistory.put("water_consumed", TableInfo.Column("water_consumed", "REAL", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyHistory.put("calories_consumed", TableInfo.Column("calories_consumed",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyHistory.put("fluid_completed", TableInfo.Column("fluid_completed", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDailyHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>()
        val _indicesDailyHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>()
        val _infoDailyHistory: TableInfo = TableInfo("daily_history", _columnsDailyHistory,
            _foreignKeysDailyHistory, _indicesDailyHistory)
        val _existingDailyHistory: TableInfo = read(db, "daily_history")
        if (!_infoDailyHistory.equals(_existingDailyHistory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |daily_history(tech.torravel.fitapps_hydration.data.local.model.HydrationDailyHistory).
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
    _typeConvertersMap.put(LiquidDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(LiquidTypeDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(PortionDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(DailyHistoryDao::class.java, Collections.emptyList())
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

  public override fun liquidDao(): LiquidDao = _liquidDao.value

  public override fun liquidTypeDao(): LiquidTypeDao = _liquidTypeDao.value

  public override fun portionDao(): PortionDao = _portionDao.value

  public override fun dailyHistoryDao(): DailyHistoryDao = _dailyHistoryDao.value
}
