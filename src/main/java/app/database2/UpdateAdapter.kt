package app.database2

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OutOfQuotaPolicy
import app.database.SqlStatement
import app.entity.DailyWeightEntity
import app.entity.IngredientEntity
import app.entity.OpenedCourseIdEntity
import app.entity.ReadInsightsContentfulIdEntity
import app.entity.SavedInsightsContentfulIdEntity
import app.entity.TriggerBlockEntity
import app.entity.TriggerEntity
import app.entity.UserEntity
import app.fasting4.FastingHelpers
import app.shared.AppUtils
import androidx.room.RoomDatabase
import app.ui.recipes.StatementBase
import checks.NullChecks
import converters.contentUriTriggersToBytes
import converters.networkTypeToInt
import converters.stateToInt
import fasting.entity.FastingPlanEntity
import app.hydration.portion.PortionDao
import hydration.entity.LiquidEntity
import hydration.entity.LiquidTypeEntity
import hydration.entity.PortionEntity
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import records.ZeroValueRecordsContinuation
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity

/**
 * Each kind picks one table, and createQuery and bind use the same mapping. Any kind other than 0
 * to 14 falls through to the portions table in both methods.
 */
class UpdateAdapter(val dao: Any, database: RoomDatabase, val kind: Int) : StatementBase(database, 0) {
    override fun createQuery(): String {
        return when(kind) {
        // UPDATE OR ABORT stops only the current statement when a constraint fails and undoes its
        // changes. Earlier statements in the same transaction keep their effects.
        0 -> "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?"
        1 -> "UPDATE OR ABORT `fasting_plans` SET `id` = ?,`fasting_window` = ?,`eating_window` = ?,`level` = ?,`eating_start_time` = ?,`eating_end_time` = ?,`is_selected` = ? WHERE `id` = ?"
        2 -> "UPDATE OR ABORT `daily_steps` SET `steps_date` = ?,`steps` = ?,`calories` = ?,`distance` = ?,`time` = ? WHERE `steps_date` = ?"
        3 -> "UPDATE OR ABORT `daily_weight` SET `weight_date` = ?,`weight` = ?,`created_at` = ? WHERE `weight_date` = ?"
        4 -> "UPDATE OR ABORT `ingredients` SET `id` = ?,`group_id` = ?,`group_name` = ?,`group_service_name` = ?,`position` = ?,`name` = ?,`service_name` = ?,`tags` = ?,`cover` = ?,`is_selected` = ? WHERE `id` = ?"
        5 -> "UPDATE OR ABORT `opened_courses_id` SET `course_id` = ? WHERE `course_id` = ?"
        6 -> "UPDATE OR ABORT `read_insights_contentful_id` SET `stories_id` = ? WHERE `stories_id` = ?"
        7 -> "UPDATE OR ABORT `read_insights_id` SET `article_id` = ? WHERE `article_id` = ?"
        8 -> "UPDATE OR ABORT `save_insights_contentful_id` SET `id` = ?,`stories_id` = ?,`is_new` = ? WHERE `id` = ?"
        9 -> "UPDATE OR ABORT `save_insights_id` SET `id` = ?,`article_id` = ?,`is_new` = ? WHERE `id` = ?"
        10 -> "UPDATE OR ABORT `trigger_blocks` SET `id` = ?,`stories_id` = ?,`color` = ?,`name` = ?,`cover` = ?,`is_new` = ? WHERE `id` = ?"
        11 -> "UPDATE OR ABORT `triggers` SET `trigger_key` = ?,`max_count` = ?,`current_count` = ? WHERE `trigger_key` = ?"
        12 -> "UPDATE OR ABORT `users` SET `id` = ?,`name` = ?,`email` = ?,`gender` = ?,`diet` = ?,`age` = ?,`units` = ?,`height` = ?,`start_weight` = ?,`target_weight` = ?,`weight` = ?,`goal` = ?,`daily_step_goal` = ?,`activity_level` = ?,`fitness_level` = ?,`is_paid` = ?,`validation_status` = ?,`created_at` = ?,`hydration_goal_ml` = ?,`has_password` = ?,`consent_marketing` = ?,`platform` = ?,`payment_platform` = ?,`is_donation_main_screen_enabled` = ?,`is_donation_user_profile_enabled` = ?,`guides_purchased` = ?,`fasting_familiarity` = ?,`fasting_level` = ?,`allergies` = ?,`marketing_branch_name` = ?,`sku_product_name` = ?,`is_journey_completed` = ? WHERE `id` = ?"
        13 -> "UPDATE OR ABORT `liquids` SET `id` = ?,`liquid_family` = ? WHERE `id` = ?"
        14 -> "UPDATE OR ABORT `liquid_types` SET `id` = ?,`liquid_id` = ?,`type` = ?,`hydration` = ?,`calories_in_100_ml` = ?,`fasting_appropriate` = ?,`is_selected` = ? WHERE `id` = ?"
        else -> "UPDATE OR ABORT `portions` SET `id` = ?,`liquid` = ?,`liquid_type` = ?,`millilitres` = ?,`ounces` = ?,`is_custom` = ?,`is_selected` = ?,`portion_category` = ? WHERE `id` = ?"
        }
    }

