/*
 * One Room update adapter serves eleven shapes of row, and the kind fixed at construction picks
 * both the SQL in createQuery and the binding branch in bind, so the two when blocks must change
 * together. Room compiles the chosen query once and, for each entity given to handle or
 * handleMultiple, calls bind and runs the statement. Each branch casts the entity to its type and
 * binds the SET columns from index 1 in query order. It then binds the key again as the last
 * placeholder for the WHERE clause. Dates go through PersistenceConverters, string lists are
 * comma-joined, and booleans are stored as 1 or 0.
 */
package app.database.impl

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.entity.DailyWeightEntity
import app.entity.IngredientEntity
import app.entity.OpenedCourseIdEntity
import app.entity.PersistenceConverters
import app.entity.ReadInsightsContentfulIdEntity
import app.entity.SavedInsightsContentfulIdEntity
import app.entity.TriggerBlockEntity
import app.entity.TriggerEntity
import app.entity.UserEntity
import java.time.LocalDate
import java.time.LocalDateTime
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity

/**
 * The PersistenceDatabase branches (kinds 2 to 11, users for any other kind) of the UpdateAdapter
 * hub: a full-row update by primary key.
 */
class PersistenceUpdateAdapter(val dao: Any, database: RoomDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {
    /**
     * The SQL depends on kind alone. Each string's placeholder count must equal the highest index
     * its bind branch uses, for example 6 for daily_steps, 4 for daily_weight and 33 for users.
     */
    override fun createQuery(): String {
        return when(kind) {
        // Six placeholders: five SET values, then the steps_date key, which bind fills at 1 to 5
        // and then 6.
        2 -> "UPDATE OR ABORT `daily_steps` SET `steps_date` = ?,`steps` = ?,`calories` = ?,`distance` = ?,`time` = ? WHERE `steps_date` = ?"
        3 -> "UPDATE OR ABORT `daily_weight` SET `weight_date` = ?,`weight` = ?,`created_at` = ? WHERE `weight_date` = ?"
        // The id placeholder appears twice, first in SET and last in WHERE, so index 1 and index
        // 11 both carry the ingredient id.
        4 -> "UPDATE OR ABORT `ingredients` SET `id` = ?,`group_id` = ?,`group_name` = ?,`group_service_name` = ?,`position` = ?,`name` = ?,`service_name` = ?,`tags` = ?,`cover` = ?,`is_selected` = ? WHERE `id` = ?"
        5 -> "UPDATE OR ABORT `opened_courses_id` SET `course_id` = ? WHERE `course_id` = ?"
        6 -> "UPDATE OR ABORT `read_insights_contentful_id` SET `stories_id` = ? WHERE `stories_id` = ?"
        7 -> "UPDATE OR ABORT `read_insights_id` SET `article_id` = ? WHERE `article_id` = ?"
        8 -> "UPDATE OR ABORT `save_insights_contentful_id` SET `id` = ?,`stories_id` = ?,`is_new` = ? WHERE `id` = ?"
        9 -> "UPDATE OR ABORT `save_insights_id` SET `id` = ?,`article_id` = ?,`is_new` = ? WHERE `id` = ?"
        10 -> "UPDATE OR ABORT `trigger_blocks` SET `id` = ?,`stories_id` = ?,`color` = ?,`name` = ?,`cover` = ?,`is_new` = ? WHERE `id` = ?"
        // Triggers are keyed by the trigger_key string, not by a numeric id.
        11 -> "UPDATE OR ABORT `triggers` SET `trigger_key` = ?,`max_count` = ?,`current_count` = ? WHERE `trigger_key` = ?"
        else -> "UPDATE OR ABORT `users` SET `id` = ?,`name` = ?,`email` = ?,`gender` = ?,`diet` = ?,`age` = ?,`units` = ?,`height` = ?,`start_weight` = ?,`target_weight` = ?,`weight` = ?,`goal` = ?,`daily_step_goal` = ?,`activity_level` = ?,`fitness_level` = ?,`is_paid` = ?,`validation_status` = ?,`created_at` = ?,`hydration_goal_ml` = ?,`has_password` = ?,`consent_marketing` = ?,`platform` = ?,`payment_platform` = ?,`is_donation_main_screen_enabled` = ?,`is_donation_user_profile_enabled` = ?,`guides_purchased` = ?,`fasting_familiarity` = ?,`fasting_level` = ?,`allergies` = ?,`marketing_branch_name` = ?,`sku_product_name` = ?,`is_journey_completed` = ? WHERE `id` = ?"
        }
    }

    /**
     * Indices are 1-based and follow the placeholders left to right. For kind 3, index 1 is
     * weight_date, 2 is weight, 3 is created_at and 4 is the WHERE weight_date.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (kind) {
        2 -> {
        // A value that does not match the kind's entity type makes this cast throw
        // ClassCastException before anything is bound.
        val dailySteps = value as DailyStepsEntity
        // Inside with, bare bindNull and bindLong calls target statement, the same object as the
        // explicit statement. calls.
        with (statement) {
        // The primary key is the day converted to epoch millis. If the converter returns null, the
        // WHERE clause compares with NULL and matches no row.
        if ((fun(value: LocalDate): Long? {return PersistenceConverters.toEpochMillis(value)
        }(dailySteps.date)) == null) { bindNull(1) } else { bindLong(1,(fun(value: LocalDate): Long? {return PersistenceConverters.toEpochMillis(value)
        }(dailySteps.date))!!) }
        // The Int step count is widened to Long, since integer columns are bound only through
        // bindLong.
        statement.bindLong(2, dailySteps.steps.toLong())
        // Calories and distance are bound as REAL with no NULL branch.
        statement.bindDouble(3, dailySteps.calories)
        statement.bindDouble(4, dailySteps.distance)
        statement.bindLong(5, dailySteps.time.toLong())
        if ((fun(value: LocalDate): Long? {return PersistenceConverters.toEpochMillis(value)
        }(dailySteps.date)) == null) { bindNull(6) } else { bindLong(6,(fun(value: LocalDate): Long? {return PersistenceConverters.toEpochMillis(value)
        }(dailySteps.date))!!) }
        }
        }
        3 -> {
        val dailyWeight = value as DailyWeightEntity
        with (statement) {
        // The converter runs separately for the SET value here and for the WHERE value at index 4,
        // each time on the same date field.
        if ((fun(value: LocalDate): Long? {return PersistenceConverters.toEpochMillis(value)
        }(dailyWeight.date)) == null) { bindNull(1) } else { bindLong(1,(fun(value: LocalDate): Long? {return PersistenceConverters.toEpochMillis(value)
        }(dailyWeight.date))!!) }
        statement.bindDouble(2, dailyWeight.weight.toDouble())
        // createdAt is converted with the date-time variant, so it keeps the time of day. The date
        // columns use the date-only conversion.
        if ((fun(value: LocalDateTime): Long? {return PersistenceConverters.toEpochMillisTime(value)
        }(dailyWeight.createdAt)) == null) { bindNull(3) } else { bindLong(3,(fun(value: LocalDateTime): Long? {return PersistenceConverters.toEpochMillisTime(value)
        }(dailyWeight.createdAt))!!) }
        // The key binding at index 4 must stay the final one to match the query's last
        // placeholder.
        if ((fun(value: LocalDate): Long? {return PersistenceConverters.toEpochMillis(value)
        }(dailyWeight.date)) == null) { bindNull(4) } else { bindLong(4,(fun(value: LocalDate): Long? {return PersistenceConverters.toEpochMillis(value)
        }(dailyWeight.date))!!) }
        }
        }
        4 -> {
        val ingredient = value as IngredientEntity
        with (statement) {
        // The Int id is widened to Long. It is bound again at index 11 as the WHERE key.
        statement.bindLong(1, ingredient.id.toLong())
        statement.bindLong(2, ingredient.groupId.toLong())
        // These string properties are bound directly, with no NULL branch, unlike the nullable
        // ones.
        ingredient.groupName.let{ bindString(3, it) }
        ingredient.groupServiceName.let{ bindString(4, it) }
        // The position column is read from the entity.
        ingredient.position.let{ bindString(5, it) }
        ingredient.name.let{ bindString(6, it) }
        ingredient.serviceName.let{ bindString(7, it) }
        // Tags are stored as one comma-joined string. A null join result stores NULL.
        if ((fun(value: List<String>?): String? {return PersistenceConverters.joinWithCommas(value)
        }(ingredient.tags)) == null) { bindNull(8) } else { bindString(8, (fun(value: List<String>?): String? {return PersistenceConverters.joinWithCommas(value)
        }(ingredient.tags))!!) }
        ingredient.cover.let{ bindString(9, it) }
        // Booleans are stored as integers, with true as 1 and false as 0.
        statement.bindLong(10, if (ingredient.isSelected) 1L else 0L)
        // The WHERE key repeats the id from index 1, so the update rewrites the row it matches.
        statement.bindLong(11, ingredient.id.toLong())
        }
        }
        5 -> {
        val openedCourse = value as OpenedCourseIdEntity
        with (statement) {
        // For key-only tables the key is both the new value and the WHERE match, so the row is
        // rewritten in place.
        openedCourse.courseId.let{ bindString(1, it) }
        // Index 2 is the WHERE course_id.
        openedCourse.courseId.let{ bindString(2, it) }
        }
        }
        6 -> {
        val readInsight = value as ReadInsightsContentfulIdEntity
        with (statement) {
        // As with kind 5, the stories id is both the new value and the match key.
        readInsight.storiesId.let{ bindString(1, it) }
        readInsight.storiesId.let{ bindString(2, it) }
        }
        }
        7 -> {
        // Binding this entity always throws
        if (value != null) throw ClassCastException()
        throw NullPointerException()
        }
        8 -> {
        // The id is nullable. See the comment below for how a null id plays out in the WHERE
        // clause.
        val savedInsight = value as SavedInsightsContentfulIdEntity
        with (statement) {
        // A null id binds NULL both here and in the WHERE clause. Since NULL = NULL is not true in
        // SQL, the update then changes no row.
        val id = savedInsight.id?.toLong(); if (id == null) { bindNull(1) } else { bindLong(1, id) }
        // The stories id is a non-null string bound at 2.
        savedInsight.storiesId.let{ bindString(2, it) }
        // isNew is stored as 1 or 0.
        statement.bindLong(3, if (savedInsight.isNew) 1L else 0L)
        val whereId = savedInsight.id?.toLong(); if (whereId == null) { bindNull(4) } else { bindLong(4, whereId) }
        }
        }
        9 -> {
        // Binding this entity always throws
        if (value != null) throw ClassCastException()
        throw NullPointerException()
        }
        10 -> {
        val triggerBlock = value as TriggerBlockEntity
        with (statement) {
        // This follows the same nullable-id pattern as kind 8: a null id binds NULL at 1 and 7,
        // and the update then matches no row.
        val id = triggerBlock.id?.toLong(); if (id == null) { bindNull(1) } else { bindLong(1, id) }
        triggerBlock.storiesId.let{ bindString(2, it) }
        triggerBlock.color.let{ bindString(3, it) }
        triggerBlock.name.let{ bindString(4, it) }
        triggerBlock.cover.let{ bindString(5, it) }
        statement.bindLong(6, if (triggerBlock.isNew) 1L else 0L)
        // Index 7 is the last placeholder in the trigger_blocks query.
        val whereId = triggerBlock.id?.toLong(); if (whereId == null) { bindNull(7) } else { bindLong(7, whereId) }
        }
        }
        11 -> {
        val trigger = value as TriggerEntity
        with (statement) {
        // The trigger key fills both index 1 and the WHERE at index 4.
        trigger.triggerKey.let{ bindString(1, it) }
        // Both counts are Ints widened to Long.
        statement.bindLong(2, trigger.maxCount.toLong())
        statement.bindLong(3, trigger.currentCount.toLong())
        trigger.triggerKey.let{ bindString(4, it) }
        }
        }
        else -> {
        // Every kind outside 2 to 11, including 0, 1 and negative values, reaches this users
        // branch.
        val user = value as UserEntity
        with (statement) {
        statement.bindLong(1, user.id.toLong())
        // Nullable strings get an explicit null check and are stored as NULL, not as an empty
        // string.
        if (user.name == null) { bindNull(2) } else { bindString(2, user.name) }
        if (user.email == null) { bindNull(3) } else { bindString(3, user.email) }
        user.gender.let{ bindString(4, it) }
        user.diet.let{ bindString(5, it) }
        statement.bindLong(6, user.age.toLong())
        user.units.let{ bindString(7, it) }
        // Height is copied to a local so the null check and bindDouble use the same read.
        val height = user.height; if (height == null) { bindNull(8) } else { bindDouble(8, height) }
        // Start and target weights have no NULL branch, so they are always written as REAL.
        statement.bindDouble(9, user.startWeight)
        statement.bindDouble(10, user.targetWeight)
        val weight = user.weight; if (weight == null) { bindNull(11) } else { bindDouble(11, weight) }
        if (user.goal == null) { bindNull(12) } else { bindString(12, user.goal) }
        // The property stepsGoal fills the daily_step_goal column at index 13.
        statement.bindLong(13, user.stepsGoal.toLong())
        user.activityLevel.let{ bindString(14, it) }
        if (user.fitnessLevel == null) { bindNull(15) } else { bindString(15, user.fitnessLevel) }
        statement.bindLong(16, if (user.isPaid) 1L else 0L)
        user.validationStatus.let{ bindString(17, it) }
        // createdAt uses the date-only conversion, unlike daily_weight's created_at, which uses
        // the date-time variant.
        if ((fun(value: LocalDate?): Long? {return PersistenceConverters.toEpochMillis(value)
        }(user.createdAt)) == null) { bindNull(18) } else { bindLong(18,(fun(value: LocalDate?): Long? {return PersistenceConverters.toEpochMillis(value)
        }(user.createdAt))!!) }
        // A null hydration goal stores NULL rather than a default amount.
        val hydrationGoal = user.hydrationGoalMl; if (hydrationGoal == null) { bindNull(19) } else { bindDouble(19, hydrationGoal) }
        statement.bindLong(20, if (user.hasPassword) 1L else 0L)
        // Marketing consent has three states: true is stored as 1, false as 0, and null as NULL.
        val consentMarketing = user.consentMarketing?.let{ if (it) 1 else 0 }?.toLong(); if (consentMarketing == null) { bindNull(21) } else { bindLong(21, consentMarketing) }
        // platform is bound as an integer, while payment_platform at 23 is a nullable string.
        statement.bindLong(22, user.platform.toLong())
        if (user.paymentPlatform == null) { bindNull(23) } else { bindString(23, user.paymentPlatform) }
        // The two donation flags and guides_purchased at 24 to 26 are each stored as 1 or 0.
        statement.bindLong(24, if (user.isDonationMainScreenEnabled) 1L else 0L)
        statement.bindLong(25, if (user.isDonationUserProfileEnabled) 1L else 0L)
        statement.bindLong(26, if (user.guidesPurchased) 1L else 0L)
        if (user.fastingFamiliarity == null) { bindNull(27) } else { bindString(27, user.fastingFamiliarity) }
        if (user.fastingLevel == null) { bindNull(28) } else { bindString(28, user.fastingLevel) }
        // Allergies are stored as one comma-joined string. A null join result stores NULL.
        if ((fun(value: List<String>?): String? {return PersistenceConverters.joinWithCommas(value)
        }(user.allergies)) == null) { bindNull(29) } else { bindString(29, (fun(value: List<String>?): String? {return PersistenceConverters.joinWithCommas(value)
        }(user.allergies))!!) }
        // The marketing branch and SKU names at 30 and 31 are optional and store NULL when absent.
        if (user.marketingBranchName == null) { bindNull(30) } else { bindString(30, user.marketingBranchName) }
        if (user.skuProductName == null) { bindNull(31) } else { bindString(31, user.skuProductName) }
        // isJourneyCompleted is the last SET column, at index 32, just before the WHERE id.
        statement.bindLong(32, if (user.isJourneyCompleted) 1L else 0L)
        // Index 33 is the WHERE id and must stay last, matching the final placeholder in the users
        // query.
        statement.bindLong(33, user.id.toLong())
        }
        }
        }
    }}
