package app.flow.transform

import android.net.Uri
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import app.course.cache.CourseModulesData
import app.course.cache.CourseResult
import app.course.cache.CourseResultUi
import app.fasting.events.Meal
import app.fasting.usecase.WeekDays
import app.format.formatNumber
import app.journal.JournalDayData
import app.loadingscreen.TimedFlow
import app.loadingscreen.TimedFlowSource
import app.mappers.insights.mapToCourse
import app.jalvavio.FetchMealResult
import app.meal.MealPlanConfig
import app.meal3.User
import app.pedometer.util.currentDateTime
import app.pedometer.util.rangeOf
import app.text.getString
import app.time.asEpochMillis
import app.ui.events.FoodCategory
import app.ui.events.MealTag
import app.util.sort.OrderComparator
import app.util2.UiHelpers
import fasting.Fasting
import fasting.FastingPlan
import fasting.FastingState
import ingredient.IngredientState
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fastingapp.data.network.model.insights.CourseApiModel
import java.time.DayOfWeek
import kotlin.math.min
import kotlin.math.roundToInt

private const val K_CONFIRM_PLAN_EMIT = 0
private const val K_FLOW2_DATASTORE_READ = 1
private const val K_FLOW2_FLAT_MAP_LATEST = 2
private const val K_FLOW2_FLAT_MAP_LATEST_NN = 3
private const val K_FLOW2_MAP_DP = 4
private const val K_FLOW2_MAP_PACKED = 5
private const val K_FLOW2_MAP_SUSP = 6
private const val K_FLOW2_NOTHING_IF_NULL = 7
private const val K_MAPPER_TO_COURSE_MODULES = 8
private const val K_MAPPER_TO_STRING = 9
private const val K_MAPPER_TO_COURSE = 10
private const val K_MAPPER_TO_COURSE_UI = 11
private const val K_EMIT_ELVIS_EMPTY = 12
private const val K_WEEK_DAYS_EXCLUDE = 13
private const val K_WEEK_DAYS_SORT_BY_ORDINAL = 14
private const val K_KBP_PLANS_GROUP_BY_LEVEL = 15
private const val K_KBP_PLAN_FIRST = 16
private const val K_KBP_PLAN_FILTER_NOT_NULL = 17
private const val K_KBP_PLAN_FIRST_SELECTED = 18
private const val K_KBP_WEEK_DAYS_ORDERED = 19
private const val K_HISTORY_FASTING_INFO_TO_DATE_RANGE = 20
private const val K_HISTORY_FASTS_TO_DATE_RANGE = 21
private const val K_MAPPER_TO_STRING_UNITS = 22
private const val K_JOURNAL_DAY_DATA_TO_DOMAIN = 23
private const val K_HYDRATE_GET_CONFIG_METADATA = 24
private const val K_KBP_STEP_CONTINUE_ENABLED = 25
private const val K_MEALS_FILTER_PREFERRED = 26
private const val K_MEALS_FILTER_AVOIDABLE = 27
private const val K_KBP_FASTING_DAYS_GOAL_MET = 28

/**
 * Collector that transforms each value according to [kind] and passes the result to [downstream].
 */