    /**
     * Placeholders are bound in the same order as the SET list, with the WHERE key last. value is
     * cast to the entity type for kind, so a mismatched object throws ClassCastException before
     * anything is bound.
     */
    override fun bind(statement: SqlStatement, value: Any) {
        when (kind) {
        0 -> {
        // bindLong, bindDouble and bindBlob take the value first and the index second. bindString
        // and bindNull take the index first.
        val v = value as WorkSpecEntity
        with (statement) {
        v.id.let{ bindString(1, it) }
        statement.bindLong( stateToInt(v.state).toLong(), 2)
        v.workerClassName.let{ bindString(3, it) }
        if (v.inputMergerClassName == null) { bindNull(4) } else { bindString(4, v.inputMergerClassName) }
        // When input or output serialises to null, the column is stored as NULL rather than as an
        // empty blob.
        val o = Data.toByteArrayInternal(v.input); if (o == null) { bindNull(5) } else { bindBlob(o, 5) }
        val outputBytes = Data.toByteArrayInternal(v.output); if (outputBytes == null) { bindNull(6) } else { bindBlob(outputBytes, 6) }
        statement.bindLong( v.initialDelay, 7)
        statement.bindLong( v.intervalDuration, 8)
        statement.bindLong( v.flexDuration, 9)
        statement.bindLong( v.runAttemptCount.toLong(), 10)
        // The backoff policy is stored as 0 for EXPONENTIAL and 1 for LINEAR. Any other value
        // throws before the row is written.
        val tmpArg = when(v.backoffPolicy) {
        BackoffPolicy.EXPONENTIAL -> 0
        BackoffPolicy.LINEAR -> 1
        else -> throw NoWhenBranchMatchedException()
        }
        statement.bindLong( tmpArg.toLong(), 11)
        statement.bindLong( v.backoffDelayDuration, 12)
        statement.bindLong( v.lastEnqueueTime, 13)
        statement.bindLong( v.minimumRetentionDuration, 14)
        statement.bindLong( v.scheduleRequestedAt, 15)
        statement.bindLong( if (v.runInForeground) 1L else 0L, 16)
        // The out-of-quota policy is stored as 0 to run as non-expedited and 1 to drop. Any other
        // value throws.
        statement.bindLong( (when(v.outOfQuotaPolicy) {
        OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST -> 0
        OutOfQuotaPolicy.DROP_WORK_REQUEST -> 1
        else -> throw NoWhenBranchMatchedException()
        }).toLong(), 17)
        statement.bindLong( v.periodCount.toLong(), 18)
        statement.bindLong( v.generation.toLong(), 19)
        // Without constraints, all eight constraint columns (20 to 27) become NULL together. No
        // partial set is ever written.
        if (v.constraints != null) {
        statement.bindLong( networkTypeToInt(v.constraints.requiredNetworkType).toLong(), 20)
        statement.bindLong( if (v.constraints.requiresCharging()) 1L else 0L, 21)
        statement.bindLong( if (v.constraints.requiresDeviceIdle()) 1L else 0L, 22)
        statement.bindLong( if (v.constraints.requiresBatteryNotLow()) 1L else 0L, 23)
        statement.bindLong( if (v.constraints.requiresStorageNotLow()) 1L else 0L, 24)
        statement.bindLong( v.constraints.contentTriggerUpdateDelayMillis, 25)
        statement.bindLong( v.constraints.contentTriggerMaxDelayMillis, 26)
        val triggerBytes = contentUriTriggersToBytes(v.constraints.contentUriTriggers); if (triggerBytes == null) { bindNull(27) } else { bindBlob(triggerBytes, 27) }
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
        // The same id fills the SET id and the WHERE id, so a row is matched by its own key and
        // that key is rewritten unchanged.
        v.id.let{ bindString(28, it) }
        }
        }
        1 -> {
        val plan = value as FastingPlanEntity
        with (statement) {
        statement.bindLong( plan.id.toLong(), 1)
        statement.bindLong( plan.fastingWindow.toLong(), 2)
        statement.bindLong( plan.eatingWindow.toLong(), 3)
        plan.level.let{ bindString(4, it) }
        // The time converter runs twice per column, once for the null check and once for the
        // value. A null result stores NULL.
        if ((fun(value: LocalTime): String? {return ZeroValueRecordsContinuation.timeToString(value)
        }(plan.eatingStartTime)) == null) { bindNull(5) } else { bindString(5, (fun(value: LocalTime): String? {return ZeroValueRecordsContinuation.timeToString(value)
        }(plan.eatingStartTime))!!) }
        if ((fun(value: LocalTime): String? {return ZeroValueRecordsContinuation.timeToString(value)
        }(plan.eatingEndTime)) == null) { bindNull(6) } else { bindString(6, (fun(value: LocalTime): String? {return ZeroValueRecordsContinuation.timeToString(value)
        }(plan.eatingEndTime))!!) }
        statement.bindLong( if (plan.isSelected) 1L else 0L, 7)
        // Index 8 is the WHERE key. It is the same id that was bound at index 1.
        statement.bindLong( plan.id.toLong(), 8)
        }
        }
        2 -> {
        val dailySteps = value as DailyStepsEntity
        with (statement) {
        // The primary key is the day converted to epoch millis. If the converter returns null, the
        // WHERE clause compares with NULL and matches no row.
        if ((fun(value: LocalDate): Long? {return FastingHelpers.toEpochMillis(value)
        }(dailySteps.date)) == null) { bindNull(1) } else { bindLong((fun(value: LocalDate): Long? {return FastingHelpers.toEpochMillis(value)
        }(dailySteps.date))!!, 1) }
        statement.bindLong( dailySteps.steps.toLong(), 2)
        statement.bindDouble( dailySteps.calories, 3)
        statement.bindDouble( dailySteps.distance, 4)
        statement.bindLong( dailySteps.time.toLong(), 5)
        if ((fun(value: LocalDate): Long? {return FastingHelpers.toEpochMillis(value)
        }(dailySteps.date)) == null) { bindNull(6) } else { bindLong((fun(value: LocalDate): Long? {return FastingHelpers.toEpochMillis(value)
        }(dailySteps.date))!!, 6) }
        }
        }
        3 -> {
        val dailyWeight = value as DailyWeightEntity
        with (statement) {
        if ((fun(value: LocalDate): Long? {return FastingHelpers.toEpochMillis(value)
        }(dailyWeight.date)) == null) { bindNull(1) } else { bindLong((fun(value: LocalDate): Long? {return FastingHelpers.toEpochMillis(value)
        }(dailyWeight.date))!!, 1) }
        statement.bindDouble( dailyWeight.weight, 2)
        // createdAt is converted with the date-time variant, so it keeps the time of day. The date
        // columns use the date-only conversion.
        if ((fun(value: LocalDateTime): Long? {return FastingHelpers.toEpochMillisTime(value)
        }(dailyWeight.createdAt)) == null) { bindNull(3) } else { bindLong((fun(value: LocalDateTime): Long? {return FastingHelpers.toEpochMillisTime(value)
        }(dailyWeight.createdAt))!!, 3) }
        if ((fun(value: LocalDate): Long? {return FastingHelpers.toEpochMillis(value)
        }(dailyWeight.date)) == null) { bindNull(4) } else { bindLong((fun(value: LocalDate): Long? {return FastingHelpers.toEpochMillis(value)
        }(dailyWeight.date))!!, 4) }
        }
        }
        4 -> {
        val ingredient = value as IngredientEntity
        with (statement) {
        statement.bindLong( ingredient.id.toLong(), 1)
        statement.bindLong( ingredient.groupId.toLong(), 2)
        ingredient.groupName.let{ bindString(3, it) }
        ingredient.groupServiceName.let{ bindString(4, it) }
        // The position column is never read from the entity. Every update writes the string "0".
        bindString(5, "0")
        ingredient.name.let{ bindString(6, it) }
        ingredient.serviceName.let{ bindString(7, it) }
        // Tags are stored as one comma-joined string. A null join result stores NULL.
        if ((fun(value: List<String>): String? {return AppUtils.joinWithCommas(value)
        }(ingredient.tags)) == null) { bindNull(8) } else { bindString(8, (fun(value: List<String>): String? {return AppUtils.joinWithCommas(value)
        }(ingredient.tags))!!) }
        ingredient.cover.let{ bindString(9, it) }
        statement.bindLong( if (ingredient.isSelected) 1L else 0L, 10)
        statement.bindLong( ingredient.id.toLong(), 11)
        }
        }
        5 -> {
        val openedCourse = value as OpenedCourseIdEntity
        with (statement) {
        // For key-only tables the key is both the new value and the WHERE match, so the row is
        // rewritten in place.
        openedCourse.courseId.let{ bindString(1, it) }
        openedCourse.courseId.let{ bindString(2, it) }
        }
        }
        6 -> {
        val readInsight = value as ReadInsightsContentfulIdEntity
        with (statement) {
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
        // A null id binds NULL both here and in the WHERE clause. Since NULL = NULL is not true in
        // SQL, the update then changes no row.
        val id = savedInsight.id?.toLong(); if (id == null) { bindNull(1) } else { bindLong(id, 1) }
        savedInsight.storiesId.let{ bindString(2, it) }
        statement.bindLong( if (savedInsight.isNew) 1L else 0L, 3)
        val whereId = savedInsight.id?.toLong(); if (whereId == null) { bindNull(4) } else { bindLong(whereId, 4) }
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
        val id = triggerBlock.id?.toLong(); if (id == null) { bindNull(1) } else { bindLong(id, 1) }
        triggerBlock.storiesId.let{ bindString(2, it) }
        triggerBlock.color.let{ bindString(3, it) }
        triggerBlock.name.let{ bindString(4, it) }
        triggerBlock.cover.let{ bindString(5, it) }
        statement.bindLong( if (triggerBlock.isNew) 1L else 0L, 6)
        val whereId = triggerBlock.id?.toLong(); if (whereId == null) { bindNull(7) } else { bindLong(whereId, 7) }
        }
        }
        11 -> {
        val trigger = value as TriggerEntity
        with (statement) {
        trigger.triggerKey.let{ bindString(1, it) }
        statement.bindLong( trigger.maxCount.toLong(), 2)
        statement.bindLong( trigger.currentCount.toLong(), 3)
        trigger.triggerKey.let{ bindString(4, it) }
        }
        }
        12 -> {
        val user = value as UserEntity
        with (statement) {
        statement.bindLong( user.id.toLong(), 1)
        if (user.name == null) { bindNull(2) } else { bindString(2, user.name) }
        if (user.email == null) { bindNull(3) } else { bindString(3, user.email) }
        user.gender.let{ bindString(4, it) }
        user.diet.let{ bindString(5, it) }
        statement.bindLong( user.age.toLong(), 6)
        user.units.let{ bindString(7, it) }
        val height = user.height; if (height == null) { bindNull(8) } else { bindDouble(height, 8) }
        statement.bindDouble( user.startWeight, 9)
        statement.bindDouble( user.targetWeight, 10)
        val weight = user.weight; if (weight == null) { bindNull(11) } else { bindDouble(weight, 11) }
        if (user.goal == null) { bindNull(12) } else { bindString(12, user.goal) }
        statement.bindLong( user.stepsGoal.toLong(), 13)
        user.activityLevel.let{ bindString(14, it) }
        if (user.fitnessLevel == null) { bindNull(15) } else { bindString(15, user.fitnessLevel) }
        statement.bindLong( if (user.isPaid) 1L else 0L, 16)
        user.validationStatus.let{ bindString(17, it) }
        if ((fun(value: LocalDate?): Long? {return FastingHelpers.toEpochMillis(value)
        }(user.createdAt)) == null) { bindNull(18) } else { bindLong((fun(value: LocalDate?): Long? {return FastingHelpers.toEpochMillis(value)
        }(user.createdAt))!!, 18) }
        val hydrationGoal = user.hydrationGoalMl; if (hydrationGoal == null) { bindNull(19) } else { bindDouble(hydrationGoal, 19) }
        statement.bindLong( if (user.hasPassword) 1L else 0L, 20)
        // Marketing consent has three states: true is stored as 1, false as 0, and null as NULL.
        val consentMarketing = user.consentMarketing?.let{ if (it) 1 else 0 }?.toLong(); if (consentMarketing == null) { bindNull(21) } else { bindLong(consentMarketing, 21) }
        statement.bindLong( user.platform.toLong(), 22)
        if (user.paymentPlatform == null) { bindNull(23) } else { bindString(23, user.paymentPlatform) }
        statement.bindLong( if (user.isDonationMainScreenEnabled) 1L else 0L, 24)
        statement.bindLong( if (user.isDonationUserProfileEnabled) 1L else 0L, 25)
        statement.bindLong( if (user.guidesPurchased) 1L else 0L, 26)
        if (user.fastingFamiliarity == null) { bindNull(27) } else { bindString(27, user.fastingFamiliarity) }
        if (user.fastingLevel == null) { bindNull(28) } else { bindString(28, user.fastingLevel) }
        // Allergies are stored as one comma-joined string. A null join result stores NULL.
        if ((fun(value: List<String>): String? {return AppUtils.joinWithCommas(value)
        }(user.allergies)) == null) { bindNull(29) } else { bindString(29, (fun(value: List<String>): String? {return AppUtils.joinWithCommas(value)
        }(user.allergies))!!) }
        if (user.marketingBranchName == null) { bindNull(30) } else { bindString(30, user.marketingBranchName) }
        if (user.skuProductName == null) { bindNull(31) } else { bindString(31, user.skuProductName) }
        statement.bindLong( if (user.isJourneyCompleted) 1L else 0L, 32)
        // Index 33 is the WHERE id and must stay last, matching the final placeholder in the users
        // query.
        statement.bindLong( user.id.toLong(), 33)
        }
        }
        13 -> {
        val liquid = value as LiquidEntity
        with (statement) {
        statement.bindLong( liquid.id.toLong(), 1)
        liquid.liquidCategoryId.let{ bindString(2, it) }
        statement.bindLong( liquid.id.toLong(), 3)
        }
        }
        14 -> {
        val liquidType = value as LiquidTypeEntity
        with (statement) {
        statement.bindLong( liquidType.id.toLong(), 1)
        statement.bindLong( liquidType.liquidId.toLong(), 2)
        liquidType.liquidTypeCategoryId.let{ bindString(3, it) }
        statement.bindDouble( liquidType.hydration, 4)
        statement.bindLong( liquidType.caloriesPer100ml.toLong(), 5)
        statement.bindLong( if (liquidType.fastingAppropriate) 1L else 0L, 6)
        statement.bindLong( if (liquidType.isSelected) 1L else 0L, 7)
        statement.bindLong( liquidType.id.toLong(), 8)
        }
        }
        else -> {
        val portion = value as PortionEntity
        with (statement) {
        statement.bindLong( portion.id.toLong(), 1)
        portion.liquidCategoryId.let{ bindString(2, it) }
        portion.liquidTypeCategoryId.let{ bindString(3, it) }
        statement.bindDouble( portion.millilitres, 4)
        statement.bindDouble( portion.ounces, 5)
        statement.bindLong( if (portion.isCustom) 1L else 0L, 6)
        statement.bindLong( if (portion.isSelected) 1L else 0L, 7)
        // The portion category is converted to a string and bound without a null check.
        bindString(8, PortionDao.portionCategoryToString(portion.portionCategory))
        statement.bindLong( portion.id.toLong(), 9)
        }
        }
        }
    }}
