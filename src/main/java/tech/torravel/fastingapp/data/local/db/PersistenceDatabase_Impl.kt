/*
 * Implements the abstract Room database. It builds the SQLite open helper whose delegate creates,
 * drops and validates twelve tables, and it sets up change tracking for those tables. It also
 * empties them on request and hands out one lazily built DAO per accessor. RoomOpenHelper calls
 * the delegate when the file is created, upgraded or opened. The same twelve table names are
 * listed in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so any table change must be made in each of these places. The class's own state
 * is eleven cached DAOs, each created under the instance lock.
 */
package tech.torravel.fastingapp.data.local.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.impl.BaseDaoTask
import app.database.impl.ReadInsightsContentfulIdDaoImpl
import app.database.impl.DailyStepsDaoImpl
import app.database.impl.DailyWeightDaoImpl
import app.database.impl.IngredientDao
import app.database.impl.OpenedCourseDao
import app.database.impl.SaveInsightsContentfulIdDaoImpl
import app.database.impl.SaveInsightsIdDaoImpl
import app.database.impl.TriggerBlockDao
import app.database.impl.TriggerDao
import app.database.impl.ReadInsightsIdDaoImpl
import app.database.impl.UserEntityDao

/**
 * Room's builder finds this class by the abstract class name plus the _Impl suffix, so renaming
 * either class breaks database creation.
 */
@Suppress("UNCHECKED_CAST")
class PersistenceDatabase_Impl : PersistenceDatabase() {
    @Volatile
    @JvmField
    var userDao: UserEntityDao? = null

    @Volatile
    @JvmField
    var dailyStepsDao: DailyStepsDaoImpl? = null

    @Volatile
    @JvmField
    var dailyWeightDao: DailyWeightDaoImpl? = null

    @Volatile
    @JvmField
    var saveInsightsIdDao: SaveInsightsIdDaoImpl? = null

    @Volatile
    @JvmField
    var readInsightsIdDao: ReadInsightsIdDaoImpl? = null

    @Volatile
    @JvmField
    var saveInsightsContentfulIdDao: SaveInsightsContentfulIdDaoImpl? = null

    @Volatile
    @JvmField
    var readInsightsContentfulIdDao: ReadInsightsContentfulIdDaoImpl? = null

    @Volatile
    @JvmField
    var triggerBlockDao: TriggerBlockDao? = null

    @Volatile
    @JvmField
    var triggerDao: TriggerDao? = null

    @Volatile
    @JvmField
    var ingredientDao: IngredientDao? = null

    @Volatile
    @JvmField
    var openedCourseDao: OpenedCourseDao? = null