class SuspendTransform(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    suspend fun collectInto(flow: Flow<Any?>) {
        flow.collect(downstream)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // [kind] is fixed per instance, so every value through this collector takes the same
        // branch.
        when (kind) {
            K_CONFIRM_PLAN_EMIT -> { // 0
                // An empty map is dropped, so downstream only sees maps with entries.
                val dataMap = value as Map<Long, Any?>
                if (dataMap.isNotEmpty()) {
                    downstream.emit(dataMap)
                }
            }
            K_FLOW2_DATASTORE_READ -> { // 1
                // Only one state carries a value downstream. Every other state ends the flow with
                // an exception.
                when (val dataState = value as o4.j0_2) {
                    is o4.l_2 -> throw dataState.a
                    is o4.k_2 -> throw dataState.a
                    is o4.c_2 -> downstream.emit(dataState.a)
                    is o4.k0_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?" +
                            "component=907884&template=1466542"
                    )
                }
            }
            K_FLOW2_FLAT_MAP_LATEST -> { // 2
                val timedFlowSource = value as TimedFlowSource
                downstream.emit(
                    TimedFlow(
                        flow = timedFlowSource.source.flow,
                        timeoutMillis = timedFlowSource.config.timeoutMillis,
                    )
                )
            }
            K_FLOW2_FLAT_MAP_LATEST_NN -> { // 3
                // A null second component emits nothing.
                downstream.emit((value as Pair<*, Any?>).component2() ?: return)
            }
            K_FLOW2_MAP_DP -> { // 4
                val dp = value as Size
                // Size.Unspecified maps to its own value. A side under 0.5 would round to zero, so
                // such sizes emit nothing. A width of 0.4 is dropped, and 0.6 becomes 1.
                val size = if (dp == Size.Unspecified) {
                    p9.h_2.c
                } else if (dp.width >= 0.5f && dp.height >= 0.5f) {
                    // Non-finite sides are left undefined
                    val width = if (dp.width.isFinite()) p9.a_2(dp.width.roundToInt()) else p9.b_2.e
                    val height = if (dp.height.isFinite()) p9.a_2(dp.height.roundToInt()) else p9.b_2.e
                    p9.h_2(width, height)
                } else {
                    null
                }
                downstream.emit(size ?: return)
            }
            K_FLOW2_MAP_PACKED -> { // 5
                val constraints = value as Constraints
                // A zero maximum on either side emits nothing, while an unbounded side still
                // passes.
                val size = if (constraints.maxWidth != 0 && constraints.maxHeight != 0) {
                    // Unbounded sides are left undefined
                    val width = if (constraints.hasBoundedWidth) p9.a_2(constraints.maxWidth) else p9.b_2.e
                    val height = if (constraints.hasBoundedHeight) p9.a_2(constraints.maxHeight) else p9.b_2.e
                    p9.h_2(width, height)
                } else {
                    null
                }
                downstream.emit(size ?: return)
            }
            K_FLOW2_MAP_SUSP -> { // 6
                value as Flow<Any?>
                // The inner flow is collected straight into downstream, bypassing this transform,
                // and the next upstream value waits until that inner flow completes.
                collectInto(value)
            }
            K_FLOW2_NOTHING_IF_NULL -> { // 7
                // Null values are dropped.
                downstream.emit(value ?: return)
            }
            K_MAPPER_TO_COURSE_MODULES -> { // 8
                value as CourseModulesData?
                downstream.emit(value?.modulesList)
            }
            K_MAPPER_TO_STRING -> { // 9
                downstream.emit((value as Uri).toString())
            }
            K_MAPPER_TO_COURSE -> { // 10
                // A null model, or a null mapping result, emits nothing.
                downstream.emit((value as CourseApiModel?)?.mapToCourse() ?: return)
            }
            K_MAPPER_TO_COURSE_UI -> { // 11
                val model = value as CourseResult
                downstream.emit(
                    CourseResultUi(
                        tutorials = model.courses.map { it.mapToCourse() },
                        status = model.status,
                        nextPage = model.nextPage,
                    )
                )
            }
            K_EMIT_ELVIS_EMPTY -> { // 12
                // A null list becomes an empty list, so downstream never sees null.
                downstream.emit((value as List<*>?) ?: emptyList<Any>())
            }
            K_WEEK_DAYS_EXCLUDE -> { // 13
                // Emits the days of WeekDays.all not in the input, keeping the order of
                // WeekDays.all.
                downstream.emit((value as List<DayOfWeek>).let { it -> WeekDays.all.filterNot(it::contains) })
            }
            K_WEEK_DAYS_SORT_BY_ORDINAL -> { // 14
                // Sorts by ISO number, Monday 1 through Sunday 7.
                downstream.emit((value as List<DayOfWeek>).sortedBy { it.value })
            }
            K_KBP_PLANS_GROUP_BY_LEVEL -> { // 15
                downstream.emit((value as List<FastingPlan>).groupBy { it.level })
            }
            K_KBP_PLAN_FIRST -> { // 16
                // This throws NoSuchElementException on an empty list. The whole list is sorted to
                // pick the lowest by OrderComparator.
                downstream.emit((value as List<FastingPlan>).sortedWith(OrderComparator).first())
            }
            K_KBP_PLAN_FILTER_NOT_NULL -> { // 17
                // An empty collection is dropped.
                if ((value as Collection<*>).isNotEmpty()) {
                    downstream.emit(value)
                }
            }
            K_KBP_PLAN_FIRST_SELECTED -> { // 18
                // This throws NoSuchElementException when no plan is selected.
                downstream.emit((value as List<FastingPlan>).first { it.isSelected })
            }
            K_KBP_WEEK_DAYS_ORDERED -> { // 19
                // At most the first six days are kept, and the result follows week order rather
                // than input order, so duplicates collapse. A null list emits null.
                val fastingDays = (value as List<DayOfWeek>?)?.take(6)?.let { days ->
                    val firstDaysOfWeek = DayOfWeek.values().toMutableList()

                    // DayOfWeek.values() runs Monday to Sunday. For a Sunday-first week the last
                    // entry moves to the front, giving [SUN, MON, ..., SAT].
                    if (UiHelpers.getFirstDayOfWeek() == DayOfWeek.SUNDAY) {
                        firstDaysOfWeek.add(0, firstDaysOfWeek.removeAt(firstDaysOfWeek.lastIndex))
                    }

                    firstDaysOfWeek.filter { it in days }
                }

                downstream.emit(fastingDays)
            }
            K_HISTORY_FASTING_INFO_TO_DATE_RANGE -> { // 20
                // With no start time an empty list is emitted. The end is the later of the actual
                // end (or now) and start plus the planned duration, so an early-ended or running
                // fast spans at least its planned length. Example: start 08:00:30, duration 16 h,
                // ended 10:00 gives 08:00 to 00:00 next day.
                val intervalTime = (value as FastingState).run {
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
                val data = (value as List<Fasting>).map {
                    // One range per fast, in input order.
                    rangeOf(it.startFastingDate, it.endFastingDate)
                }

                downstream.emit(data)
            }
            K_MAPPER_TO_STRING_UNITS -> { // 22
                val user = value as User
                downstream.emit(user.units)
            }
            K_JOURNAL_DAY_DATA_TO_DOMAIN -> { // 23
                val mealsDayData = value as FetchMealResult

                val meals = mutableListOf<Meal>()
                mealsDayData.mealRecordList.forEach { event ->
                    val descriptionWithoutSpaces = event.description?.trim() ?: ""

                    val foodCategories = buildList<FoodCategory> {
                        event.reason?.let(this::addAll)
                        event.preparedType?.let(this::addAll)
                        event.location?.let(this::addAll)
                        event.eatingCompanionship?.let(this::addAll)
                        event.feeling?.let(this::add)
                    }

                    // At most four category tags are shown, in the order reason, prepared type,
                    // location, companionship, feeling. The calories tag is appended after them,
                    // so a meal has at most five tags.
                    val tagsString = foodCategories
                        .subList(0, min(4, foodCategories.size))
                        .map { tag ->
                            MealTag(
                                id = tag.key,
                                title = getString(tag.stringId),
                                drawableRes = tag.drawableRes
                            )
                        }

                    val addInfoStrings = listOfNotNull(
                        event.calories.takeIf { it > 0 }?.let {
                            MealTag(
                                id = "calories",
                                title = getString(
                                    R.string.dashboard_meal_kcal_format,
                                    formatNumber(it)
                                ),
                                drawableRes = null
                            )
                        }
                    )

                    meals.add(
                        Meal(
                            mealId =
                            requireNotNull(event.mealId),
                            timeInMillis = event.dateTime.asEpochMillis,
                            mealIngredients = foodCategories,
                            calorie = event.calories,
                            imageUrl = event.photoUrl,
                            mealType = event.mealType,
                            description = descriptionWithoutSpaces,
                            tags = tagsString + addInfoStrings,
                            mealTypeIcon = event.mealType.drawableRes
                                ?: R.drawable.ic_auto_vector_meal,
                        )
                    )
                }
                downstream.emit(JournalDayData(meals, mealsDayData.status))
            }
            K_HYDRATE_GET_CONFIG_METADATA -> { // 24
                // Null is emitted unless every listed field is set, so downstream sees only
                // complete configs.
                val mealPlanConfig = (value as MealPlanConfig?).takeIf { value ->
                    value != null &&
                        value.mealPlanId != null &&
                        value.dietId != null &&
                        value.appliedAt != null &&
                        value.title != null &&
                        value.mealCount != null &&
                        value.serviceName != null
                }

                downstream.emit(mealPlanConfig)
            }
            K_KBP_STEP_CONTINUE_ENABLED -> { // 25
                // Null is treated as false.
                downstream.emit((value as Boolean?) ?: false)
            }
            K_MEALS_FILTER_PREFERRED -> { // 26
                // Together with the avoidable filter this splits in-stock, non-excluded items by
                // isPreferred, so no item passes both.
                val ingredientItem = value as IngredientState
                downstream.emit(
                    ingredientItem.hasStock && ingredientItem.isExcluded.not() &&
                        ingredientItem.isPreferred
                )
            }
            K_MEALS_FILTER_AVOIDABLE -> { // 27
                val ingredientItem = value as IngredientState
                downstream.emit(
                    ingredientItem.hasStock && ingredientItem.isExcluded.not() &&
                        ingredientItem.isPreferred.not()
                )
            }
            K_KBP_FASTING_DAYS_GOAL_MET -> { // 28
                // Emits true for 10 and above, and the fraction is truncated first, so 9.9 gives
                // false.
                downstream.emit((value as Number).toInt() >= 10)
            }
            else -> {
                // Every kind not matched above lands here and emits true for 4 and above.
                downstream.emit((value as Number).toInt() >= 4)
            }
        }
    }
}

suspend fun collectWithIndexA(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, index: Int, flow: kotlinx.coroutines.flow.Flow<Nothing>) = flow.collect(SuspendTransform(collector, index))
