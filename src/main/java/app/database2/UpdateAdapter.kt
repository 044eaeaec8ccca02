/*
 * Builds the UPDATE statement for one of several tables and fills its placeholders from an entity
 * of the matching type, with the table chosen by the kind fixed at construction. Room's shared
 * statement compiles the SQL from createQuery and then calls bind with each entity before running
 * it, so the placeholder order in bind must match the column order in the SQL text exactly. In
 * every bind branch the last placeholder is the key for the WHERE clause. Each branch casts the
 * untyped value to its entity class, so an entity that does not match the kind fails with
 * ClassCastException. Nullable fields become SQL NULL, and dates, times, lists and WorkManager
 * types go through shared converters.
 */
package app.database2

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OutOfQuotaPolicy
import androidx.sqlite.db.SupportSQLiteStatement
import app.entity.DailyWeightEntity
import app.entity.IngredientEntity
import app.entity.OpenedCourseIdEntity
import app.entity.ReadInsightsContentfulIdEntity
import app.entity.SavedInsightsContentfulIdEntity
import app.entity.TriggerBlockEntity
import app.entity.TriggerEntity
import app.entity.UserEntity
import app.entity.PersistenceConverters
import app.shared.AppUtils
import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import checks.NullChecks
import converters.contentUriTriggersToBytes
import converters.networkTypeToInt
import converters.stateToInt
import fasting.entity.FastingPlanEntity
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import records.ZeroValueRecordsContinuation
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity

/**
 * Each kind picks one table, and createQuery and bind use the same mapping. Any kind other than 0
 * to 11 falls through to the users table in both methods. The hydration tables are updated by
 * HydrationUpdateAdapter.
 */