    /**
     * Builds the open helper the base class uses. The schema delegate is wrapped in a
     * RoomOpenHelper, and the factory from the configuration then creates the actual SQLite
     * helper.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The first hash passed after the delegate is the same text that createAllTables stores in
        // room_master_table. RoomOpenHelper compares the stored value with it on open, and a
        // mismatch makes the open throw unless the stored value equals the second, legacy hash.
        val _openCallback = androidx.room.RoomOpenHelper(
            config,
            object : androidx.room.RoomOpenHelper.Delegate(26) {
      // Each statement uses IF NOT EXISTS, so a table already present is left untouched. Every
      // column defined here has a matching entry in onValidateSchema with the same type,
      // nullability and key position, so both must be changed together.
      override fun createAllTables(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        // id is the only key column. Columns declared without NOT NULL, such as name, email,
        // height, weight and goal, accept null; all the others reject it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `gender` TEXT NOT NULL, `diet` TEXT NOT NULL, `age` INTEGER NOT NULL, `units` TEXT NOT NULL, `height` REAL, `start_weight` REAL NOT NULL, `target_weight` REAL NOT NULL, `weight` REAL, `goal` TEXT, `daily_step_goal` INTEGER NOT NULL, `activity_level` TEXT NOT NULL, `fitness_level` TEXT, `is_paid` INTEGER NOT NULL, `validation_status` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `hydration_goal_ml` REAL, `has_password` INTEGER NOT NULL, `consent_marketing` INTEGER, `platform` INTEGER NOT NULL, `payment_platform` TEXT, `is_donation_main_screen_enabled` INTEGER NOT NULL, `is_donation_user_profile_enabled` INTEGER NOT NULL, `guides_purchased` INTEGER NOT NULL, `fasting_familiarity` TEXT, `fasting_level` TEXT, `allergies` TEXT, `marketing_branch_name` TEXT, `sku_product_name` TEXT, `is_journey_completed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // steps_date is the key, so each steps_date value identifies at most one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_steps` (`steps_date` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `calories` REAL NOT NULL, `distance` REAL NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`steps_date`))")
        // Keyed by weight_date, so each weight_date value holds at most one weight.
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_weight` (`weight_date` INTEGER NOT NULL, `weight` REAL NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`weight_date`))")
        // Because of AUTOINCREMENT, SQLite hands out ids that never reuse those of deleted rows.
        // article_id has no unique constraint, so the same article_id can appear in several rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `save_insights_id` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `article_id` INTEGER NOT NULL, `is_new` INTEGER NOT NULL)")
        // article_id alone is the key, so inserting an article_id that is already stored
        // conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `read_insights_id` (`article_id` INTEGER NOT NULL, PRIMARY KEY(`article_id`))")
        // Same shape as save_insights_id, but the non-unique column is the text stories_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `save_insights_contentful_id` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `stories_id` TEXT NOT NULL, `is_new` INTEGER NOT NULL)")
        // stories_id is the key, so each value is stored at most once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `read_insights_contentful_id` (`stories_id` TEXT NOT NULL, PRIMARY KEY(`stories_id`))")
        // The id is assigned by AUTOINCREMENT; stories_id carries no unique constraint, and all
        // other columns are required text apart from the is_new integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trigger_blocks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `stories_id` TEXT NOT NULL, `color` TEXT NOT NULL, `name` TEXT NOT NULL, `cover` TEXT NOT NULL, `is_new` INTEGER NOT NULL)")
        // Keyed by the text trigger_key; max_count and current_count are required integers on
        // every row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `triggers` (`trigger_key` TEXT NOT NULL, `max_count` INTEGER NOT NULL, `current_count` INTEGER NOT NULL, PRIMARY KEY(`trigger_key`))")
        // id is a key without AUTOINCREMENT, so its value comes from the inserted row. tags is the
        // only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ingredients` (`id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `group_name` TEXT NOT NULL, `group_service_name` TEXT NOT NULL, `position` TEXT NOT NULL, `name` TEXT NOT NULL, `service_name` TEXT NOT NULL, `tags` TEXT, `cover` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // slug is the key. The three columns correspond to the slug, name and preview fields of
        // AllergyApiModel.
        db.execSQL("CREATE TABLE IF NOT EXISTS `allergies` (`slug` TEXT NOT NULL, `name` TEXT NOT NULL, `preview` TEXT NOT NULL, PRIMARY KEY(`slug`))")
        // One row per course_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `opened_courses_id` (`course_id` TEXT NOT NULL, PRIMARY KEY(`course_id`))")
        // room_master_table stores the identity hash that RoomOpenHelper checks on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // OR REPLACE keeps a single row at this fixed id when the statement runs again. The stored
        // hash must stay equal to the first hash passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ae4baaf5298ca98944615e647f6a35b')")
      }

      // Drops the same twelve tables that createAllTables makes, in the same order, then notifies
      // callbacks. IF EXISTS lets it run when some tables were never created. room_master_table is
      // not dropped here.
      override fun dropAllTables(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `users`")
        db.execSQL("DROP TABLE IF EXISTS `daily_steps`")
        db.execSQL("DROP TABLE IF EXISTS `daily_weight`")
        db.execSQL("DROP TABLE IF EXISTS `save_insights_id`")
        db.execSQL("DROP TABLE IF EXISTS `read_insights_id`")
        db.execSQL("DROP TABLE IF EXISTS `save_insights_contentful_id`")
        db.execSQL("DROP TABLE IF EXISTS `read_insights_contentful_id`")
        db.execSQL("DROP TABLE IF EXISTS `trigger_blocks`")
        db.execSQL("DROP TABLE IF EXISTS `triggers`")
        db.execSQL("DROP TABLE IF EXISTS `ingredients`")
        db.execSQL("DROP TABLE IF EXISTS `allergies`")
        db.execSQL("DROP TABLE IF EXISTS `opened_courses_id`")
        // mCallbacks is null when no callbacks were registered. Otherwise each callback hears
        // about the destructive reset in list order, after the tables are gone.
        if (mCallbacks != null) {
          for (index in 0..<mCallbacks!!.size) {
            mCallbacks!![index].onDestructiveMigration(db)
          }
        }
      }

      // Only forwards the event to callbacks in list order; table creation lives in
      // createAllTables.
      override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (index in 0..<mCallbacks!!.size) {
            mCallbacks!![index].onCreate(db)
          }
        }
      }

      // Stores the connection, sets up invalidation tracking on it, and only then notifies
      // callbacks. Any callback that queries or observes tables therefore already has both in
      // place.
      override fun onOpen(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (index in 0..<mCallbacks!!.size) {
            mCallbacks!![index].onOpen(db)
          }
        }
      }

      // Drops any full-text-search sync triggers before migrations run. No FTS table is declared
      // here (createInvalidationTracker passes an empty shadow map), so this normally finds
      // nothing.
      override fun onPreMigrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        androidx.room.util.dropFtsSyncTriggers(db)
      }

      // There is nothing to restore after migrations.
      override fun onPostMigrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
      }

      // Compares the live schema with the expected one table by table, in createAllTables order.
      // The first table whose TableInfo differs ends the check with an invalid result that carries
      // both descriptions. The result is valid only when all twelve tables match.
      override fun onValidateSchema(db: androidx.sqlite.db.SupportSQLiteDatabase): androidx.room.RoomOpenHelper.ValidationResult {
        val _columnsUsers: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>()
        // Column arguments are the name, declared type, not-null flag, position in the primary key
        // (0 when not part of it), default value and origin. Here id is not-null at key position
        // 1, matching PRIMARY KEY(`id`) in the users DDL.
        _columnsUsers.put("id", androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("name", androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("email", androidx.room.util.TableInfo.Column("email", "TEXT", false, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("gender", androidx.room.util.TableInfo.Column("gender", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("diet", androidx.room.util.TableInfo.Column("diet", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("age", androidx.room.util.TableInfo.Column("age", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("units", androidx.room.util.TableInfo.Column("units", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("height", androidx.room.util.TableInfo.Column("height", "REAL", false, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("start_weight", androidx.room.util.TableInfo.Column("start_weight", "REAL", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("target_weight", androidx.room.util.TableInfo.Column("target_weight", "REAL", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("weight", androidx.room.util.TableInfo.Column("weight", "REAL", false, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("goal", androidx.room.util.TableInfo.Column("goal", "TEXT", false, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("daily_step_goal", androidx.room.util.TableInfo.Column("daily_step_goal", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("activity_level", androidx.room.util.TableInfo.Column("activity_level", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("fitness_level", androidx.room.util.TableInfo.Column("fitness_level", "TEXT", false, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("is_paid", androidx.room.util.TableInfo.Column("is_paid", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("validation_status", androidx.room.util.TableInfo.Column("validation_status", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("created_at", androidx.room.util.TableInfo.Column("created_at", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("hydration_goal_ml", androidx.room.util.TableInfo.Column("hydration_goal_ml", "REAL", false, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("has_password", androidx.room.util.TableInfo.Column("has_password", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("consent_marketing", androidx.room.util.TableInfo.Column("consent_marketing", "INTEGER", false, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("platform", androidx.room.util.TableInfo.Column("platform", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("payment_platform", androidx.room.util.TableInfo.Column("payment_platform", "TEXT", false, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("is_donation_main_screen_enabled", androidx.room.util.TableInfo.Column("is_donation_main_screen_enabled", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("is_donation_user_profile_enabled", androidx.room.util.TableInfo.Column("is_donation_user_profile_enabled", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("guides_purchased", androidx.room.util.TableInfo.Column("guides_purchased", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("fasting_familiarity", androidx.room.util.TableInfo.Column("fasting_familiarity", "TEXT", false, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("fasting_level", androidx.room.util.TableInfo.Column("fasting_level", "TEXT", false, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("allergies", androidx.room.util.TableInfo.Column("allergies", "TEXT", false, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("marketing_branch_name", androidx.room.util.TableInfo.Column("marketing_branch_name", "TEXT", false, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("sku_product_name", androidx.room.util.TableInfo.Column("sku_product_name", "TEXT", false, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("is_journey_completed", androidx.room.util.TableInfo.Column("is_journey_completed", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        // The expected table lists no foreign keys or indices. TableInfo.read fetches the actual
        // columns, keys and indices from the open file for the equality test below.
        val _infoUsers: androidx.room.util.TableInfo = androidx.room.util.TableInfo("users", _columnsUsers, HashSet<androidx.room.util.TableInfo.ForeignKey>(), HashSet<androidx.room.util.TableInfo.Index>())
        val _existingUsers: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "users")
        if (!_infoUsers.equals(_existingUsers)) {
          // The message starts with a label line naming the table, followed by an Expected block
          // and a Found block, each holding one TableInfo's text.
          return androidx.room.RoomOpenHelper.ValidationResult(false, """
              |users(app.entity.UserEntity).
              | Expected:
              |""".trimMargin() + _infoUsers + """
              |
              | Found:
              |""".trimMargin() + _existingUsers)
        }
        // steps_date is the sole key column, at position 1; steps, calories, distance and time are
        // all not-null.
        val _columnsDailySteps: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>()
        _columnsDailySteps.put("steps_date", androidx.room.util.TableInfo.Column("steps_date", "INTEGER", true, 1, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsDailySteps.put("steps", androidx.room.util.TableInfo.Column("steps", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsDailySteps.put("calories", androidx.room.util.TableInfo.Column("calories", "REAL", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsDailySteps.put("distance", androidx.room.util.TableInfo.Column("distance", "REAL", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsDailySteps.put("time", androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        val _infoDailySteps: androidx.room.util.TableInfo = androidx.room.util.TableInfo("daily_steps", _columnsDailySteps, HashSet<androidx.room.util.TableInfo.ForeignKey>(), HashSet<androidx.room.util.TableInfo.Index>())
        val _existingDailySteps: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "daily_steps")
        if (!_infoDailySteps.equals(_existingDailySteps)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, """
              |daily_steps(tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity).
              | Expected:
              |""".trimMargin() + _infoDailySteps + """
              |
              | Found:
              |""".trimMargin() + _existingDailySteps)
        }
        // weight_date is the key; weight is REAL and created_at is INTEGER, both not-null.
        val _columnsDailyWeight: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>()
        _columnsDailyWeight.put("weight_date", androidx.room.util.TableInfo.Column("weight_date", "INTEGER", true, 1, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyWeight.put("weight", androidx.room.util.TableInfo.Column("weight", "REAL", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyWeight.put("created_at", androidx.room.util.TableInfo.Column("created_at", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        val _infoDailyWeight: androidx.room.util.TableInfo = androidx.room.util.TableInfo("daily_weight", _columnsDailyWeight, HashSet<androidx.room.util.TableInfo.ForeignKey>(), HashSet<androidx.room.util.TableInfo.Index>())
        val _existingDailyWeight: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "daily_weight")
        if (!_infoDailyWeight.equals(_existingDailyWeight)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, """
              |daily_weight(app.entity.DailyWeightEntity).
              | Expected:
              |""".trimMargin() + _infoDailyWeight + """
              |
              | Found:
              |""".trimMargin() + _existingDailyWeight)
        }
        // id is expected nullable at key position 1 because the DDL says INTEGER PRIMARY KEY
        // AUTOINCREMENT without NOT NULL. Setting the flag to true here would fail against tables
        // made by createAllTables.
        val _columnsSaveInsightsId: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>()
        _columnsSaveInsightsId.put("id", androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveInsightsId.put("article_id", androidx.room.util.TableInfo.Column("article_id", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveInsightsId.put("is_new", androidx.room.util.TableInfo.Column("is_new", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        val _infoSaveInsightsId: androidx.room.util.TableInfo = androidx.room.util.TableInfo("save_insights_id", _columnsSaveInsightsId, HashSet<androidx.room.util.TableInfo.ForeignKey>(), HashSet<androidx.room.util.TableInfo.Index>())
        val _existingSaveInsightsId: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "save_insights_id")
        if (!_infoSaveInsightsId.equals(_existingSaveInsightsId)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, """
              |save_insights_id(save_insights_id).
              | Expected:
              |""".trimMargin() + _infoSaveInsightsId + """
              |
              | Found:
              |""".trimMargin() + _existingSaveInsightsId)
        }
        // A one-column table, so the key is the whole row.
        val _columnsReadInsightsId: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>()
        _columnsReadInsightsId.put("article_id", androidx.room.util.TableInfo.Column("article_id", "INTEGER", true, 1, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        val _infoReadInsightsId: androidx.room.util.TableInfo = androidx.room.util.TableInfo("read_insights_id", _columnsReadInsightsId, HashSet<androidx.room.util.TableInfo.ForeignKey>(), HashSet<androidx.room.util.TableInfo.Index>())
        val _existingReadInsightsId: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "read_insights_id")
        if (!_infoReadInsightsId.equals(_existingReadInsightsId)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, """
              |read_insights_id(read_insights_id).
              | Expected:
              |""".trimMargin() + _infoReadInsightsId + """
              |
              | Found:
              |""".trimMargin() + _existingReadInsightsId)
        }
        // Same pattern as save_insights_id: a nullable autoincrement id, plus stories_id as TEXT
        // instead of an integer.
        val _columnsSaveInsightsContentfulId: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>()
        _columnsSaveInsightsContentfulId.put("id", androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveInsightsContentfulId.put("stories_id", androidx.room.util.TableInfo.Column("stories_id", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveInsightsContentfulId.put("is_new", androidx.room.util.TableInfo.Column("is_new", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        val _infoSaveInsightsContentfulId: androidx.room.util.TableInfo = androidx.room.util.TableInfo("save_insights_contentful_id", _columnsSaveInsightsContentfulId, HashSet<androidx.room.util.TableInfo.ForeignKey>(), HashSet<androidx.room.util.TableInfo.Index>())
        val _existingSaveInsightsContentfulId: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "save_insights_contentful_id")
        if (!_infoSaveInsightsContentfulId.equals(_existingSaveInsightsContentfulId)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, """
              |save_insights_contentful_id(app.entity.SavedInsightsContentfulIdEntity).
              | Expected:
              |""".trimMargin() + _infoSaveInsightsContentfulId + """
              |
              | Found:
              |""".trimMargin() + _existingSaveInsightsContentfulId)
        }
        // A single TEXT key column.
        val _columnsReadInsightsContentfulId: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>()
        _columnsReadInsightsContentfulId.put("stories_id", androidx.room.util.TableInfo.Column("stories_id", "TEXT", true, 1, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        val _infoReadInsightsContentfulId: androidx.room.util.TableInfo = androidx.room.util.TableInfo("read_insights_contentful_id", _columnsReadInsightsContentfulId, HashSet<androidx.room.util.TableInfo.ForeignKey>(), HashSet<androidx.room.util.TableInfo.Index>())
        val _existingReadInsightsContentfulId: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "read_insights_contentful_id")
        if (!_infoReadInsightsContentfulId.equals(_existingReadInsightsContentfulId)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, """
              |read_insights_contentful_id(app.entity.ReadInsightsContentfulIdEntity).
              | Expected:
              |""".trimMargin() + _infoReadInsightsContentfulId + """
              |
              | Found:
              |""".trimMargin() + _existingReadInsightsContentfulId)
        }
        // A nullable autoincrement id at key position 1, plus five not-null columns.
        val _columnsTriggerBlocks: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>()
        _columnsTriggerBlocks.put("id", androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsTriggerBlocks.put("stories_id", androidx.room.util.TableInfo.Column("stories_id", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsTriggerBlocks.put("color", androidx.room.util.TableInfo.Column("color", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsTriggerBlocks.put("name", androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsTriggerBlocks.put("cover", androidx.room.util.TableInfo.Column("cover", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsTriggerBlocks.put("is_new", androidx.room.util.TableInfo.Column("is_new", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        val _infoTriggerBlocks: androidx.room.util.TableInfo = androidx.room.util.TableInfo("trigger_blocks", _columnsTriggerBlocks, HashSet<androidx.room.util.TableInfo.ForeignKey>(), HashSet<androidx.room.util.TableInfo.Index>())
        val _existingTriggerBlocks: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "trigger_blocks")
        if (!_infoTriggerBlocks.equals(_existingTriggerBlocks)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, """
              |trigger_blocks(app.entity.TriggerBlockEntity).
              | Expected:
              |""".trimMargin() + _infoTriggerBlocks + """
              |
              | Found:
              |""".trimMargin() + _existingTriggerBlocks)
        }
        // trigger_key is a TEXT key; both count columns are not-null integers.
        val _columnsTriggers: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>()
        _columnsTriggers.put("trigger_key", androidx.room.util.TableInfo.Column("trigger_key", "TEXT", true, 1, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsTriggers.put("max_count", androidx.room.util.TableInfo.Column("max_count", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsTriggers.put("current_count", androidx.room.util.TableInfo.Column("current_count", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        val _infoTriggers: androidx.room.util.TableInfo = androidx.room.util.TableInfo("triggers", _columnsTriggers, HashSet<androidx.room.util.TableInfo.ForeignKey>(), HashSet<androidx.room.util.TableInfo.Index>())
        val _existingTriggers: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "triggers")
        if (!_infoTriggers.equals(_existingTriggers)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, """
              |triggers(app.entity.TriggerEntity).
              | Expected:
              |""".trimMargin() + _infoTriggers + """
              |
              | Found:
              |""".trimMargin() + _existingTriggers)
        }
        // id is not-null at key position 1. tags is the only column whose not-null flag is false,
        // matching the DDL.
        val _columnsIngredients: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>()
        _columnsIngredients.put("id", androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsIngredients.put("group_id", androidx.room.util.TableInfo.Column("group_id", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsIngredients.put("group_name", androidx.room.util.TableInfo.Column("group_name", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsIngredients.put("group_service_name", androidx.room.util.TableInfo.Column("group_service_name", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsIngredients.put("position", androidx.room.util.TableInfo.Column("position", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsIngredients.put("name", androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsIngredients.put("service_name", androidx.room.util.TableInfo.Column("service_name", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsIngredients.put("tags", androidx.room.util.TableInfo.Column("tags", "TEXT", false, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsIngredients.put("cover", androidx.room.util.TableInfo.Column("cover", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsIngredients.put("is_selected", androidx.room.util.TableInfo.Column("is_selected", "INTEGER", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        val _infoIngredients: androidx.room.util.TableInfo = androidx.room.util.TableInfo("ingredients", _columnsIngredients, HashSet<androidx.room.util.TableInfo.ForeignKey>(), HashSet<androidx.room.util.TableInfo.Index>())
        val _existingIngredients: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "ingredients")
        if (!_infoIngredients.equals(_existingIngredients)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, """
              |ingredients(app.entity.IngredientEntity).
              | Expected:
              |""".trimMargin() + _infoIngredients + """
              |
              | Found:
              |""".trimMargin() + _existingIngredients)
        }
        // slug is the TEXT key; name and preview are not-null.
        val _columnsAllergies: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>()
        _columnsAllergies.put("slug", androidx.room.util.TableInfo.Column("slug", "TEXT", true, 1, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsAllergies.put("name", androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        _columnsAllergies.put("preview", androidx.room.util.TableInfo.Column("preview", "TEXT", true, 0, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        val _infoAllergies: androidx.room.util.TableInfo = androidx.room.util.TableInfo("allergies", _columnsAllergies, HashSet<androidx.room.util.TableInfo.ForeignKey>(), HashSet<androidx.room.util.TableInfo.Index>())
        val _existingAllergies: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "allergies")
        if (!_infoAllergies.equals(_existingAllergies)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, """
              |allergies(allergies).
              | Expected:
              |""".trimMargin() + _infoAllergies + """
              |
              | Found:
              |""".trimMargin() + _existingAllergies)
        }
        // course_id is the key. This is the last table checked.
        val _columnsOpenedCoursesId: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>()
        _columnsOpenedCoursesId.put("course_id", androidx.room.util.TableInfo.Column("course_id", "TEXT", true, 1, null,
            androidx.room.util.TableInfo.CREATED_FROM_ENTITY))
        val _infoOpenedCoursesId: androidx.room.util.TableInfo = androidx.room.util.TableInfo("opened_courses_id", _columnsOpenedCoursesId, HashSet<androidx.room.util.TableInfo.ForeignKey>(), HashSet<androidx.room.util.TableInfo.Index>())
        val _existingOpenedCoursesId: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "opened_courses_id")
        if (!_infoOpenedCoursesId.equals(_existingOpenedCoursesId)) {
          return androidx.room.RoomOpenHelper.ValidationResult(false, """
              |opened_courses_id(app.entity.OpenedCourseIdEntity).
              | Expected:
              |""".trimMargin() + _infoOpenedCoursesId + """
              |
              | Found:
              |""".trimMargin() + _existingOpenedCoursesId)
        }
        // Reached only when every table compared equal.
        return androidx.room.RoomOpenHelper.ValidationResult(true, null)
      }
    },
            "9ae4baaf5298ca98944615e647f6a35b",
            "7ea70dd4c50049efb09348ce9a76dd53",
        )
        // Name and open callback come from the caller's config; the builder starts from the context
        // alone.
        val _configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build()
        // The configuration's factory decides the concrete helper class; this method supplies only
        // the name and the callback.
        return config.sqliteOpenHelperFactory.create(_configuration)
    }

    /**
     * There are no FTS shadow tables and no views, so both maps stay empty. The tracker watches
     * exactly the twelve listed tables.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables,
            "users","daily_steps","daily_weight","save_insights_id","read_insights_id","save_insights_contentful_id","read_insights_contentful_id","trigger_blocks","triggers","ingredients","allergies","opened_courses_id")
    }

    /**
     * Empties every table in one transaction, then checkpoints the write-ahead log and compacts
     * the file.
     */
    override fun clearAllTables() {
        // Fails on the main thread unless the builder allowed main-thread queries, since the
        // deletes and VACUUM block.
        assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            // Because the transaction is begun inside try, endTransaction in finally always runs.
            // If a DELETE throws, setTransactionSuccessful is skipped and the rollback leaves
            // every table as it was.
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
            // Marks the deletes for commit only after all twelve have run.
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // A FULL checkpoint moves write-ahead-log content into the main file. The cursor is
            // closed at once because only the side effect matters. This step also runs after a
            // failed delete.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction. When this method runs within an outer
            // transaction, inTransaction stays true and compaction is skipped while the deletes
            // still apply.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Every entry maps to an empty list, so no listed class asks for a type converter. Room checks
     * this map against the converters supplied in the configuration.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = mutableMapOf<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(UserEntityDao::class.java, emptyList())
        _typeConvertersMap.put(DailyStepsDaoImpl::class.java, emptyList())
        _typeConvertersMap.put(DailyWeightDaoImpl::class.java, emptyList())
        _typeConvertersMap.put(SaveInsightsIdDaoImpl::class.java, emptyList())
        _typeConvertersMap.put(ReadInsightsIdDaoImpl::class.java, emptyList())
        _typeConvertersMap.put(SaveInsightsContentfulIdDaoImpl::class.java, emptyList())
        _typeConvertersMap.put(ReadInsightsContentfulIdDaoImpl::class.java, emptyList())
        _typeConvertersMap.put(TriggerBlockDao::class.java, emptyList())
        _typeConvertersMap.put(TriggerDao::class.java, emptyList())
        _typeConvertersMap.put(IngredientDao::class.java, emptyList())
        _typeConvertersMap.put(BaseDaoTask::class.java, emptyList())
        _typeConvertersMap.put(OpenedCourseDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set, so no auto-migration needs a spec instance.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns no auto-migrations, so any upgrade path must come from migrations registered on the
     * builder.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    /**
     * Double-checked lazy creation. Once the field is set, the unlocked read returns it. Otherwise
     * the instance lock is taken and the field is checked again, so two threads racing on the
     * first call build only one UserEntityDao, and every later caller gets that same object bound
     * to this database.
     */
    public override fun userDao(): UserEntityDao {
        if (this.userDao != null) {
            return this.userDao!!
        } else {
            synchronized(this) {
                // Another thread may have set the field between the unlocked test and taking the
                // lock.
                if(this.userDao == null) {
                    this.userDao = UserEntityDao(this)
                }
                return this.userDao!!
            }
        }
    }

    /**
     * Same double-checked caching as userDao(), with dailyStepsDao as the cache; the DAO is built
     * once, with this database.
     */
    public override fun dailyStepsDao(): DailyStepsDaoImpl {
        if (this.dailyStepsDao != null) {
            return this.dailyStepsDao!!
        } else {
            synchronized(this) {
                if(this.dailyStepsDao == null) {
                    this.dailyStepsDao = DailyStepsDaoImpl(this)
                }
                return this.dailyStepsDao!!
            }
        }
    }

    /**
     * Same lazy, lock-guarded creation, caching a single DailyWeightDaoImpl in dailyWeightDao.
     */
    public override fun dailyWeightDao(): DailyWeightDaoImpl {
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

    /**
     * Same lazy, lock-guarded creation; the first caller builds the SaveInsightsIdDaoImpl and
     * later callers get that instance.
     */
    public override fun saveInsightsIdDao(): SaveInsightsIdDaoImpl {
        if (this.saveInsightsIdDao != null) {
            return this.saveInsightsIdDao!!
        } else {
            synchronized(this) {
                if(this.saveInsightsIdDao == null) {
                    this.saveInsightsIdDao = SaveInsightsIdDaoImpl(this)
                }
                return this.saveInsightsIdDao!!
            }
        }
    }

    /**
     * Same pattern, caching one ReadInsightsIdDaoImpl in readInsightsIdDao.
     */
    public override fun readInsightsIdDao(): ReadInsightsIdDaoImpl {
        if (this.readInsightsIdDao != null) {
            return this.readInsightsIdDao!!
        } else {
            synchronized(this) {
                if(this.readInsightsIdDao == null) {
                    this.readInsightsIdDao = ReadInsightsIdDaoImpl(this)
                }
                return this.readInsightsIdDao!!
            }
        }
    }

    /**
     * Same pattern, caching one SaveInsightsContentfulIdDaoImpl.
     */
    public override fun saveInsightsContentfulIdDao(): SaveInsightsContentfulIdDaoImpl {
        if (this.saveInsightsContentfulIdDao != null) {
            return this.saveInsightsContentfulIdDao!!
        } else {
            synchronized(this) {
                if(this.saveInsightsContentfulIdDao == null) {
                    this.saveInsightsContentfulIdDao = SaveInsightsContentfulIdDaoImpl(this)
                }
                return this.saveInsightsContentfulIdDao!!
            }
        }
    }

    /**
     * Same pattern, caching one ReadInsightsContentfulIdDaoImpl.
     */
    public override fun readInsightsContentfulIdDao(): ReadInsightsContentfulIdDaoImpl {
        if (this.readInsightsContentfulIdDao != null) {
            return this.readInsightsContentfulIdDao!!
        } else {
            synchronized(this) {
                if(this.readInsightsContentfulIdDao == null) {
                    this.readInsightsContentfulIdDao = ReadInsightsContentfulIdDaoImpl(this)
                }
                return this.readInsightsContentfulIdDao!!
            }
        }
    }

    /**
     * Same pattern; the TriggerBlockDao is created once and then shared.
     */
    public override fun triggerBlockDao(): TriggerBlockDao {
        if (this.triggerBlockDao != null) {
            return this.triggerBlockDao!!
        } else {
            synchronized(this) {
                if(this.triggerBlockDao == null) {
                    this.triggerBlockDao = TriggerBlockDao(this)
                }
                return this.triggerBlockDao!!
            }
        }
    }

    /**
     * Same pattern; the TriggerDao is created once and then shared.
     */
    public override fun triggerDao(): TriggerDao {
        if (this.triggerDao != null) {
            return this.triggerDao!!
        } else {
            synchronized(this) {
                if(this.triggerDao == null) {
                    this.triggerDao = TriggerDao(this)
                }
                return this.triggerDao!!
            }
        }
    }

    /**
     * Same pattern; the IngredientDao is created once and then shared.
     */
    public override fun ingredientDao(): IngredientDao {
        if (this.ingredientDao != null) {
            return this.ingredientDao!!
        } else {
            synchronized(this) {
                if(this.ingredientDao == null) {
                    this.ingredientDao = IngredientDao(this)
                }
                return this.ingredientDao!!
            }
        }
    }

    /**
     * Same pattern, and the last cached DAO; the OpenedCourseDao is created once and then shared.
     */
    public override fun openedCourseDao(): OpenedCourseDao {
        if (this.openedCourseDao != null) {
            return this.openedCourseDao!!
        } else {
            synchronized(this) {
                if(this.openedCourseDao == null) {
                    this.openedCourseDao = OpenedCourseDao(this)
                }
                return this.openedCourseDao!!
            }
        }
    }

    companion object {
        public const val VERSION: Int = 0
    }
}
