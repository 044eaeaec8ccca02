/*
 * Adapts each value from an upstream flow for a downstream collector, and an integer code chooses
 * one of many fixed conversions. The conversions filter out empty or null values, sort or reorder
 * weekdays, turn fasting state and past fasts into date ranges, check meal plan configs, compare
 * counts with a threshold, and build journal day data from meal records. collectWithIndexA wires
 * it up: it collects a flow through a new SuspendTransform, so every upstream value passes through
 * emit. emit casts the value to the type its code expects and emits at most one result. The only
 * state is the two constructor fields, fixed per instance.
 */
package app.flow.transform

import android.net.Uri
import app.course.cache.CourseModulesData
import app.meal.MealPlanConfig
import app.meal3.User
import app.pedometer.util.currentDateTime
import app.pedometer.util.rangeOf
import app.util2.UiHelpers
import fasting.Fasting
import fasting.FastingPlan
import fasting.FastingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.DayOfWeek
import app.core2.ResourceText
import app.fasting.events.Meal
import app.format.formatNumber
import app.jalvavio.FetchMealResult
import app.journal.JournalDayData
import app.sync4.DateUtils
import app.ui.events.FoodCategory
import app.ui.events.MealTag
import fasteasy.dailyburn.fastingtracker.R
import kotlin.math.min

/**
 * Codes that select a branch in emit. The values are not contiguous, and any code not matched
 * there falls to the threshold-of-four branch.
 */
private const val K_CONFIRM_PLAN_EMIT = 0
private const val K_FLOW2_FLAT_MAP_LATEST_NN = 3
private const val K_FLOW2_MAP_SUSP = 6
private const val K_FLOW2_NOTHING_IF_NULL = 7
private const val K_MAPPER_TO_COURSE_MODULES = 8
private const val K_MAPPER_TO_STRING = 9
private const val K_EMIT_ELVIS_EMPTY = 12
private const val K_WEEK_DAYS_SORT_BY_ORDINAL = 14
private const val K_KBP_PLANS_GROUP_BY_LEVEL = 15
private const val K_KBP_PLAN_FILTER_NOT_NULL = 17
private const val K_KBP_PLAN_FIRST_SELECTED = 18
private const val K_KBP_WEEK_DAYS_ORDERED = 19
private const val K_HISTORY_FASTING_INFO_TO_DATE_RANGE = 20
private const val K_HISTORY_FASTS_TO_DATE_RANGE = 21
private const val K_MAPPER_TO_STRING_UNITS = 22
private const val K_JOURNAL_DAY_DATA_TO_DOMAIN = 23
private const val K_HYDRATE_GET_CONFIG_METADATA = 24
private const val K_KBP_STEP_CONTINUE_ENABLED = 25
private const val K_KBP_FASTING_DAYS_GOAL_MET = 28

/**
 * Collector that transforms each value according to [kind] and passes the result to [downstream].
 */