class UpdateAdapter(val dao: Any, database: RoomDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {
    /**
     * Every statement uses UPDATE OR ABORT, so a constraint violation aborts the statement. The
     * key column also appears in the SET list, which makes the placeholder count the column count
     * plus one. For example, daily_weight has three columns and four placeholders.
     */
    override fun createQuery(): String {
        return when(kind) {
        // WorkSpec has 27 SET placeholders plus the WHERE id, for 28 in all. Positions 20 to 27
        // hold the flattened constraint fields that bind fills together as one block.
        0 -> "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?"
        1 -> "UPDATE OR ABORT `fasting_plans` SET `id` = ?,`fasting_window` = ?,`eating_window` = ?,`level` = ?,`eating_start_time` = ?,`eating_end_time` = ?,`is_selected` = ? WHERE `id` = ?"
        // This table is keyed by its date column, not by a numeric id. bind stores that date as an
        // epoch-millisecond long.
        2 -> "UPDATE OR ABORT `daily_steps` SET `steps_date` = ?,`steps` = ?,`calories` = ?,`distance` = ?,`time` = ? WHERE `steps_date` = ?"
        3 -> "UPDATE OR ABORT `daily_weight` SET `weight_date` = ?,`weight` = ?,`created_at` = ? WHERE `weight_date` = ?"
        4 -> "UPDATE OR ABORT `ingredients` SET `id` = ?,`group_id` = ?,`group_name` = ?,`group_service_name` = ?,`position` = ?,`name` = ?,`service_name` = ?,`tags` = ?,`cover` = ?,`is_selected` = ? WHERE `id` = ?"
        // Kinds 5 to 7 are single-column tables, so the only SET column is also the WHERE key, and
        // both placeholders receive the same value.
        5 -> "UPDATE OR ABORT `opened_courses_id` SET `course_id` = ? WHERE `course_id` = ?"
        6 -> "UPDATE OR ABORT `read_insights_contentful_id` SET `stories_id` = ? WHERE `stories_id` = ?"
        7 -> "UPDATE OR ABORT `read_insights_id` SET `article_id` = ? WHERE `article_id` = ?"
        8 -> "UPDATE OR ABORT `save_insights_contentful_id` SET `id` = ?,`stories_id` = ?,`is_new` = ? WHERE `id` = ?"
        9 -> "UPDATE OR ABORT `save_insights_id` SET `id` = ?,`article_id` = ?,`is_new` = ? WHERE `id` = ?"
        10 -> "UPDATE OR ABORT `trigger_blocks` SET `id` = ?,`stories_id` = ?,`color` = ?,`name` = ?,`cover` = ?,`is_new` = ? WHERE `id` = ?"
        11 -> "UPDATE OR ABORT `triggers` SET `trigger_key` = ?,`max_count` = ?,`current_count` = ? WHERE `trigger_key` = ?"
        else -> "UPDATE OR ABORT `users` SET `id` = ?,`name` = ?,`email` = ?,`gender` = ?,`diet` = ?,`age` = ?,`units` = ?,`height` = ?,`start_weight` = ?,`target_weight` = ?,`weight` = ?,`goal` = ?,`daily_step_goal` = ?,`activity_level` = ?,`fitness_level` = ?,`is_paid` = ?,`validation_status` = ?,`created_at` = ?,`hydration_goal_ml` = ?,`has_password` = ?,`consent_marketing` = ?,`platform` = ?,`payment_platform` = ?,`is_donation_main_screen_enabled` = ?,`is_donation_user_profile_enabled` = ?,`guides_purchased` = ?,`fasting_familiarity` = ?,`fasting_level` = ?,`allergies` = ?,`marketing_branch_name` = ?,`sku_product_name` = ?,`is_journey_completed` = ? WHERE `id` = ?"
        }
    }

    /**
     * Indices are 1-based SQLite parameter positions. Each branch binds every position from 1 up
     * to the WHERE placeholder that createQuery's SQL for the same kind declares.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (kind) {
        0 -> {
        val v = value as WorkSpecEntity
        with (statement) {
        v.id.let{ bindString(1, it) }
        // The state enum is stored as an integer. stateToInt decides the code, so any code that
        // reads this column must use the same mapping.
        statement.bindLong(2, stateToInt(v.state).toLong())
        v.workerClassName.let{ bindString(3, it) }
        if (v.inputMergerClassName == null) { bindNull(4) } else { bindString(4, v.inputMergerClassName) }
        // The input and output Data objects are serialized to byte arrays and stored as blobs. A
        // null result from the serializer binds NULL.
        val o = Data.toByteArrayInternal(v.input); if (o == null) { bindNull(5) } else { bindBlob(5, o) }
        val outputBytes = Data.toByteArrayInternal(v.output); if (outputBytes == null) { bindNull(6) } else { bindBlob(6, outputBytes) }
        statement.bindLong(7, v.initialDelay)
        statement.bindLong(8, v.intervalDuration)
        statement.bindLong(9, v.flexDuration)
        statement.bindLong(10, v.runAttemptCount.toLong())
        // EXPONENTIAL is stored as 0 and LINEAR as 1. Any other value reaches the throwing branch,
        // so a new backoff policy needs a code added here.
        val tmpArg = when(v.backoffPolicy) {
        BackoffPolicy.EXPONENTIAL -> 0
        BackoffPolicy.LINEAR -> 1
        else -> throw NoWhenBranchMatchedException()
        }
        statement.bindLong(11, tmpArg.toLong())
        statement.bindLong(12, v.backoffDelayDuration)
        statement.bindLong(13, v.lastEnqueueTime)
        statement.bindLong(14, v.minimumRetentionDuration)
        statement.bindLong(15, v.scheduleRequestedAt)
        // Non-null booleans are stored as 1L or 0L, because SQLite has no boolean type. The same
        // pattern repeats in every branch.
        statement.bindLong(16, if (v.runInForeground) 1L else 0L)
        // RUN_AS_NON_EXPEDITED_WORK_REQUEST is stored as 0 and DROP_WORK_REQUEST as 1. Any other
        // policy throws, as with the backoff policy.
        statement.bindLong(17, (when(v.outOfQuotaPolicy) {
        OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST -> 0
        OutOfQuotaPolicy.DROP_WORK_REQUEST -> 1
        else -> throw NoWhenBranchMatchedException()
        }).toLong())
        statement.bindLong(18, v.periodCount.toLong())
        statement.bindLong(19, v.generation.toLong())
        // When constraints is null, all eight columns from 20 to 27 are bound NULL together.
        // Otherwise each column gets its field, for example requiresCharging true binds 1 at
        // position 21.
        if (v.constraints != null) {
        statement.bindLong(20, networkTypeToInt(v.constraints.requiredNetworkType).toLong())
        statement.bindLong(21, if (v.constraints.requiresCharging()) 1L else 0L)
        statement.bindLong(22, if (v.constraints.requiresDeviceIdle()) 1L else 0L)
        statement.bindLong(23, if (v.constraints.requiresBatteryNotLow()) 1L else 0L)
        statement.bindLong(24, if (v.constraints.requiresStorageNotLow()) 1L else 0L)
        statement.bindLong(25, v.constraints.contentTriggerUpdateDelayMillis)
        statement.bindLong(26, v.constraints.contentTriggerMaxDelayMillis)
        // The set of content URI triggers is serialized to bytes for one blob column. A null
        // result binds NULL.
        val triggerBytes = contentUriTriggersToBytes(v.constraints.contentUriTriggers); if (triggerBytes == null) { bindNull(27) } else { bindBlob(27, triggerBytes) }
        } else {
            bindNull(20)
            bindNull(21)
            bindNull(22)
            bindNull(23)
            bindNull(24)
            bindNull(25)
            bindNull(26)
            bindNull(27)
        }
        // The WHERE id reuses the same value as position 1.
        v.id.let{ bindString(28, it) }
        }
        }
        1 -> {
        val plan = value as FastingPlanEntity
        with (statement) {
        // The Int id is widened to a long. It is bound at position 1 for SET and again at position
        // 8 for WHERE.
        statement.bindLong(1, plan.id.toLong())
        statement.bindLong(2, plan.fastingWindow.toLong())
        statement.bindLong(3, plan.eatingWindow.toLong())
        plan.level.let{ bindString(4, it) }
        // The anonymous function runs once for the null check and again for the value, so
        // timeToString is called twice per column. A null string binds NULL, and the end time at
        // position 6 works the same way.
        if ((fun(value: LocalTime): String? {return ZeroValueRecordsContinuation.timeToString(value)
        }(plan.eatingStartTime)) == null) { bindNull(5) } else { bindString(5, (fun(value: LocalTime): String? {return ZeroValueRecordsContinuation.timeToString(value)
        }(plan.eatingStartTime))!!) }
        if ((fun(value: LocalTime): String? {return ZeroValueRecordsContinuation.timeToString(value)
        }(plan.eatingEndTime)) == null) { bindNull(6) } else { bindString(6, (fun(value: LocalTime): String? {return ZeroValueRecordsContinuation.timeToString(value)
        }(plan.eatingEndTime))!!) }
        statement.bindLong(7, if (plan.isSelected) 1L else 0L)
        statement.bindLong(8, plan.id.toLong())
        }
        }
        2 -> {
        val dailySteps = value as DailyStepsEntity
        with (statement) {
        // The date becomes epoch milliseconds through toEpochMillis, at position 1 and again as
        // the WHERE key at 6. If the converter returns null, the clause becomes steps_date = NULL,
        // which SQL matches to no row.
        if ((fun(value: LocalDate): Long? {return PersistenceConverters.toEpochMillis(value)
        }(dailySteps.date)) == null) { bindNull(1) } else { bindLong(1,(fun(value: LocalDate): Long? {return PersistenceConverters.toEpochMillis(value)
        }(dailySteps.date))!!) }
        statement.bindLong(2, dailySteps.steps.toLong())
        // Calories and distance are Doubles bound as REAL. Steps and time are widened to long.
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
        // The date is converted twice for SET and once more for the WHERE key at position 4.
        // createdAt uses the LocalDateTime converter toEpochMillisTime instead.
        if ((fun(value: LocalDate): Long? {return PersistenceConverters.toEpochMillis(value)
        }(dailyWeight.date)) == null) { bindNull(1) } else { bindLong(1,(fun(value: LocalDate): Long? {return PersistenceConverters.toEpochMillis(value)
        }(dailyWeight.date))!!) }
        statement.bindDouble(2, dailyWeight.weight)
        if ((fun(value: LocalDateTime): Long? {return PersistenceConverters.toEpochMillisTime(value)
        }(dailyWeight.createdAt)) == null) { bindNull(3) } else { bindLong(3,(fun(value: LocalDateTime): Long? {return PersistenceConverters.toEpochMillisTime(value)
        }(dailyWeight.createdAt))!!) }
        if ((fun(value: LocalDate): Long? {return PersistenceConverters.toEpochMillis(value)
        }(dailyWeight.date)) == null) { bindNull(4) } else { bindLong(4,(fun(value: LocalDate): Long? {return PersistenceConverters.toEpochMillis(value)
        }(dailyWeight.date))!!) }
        }
        }
        4 -> {
        val ingredient = value as IngredientEntity
        with (statement) {
        // The Int id fills position 1 and the WHERE key at position 11.
        statement.bindLong(1, ingredient.id.toLong())
        statement.bindLong(2, ingredient.groupId.toLong())
        ingredient.groupName.let{ bindString(3, it) }
        ingredient.groupServiceName.let{ bindString(4, it) }
        // The position column is read from the entity and written as text.
        bindString(5, ingredient.position.toString())
        ingredient.name.let{ bindString(6, it) }
        ingredient.serviceName.let{ bindString(7, it) }
        // The tag list is flattened into one string by joinWithCommas, which the shown code calls
        // twice. A null result binds NULL.
        if ((fun(value: List<String>): String? {return AppUtils.joinWithCommas(value)
        }(ingredient.tags)) == null) { bindNull(8) } else { bindString(8, (fun(value: List<String>): String? {return AppUtils.joinWithCommas(value)
        }(ingredient.tags))!!) }
        ingredient.cover.let{ bindString(9, it) }
        statement.bindLong(10, if (ingredient.isSelected) 1L else 0L)
        statement.bindLong(11, ingredient.id.toLong())
        }
        }
        5 -> {
        val openedCourse = value as OpenedCourseIdEntity
        with (statement) {
        // The course id is both the new value and the WHERE key, so the same string fills
        // positions 1 and 2.
        openedCourse.courseId.let{ bindString(1, it) }
        openedCourse.courseId.let{ bindString(2, it) }
        }
        }
        6 -> {
        val readInsight = value as ReadInsightsContentfulIdEntity
        with (statement) {
        // The stories id is bound at position 1 and again at position 2 as the WHERE key.
        readInsight.storiesId.let{ bindString(1, it) }
        readInsight.storiesId.let{ bindString(2, it) }
        }
        }
        7 -> {
        // Binding this entity always throws
        NullChecks.throwIfNotNull(value)
        throw NullPointerException()
        }
        8 -> {
        val savedInsight = value as SavedInsightsContentfulIdEntity
        with (statement) {
        // A null id binds NULL at position 1 and at the WHERE position 4. Because id = NULL never
        // matches in SQL, that entity updates no row.
        val id = savedInsight.id?.toLong(); if (id == null) { bindNull(1) } else { bindLong(1, id) }
        savedInsight.storiesId.let{ bindString(2, it) }
        statement.bindLong(3, if (savedInsight.isNew) 1L else 0L)
        val whereId = savedInsight.id?.toLong(); if (whereId == null) { bindNull(4) } else { bindLong(4, whereId) }
        }
        }
        9 -> {
        // Binding this entity always throws
        NullChecks.throwIfNotNull(value)
        throw NullPointerException()
        }
        10 -> {
        val triggerBlock = value as TriggerBlockEntity
        with (statement) {
        // A nullable id is handled as in kind 8, at positions 1 and 7. The four string columns are
        // bound directly.
        val id = triggerBlock.id?.toLong(); if (id == null) { bindNull(1) } else { bindLong(1, id) }
        triggerBlock.storiesId.let{ bindString(2, it) }
        triggerBlock.color.let{ bindString(3, it) }
        triggerBlock.name.let{ bindString(4, it) }
        triggerBlock.cover.let{ bindString(5, it) }
        statement.bindLong(6, if (triggerBlock.isNew) 1L else 0L)
        val whereId = triggerBlock.id?.toLong(); if (whereId == null) { bindNull(7) } else { bindLong(7, whereId) }
        }
        }
        11 -> {
        val trigger = value as TriggerEntity
        with (statement) {
        // The trigger key fills positions 1 and 4. The two counters are Ints widened to long.
        trigger.triggerKey.let{ bindString(1, it) }
        statement.bindLong(2, trigger.maxCount.toLong())
        statement.bindLong(3, trigger.currentCount.toLong())
        trigger.triggerKey.let{ bindString(4, it) }
        }
        }
        else -> {
        // The users statement has 32 SET columns, and the WHERE id takes position 33.
        val user = value as UserEntity
        with (statement) {
        statement.bindLong(1, user.id.toLong())
        if (user.name == null) { bindNull(2) } else { bindString(2, user.name) }
        if (user.email == null) { bindNull(3) } else { bindString(3, user.email) }
        user.gender.let{ bindString(4, it) }
        user.diet.let{ bindString(5, it) }
        statement.bindLong(6, user.age.toLong())
        user.units.let{ bindString(7, it) }
        // Height, weight and hydrationGoalMl are nullable Doubles. Each is copied to a local
        // first, so the null check and the bind read the same value.
        val height = user.height; if (height == null) { bindNull(8) } else { bindDouble(8, height) }
        statement.bindDouble(9, user.startWeight)
        statement.bindDouble(10, user.targetWeight)
        val weight = user.weight; if (weight == null) { bindNull(11) } else { bindDouble(11, weight) }
        if (user.goal == null) { bindNull(12) } else { bindString(12, user.goal) }
        statement.bindLong(13, user.stepsGoal.toLong())
        user.activityLevel.let{ bindString(14, it) }
        if (user.fitnessLevel == null) { bindNull(15) } else { bindString(15, user.fitnessLevel) }
        statement.bindLong(16, if (user.isPaid) 1L else 0L)
        user.validationStatus.let{ bindString(17, it) }
        // createdAt may be null, and the converter here accepts a nullable LocalDate. A null
        // result binds NULL at position 18.
        if ((fun(value: LocalDate?): Long? {return PersistenceConverters.toEpochMillis(value)
        }(user.createdAt)) == null) { bindNull(18) } else { bindLong(18,(fun(value: LocalDate?): Long? {return PersistenceConverters.toEpochMillis(value)
        }(user.createdAt))!!) }
        val hydrationGoal = user.hydrationGoalMl; if (hydrationGoal == null) { bindNull(19) } else { bindDouble(19, hydrationGoal) }
        statement.bindLong(20, if (user.hasPassword) 1L else 0L)
        // consentMarketing has three states: true binds 1, false binds 0 and null binds NULL. The
        // non-null flags around it always bind 1 or 0.
        val consentMarketing = user.consentMarketing?.let{ if (it) 1 else 0 }?.toLong(); if (consentMarketing == null) { bindNull(21) } else { bindLong(21, consentMarketing) }
        // platform is already numeric and is widened to long as it is.
        statement.bindLong(22, user.platform.toLong())
        if (user.paymentPlatform == null) { bindNull(23) } else { bindString(23, user.paymentPlatform) }
        statement.bindLong(24, if (user.isDonationMainScreenEnabled) 1L else 0L)
        statement.bindLong(25, if (user.isDonationUserProfileEnabled) 1L else 0L)
        statement.bindLong(26, if (user.guidesPurchased) 1L else 0L)
        if (user.fastingFamiliarity == null) { bindNull(27) } else { bindString(27, user.fastingFamiliarity) }
        if (user.fastingLevel == null) { bindNull(28) } else { bindString(28, user.fastingLevel) }
        // Allergies are joined into one comma-separated string, as the ingredient tags are.
        if ((fun(value: List<String>): String? {return AppUtils.joinWithCommas(value)
        }(user.allergies)) == null) { bindNull(29) } else { bindString(29, (fun(value: List<String>): String? {return AppUtils.joinWithCommas(value)
        }(user.allergies))!!) }
        if (user.marketingBranchName == null) { bindNull(30) } else { bindString(30, user.marketingBranchName) }
        if (user.skuProductName == null) { bindNull(31) } else { bindString(31, user.skuProductName) }
        statement.bindLong(32, if (user.isJourneyCompleted) 1L else 0L)
        // Position 33 is the WHERE key and repeats the id bound at position 1.
        statement.bindLong(33, user.id.toLong())
        }
        }
        }
    }}