class SuspendTransform(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Forwards every element of the inner flow to downstream unchanged. The transform itself is
     * not applied again to those elements.
     */
    suspend fun collectInto(flow: Flow<Any?>) {
        flow.collect(downstream)
    }

    /**
     * The generic casts below are unchecked, so a mismatched element type may fail only later,
     * when downstream reads the element.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            K_CONFIRM_PLAN_EMIT -> { // 0
                // Empty maps are dropped, so downstream sees only non-empty maps.
                val dataMap = value as Map<Long, Any?>
                if (dataMap.isNotEmpty()) {
                    downstream.emit(dataMap)
                }
            }
            K_FLOW2_FLAT_MAP_LATEST_NN -> { // 3
                // A pair whose second component is null emits nothing. Otherwise only the second
                // component is passed on.
                downstream.emit((value as Pair<*, Any?>).component2() ?: return)
            }
            K_FLOW2_MAP_SUSP -> { // 6
                // The bare cast smart-casts value to Flow for collectInto, and throws
                // ClassCastException for any other type.
                value as Flow<Any?>
                collectInto(value)
            }
            K_FLOW2_NOTHING_IF_NULL -> { // 7
                downstream.emit(value ?: return)
            }
            K_MAPPER_TO_COURSE_MODULES -> { // 8
                // A null input emits null rather than being skipped.
                value as CourseModulesData?
                downstream.emit(value?.modulesList)
            }
            K_MAPPER_TO_STRING -> { // 9
                downstream.emit((value as Uri).toString())
            }
            K_EMIT_ELVIS_EMPTY -> { // 12
                // A null list becomes an empty list, so downstream never receives null here.
                downstream.emit((value as List<*>?) ?: emptyList<Any>())
            }
            K_WEEK_DAYS_SORT_BY_ORDINAL -> { // 14
                // DayOfWeek.value runs from 1 (Monday) to 7 (Sunday). For example, [SUNDAY,
                // MONDAY] becomes [MONDAY, SUNDAY].
                downstream.emit((value as List<DayOfWeek>).sortedBy { it.value })
            }
            K_KBP_PLANS_GROUP_BY_LEVEL -> { // 15
                // Builds a map from level to plans. Each plan list keeps its input order.
                downstream.emit((value as List<FastingPlan>).groupBy { it.level })
            }
            K_KBP_PLAN_FILTER_NOT_NULL -> { // 17
                // Empty collections are dropped, and non-empty ones pass through unchanged.
                if ((value as Collection<*>).isNotEmpty()) {
                    downstream.emit(value)
                }
            }
            K_KBP_PLAN_FIRST_SELECTED -> { // 18
                // first throws NoSuchElementException when no plan is selected, and that exception
                // ends this emission.
                downstream.emit((value as List<FastingPlan>).first { it.isSelected })
            }
            K_KBP_WEEK_DAYS_ORDERED -> { // 19
                // Only the first six input days are kept. A null input emits null.
                val fastingDays = (value as List<DayOfWeek>?)?.take(6)?.let { days ->
                    val firstDaysOfWeek = DayOfWeek.values().toMutableList()

                    // values() runs Monday to Sunday. When the week starts on Sunday, Sunday moves
                    // from the end to the front: [SUN, MON, …, SAT].
                    if (UiHelpers.getFirstDayOfWeek() == DayOfWeek.SUNDAY) {
                        firstDaysOfWeek.add(0, firstDaysOfWeek.removeAt(firstDaysOfWeek.lastIndex))
                    }

                    // Filtering the week order yields the days in week order, with each day at
                    // most once even if the input repeats it.
                    firstDaysOfWeek.filter { it in days }
                }

                downstream.emit(fastingDays)
            }
            K_HISTORY_FASTING_INFO_TO_DATE_RANGE -> { // 20
                // With no fasting state (no selected plan) or no start time an empty list is
                // emitted. The end is the later of the actual end (or now) and start plus the
                // planned duration, so an early-ended or running
                // fast spans at least its planned length. Example: start 08:00:30, duration 16 h,
                // ended 10:00 gives 08:00 to 00:00 next day.
                val intervalTime = (value as FastingState?)?.run {
                    // Without a start time the result is null and an empty list is emitted. A
                    // missing duration adds zero seconds, so the end is just the actual end or
                    // now.
                    fastStartTime?.let { startTime ->
                        val endTime = (fastEndTime ?: currentDateTime())
                            .let { maxOf(it, startTime.plusSeconds(fastDuration?.seconds ?: 0)) }
                            .withSecond(0)
                            .withNano(0)

                        rangeOf(
                            startTime
                                .withSecond(0)
                                .withNano(0),
                            endTime
                        )
                    }
                }

                downstream.emit(listOfNotNull(intervalTime))
            }
            K_HISTORY_FASTS_TO_DATE_RANGE -> { // 21
                // One range per fast, in input order, from its start date to its end date.
                val data = (value as List<Fasting>).map {
                    rangeOf(it.startFastingDate, it.endFastingDate)
                }

                downstream.emit(data)
            }
            K_MAPPER_TO_STRING_UNITS -> { // 22
                val user = value as User
                downstream.emit(user.units)
            }
            K_HYDRATE_GET_CONFIG_METADATA -> { // 24
                // The config is passed on only when every listed field is non-null. If any is
                // null, including the config itself, null is emitted.
                val mealPlanConfig = (value as MealPlanConfig?).takeIf { value ->
                    value != null &&
                        value.id != null &&
                        value.dietId != null &&
                        value.appliedAt != null &&
                        value.title != null &&
                        value.mealCount != null &&
                        value.serviceName != null
                }

                downstream.emit(mealPlanConfig)
            }
            K_KBP_STEP_CONTINUE_ENABLED -> { // 25
                // Null becomes false.
                downstream.emit((value as Boolean?) ?: false)
            }
            K_KBP_FASTING_DAYS_GOAL_MET -> { // 28
                // toInt truncates, so 9.7 gives 9 and emits false, while 10 emits true.
                downstream.emit((value as Number).toInt() >= 10)
            }
            K_JOURNAL_DAY_DATA_TO_DOMAIN -> { // 23
                val mealsDayData = value as FetchMealResult

                val meals = mutableListOf<Meal>()
                // Each record becomes one Meal, in record order.
                mealsDayData.mealRecordList.forEach { event ->
                    val descriptionWithoutSpaces = event.description?.trim() ?: ""

                    // Categories are collected in a fixed order: reason, prepared type, location,
                    // companionship, then feeling. filterIsInstance drops elements of other types.
                    val foodCategories = buildList<FoodCategory> {
                        // The answer lists hold FoodCategory values (MealMappers.toMealModel).
                        event.reason?.let { addAll(it.filterIsInstance<FoodCategory>()) }
                        event.preparedType?.let { addAll(it.filterIsInstance<FoodCategory>()) }
                        event.location?.let { addAll(it.filterIsInstance<FoodCategory>()) }
                        event.eatingCompanionship?.let { addAll(it.filterIsInstance<FoodCategory>()) }
                        event.feeling?.let(this::add)
                    }

                    // Only the first four categories become tags. With three reasons and two
                    // locations, the tags are the three reasons and the first location, so a
                    // feeling gets a tag only when fewer than four categories come before it.
                    val tagsString = foodCategories
                        .subList(0, min(4, foodCategories.size))
                        .map { tag ->
                            MealTag(
                                key = tag.key,
                                textRes = ResourceText(tag.stringId),
                                drawableRes = tag.drawableRes
                            )
                        }

                    // A calories tag is added only for calories above zero, and it always follows
                    // the category tags.
                    val addInfoStrings = listOfNotNull(
                        event.calories.takeIf { it > 0 }?.let {
                            MealTag(
                                key = "calories",
                                textRes = ResourceText(
                                    R.string.dashboard_meal_kcal_format,
                                    listOf(formatNumber(it, null))
                                ),
                                drawableRes = null
                            )
                        }
                    )

                    // requireNotNull throws IllegalArgumentException for a record without an id,
                    // and nothing is emitted for the whole value.
                    meals.add(
                        Meal(
                            id =
                            requireNotNull(event.id),
                            timestamp = DateUtils.localDateTimeToEpochMillis(event.dateTime),
                            mealAnswers = foodCategories,
                            calories = event.calories,
                            photoUrl = event.photoUrl,
                            mealType = event.mealType,
                            comment = descriptionWithoutSpaces,
                            tags = tagsString + addInfoStrings,
                            imageResId = event.mealType.drawableRes
                                ?: R.drawable.ic_auto_vector_meal,
                        )
                    )
                }
                // Exactly one JournalDayData is emitted per value, carrying the source status. An
                // empty record list gives an empty meal list.
                downstream.emit(JournalDayData(meals, mealsDayData.status))
            }
            // The kinds that wait in SuspendTransformPending.kt and SuspendTransformLibraryRoles.kt.
            1, 2, 4, 5, 10, 11, 13, 16, 26, 27 -> throw NoWhenBranchMatchedException()
            else -> {
                // The default branch emits whether the truncated count reaches four. For example,
                // 3.9 gives 3 and emits false.
                downstream.emit((value as Number).toInt() >= 4)
            }
        }
    }
}

/**
 * index becomes the kind of the new collector, so every value of flow is converted by that one
 * branch before it reaches collector.
 */
suspend fun collectWithIndexA(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, index: Int, flow: kotlinx.coroutines.flow.Flow<Nothing>) = flow.collect(SuspendTransform(collector, index))
