/*
 * Adapts the values of a flow before they reach a downstream collector, with one integer chosen at
 * construction selecting a single fixed rule for every value. Each collected value is cast to the
 * type its branch expects, then turned into a new value, passed on unchanged, or dropped. The
 * collector keeps no state between values, so the order of values is the only thing that carries
 * over from upstream. A kind outside 0 to 28 falls to the last branch, which sorts with
 * HydrationComparator(0).
 */
package app.mapper2

import app.core2.LiteralText
import app.course.cache.CourseResultUi
import app.dashboard2.CurrentWeightLoaded
import app.dashboard2.DataState
import app.dashboard2.NoneStatus
import app.dashboard2.OnProductTourLoaded
import app.dashboard2.OnRemindersPermissionStateChanged
import app.dashboard2.Required
import app.dashboard2.Status
import app.entity.DailyWeightEntity
import app.fasting.BindingState
import app.fasting.Bound
import app.fasting.model.BufferMarker
import app.fasting.usecase.ItemHandler
import app.fasting.usecase.UseCaseItem
import app.fasting.usecase.UseCaseResult
import app.fasting.usecase.UseCaseSuccess
import app.format.toText
import app.hydration.functions.DailyCalorieGoal
import app.hydration3.HydrationComparator
import app.meal3.DailySteps
import app.meal3.DailyWeight
import app.meal3.User
import app.pedometer.util.toLocalZone
import app.reminders2.NotificationData
import app.state.PositionState
import app.tour.ProductTourController
import app.ui4.toReminderMap
import app.units.UnitSystem
import app.util.toArrayList
import fasting.FastingPlan
import fasting.FastingState2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps or filters each collected value according to [kind] before passing it on to [downstream].
 */
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Emits at most one value per input and suspends for as long as downstream.emit does. A value
     * of the wrong type for the current kind fails its cast and throws instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val intValue = value as Number

                // The number is truncated before the comparison, so 1.9 becomes 1 and emits false,
                // while 2.0 emits true.
                val b = intValue.toInt() >= 2
                downstream.emit(b)
            }
            1 -> {
                val source = value as List<Map<Any?, Any?>>

                // Map addition lets a later map overwrite an earlier one's keys, so [{a=1}, {a=2,
                // b=3}] becomes {a=2, b=3}. reduce needs at least one map, and an empty list
                // throws.
                val item = source.reduce { acc, map ->
                    acc + map
                }

                downstream.emit(item)
            }
            2 -> {
                val data = value as NotificationData

                val item = data.toReminderMap()

                downstream.emit(item)
            }
            3 -> {
                // A null entity is passed on as null rather than dropped, so downstream sees when
                // no weight is present.
                val source = value as DailyWeightEntity?

                val item = source?.let {
                    DailyWeight(
                        it.createdAt.toLocalZone(),
                        it.weight,
                    )
                }
                downstream.emit(item)
            }
            4 -> {
                val parse = UnitSystem.parse(value as String)

                val b = parse
                downstream.emit(b)
            }
            5 -> {
                val source = value as List<*>

                val item = source.toArrayList()

                downstream.emit(item)
            }
            6 -> {
                // A null user compares unequal to the string and yields false.
                val user = value as User?

                val b = user?.marketingBranchName == "fasting_challenge"
                downstream.emit(b)
            }
            7 -> {
                val flag = value as Boolean

                val b = !flag
                downstream.emit(b)
            }
            8 -> {
                val source = value as User

                val value = source.isPaid
                downstream.emit(value)
            }
            9 -> {
                val flag = value as Boolean

                // Only false passes, so this branch only ever emits false and true values are
                // dropped.
                if (!flag) {
                    downstream.emit(flag)
                }
            }
            10 -> {
                val data = value as CourseResultUi

                // Only results whose status is a BufferMarker are passed on, and they are not
                // changed.
                if (data.status is BufferMarker) {
                    downstream.emit(data)
                }
            }
            11 -> {
                val list = value as List<*>

                if (list.isNotEmpty()) {
                    downstream.emit(list)
                }
            }
            12 -> {
                val granted = value as Boolean

                // true maps to Required and false maps to NoneStatus.
                val b = if (granted) Required else NoneStatus
                downstream.emit(b)
            }
            13 -> {
                val state = value as Status

                val event = OnRemindersPermissionStateChanged(state)
                downstream.emit(event)
            }
            14 -> {
                // Null users are dropped, so downstream receives only non-null User values.
                val user = value as User?

                if (user != null) {
                    downstream.emit(user)
                }
            }
            15 -> {
                // Emits true whenever a weight exists and false for null, so no value is ever
                // dropped.
                val weight = value as DailyWeight?

                val b = weight != null
                downstream.emit(b)
            }
            16 -> {
                val number = value as Number

                val weight = CurrentWeightLoaded(number.toDouble())
                downstream.emit(weight)
            }
            17 -> {
                val loaded = value as ProductTourController

                val event = OnProductTourLoaded(loaded)
                downstream.emit(event)
            }
            18 -> {
                val user = value as User

                // The delegated property is read when it is passed to emit, so the goal is
                // computed from this user on each value.
                val calorieGoal: Double by DailyCalorieGoal(0, user)
                downstream.emit(calorieGoal)
            }
            19 -> {
                val steps = value as DailySteps

                val value = steps.steps
                downstream.emit(value)
            }
            20 -> {
                val steps = value as PositionState

                // total is shown as the steps taken and steps as the goal, and both are formatted
                // with toText(null).
                val dailyStepsCount = steps.total
                val dailyStepsGoal = steps.steps

                // With total 5000 and goal 10000, progress is 0.5. A zero goal gives 0f instead of
                // a float division by zero, which would give Infinity or NaN.
                val currentStepDoneProgress =
                    if (dailyStepsGoal != 0) dailyStepsCount.toFloat() / dailyStepsGoal else 0f
                val storyStepsProgressState =
                    DataState(
                        stepsTakenStr = LiteralText(dailyStepsCount.toText(null)),
                        LiteralText(dailyStepsGoal.toText(null)),
                        progress = currentStepDoneProgress,
                        hasStepsPermission = steps.hasStepsPermission,
                    )

                val value = storyStepsProgressState
                downstream.emit(value)
            }
            21 -> {
                val state = value as FastingState2?

                if (state != null) {
                    downstream.emit(state)
                }
            }
            22 -> {
                val hours = value as Number

                // toInt truncates the fraction, so 16.9 hours is emitted as the string "16".
                val mapUiState = hours.toInt()

                val firstTimeSuggestedPeriod = mapUiState.toString()
                downstream.emit(firstTimeSuggestedPeriod)
            }
            23 -> {
                val state = value as BindingState

                // Only Bound states pass; any other BindingState is dropped.
                if (state is Bound) {
                    downstream.emit(state)
                }
            }
            24 -> {
                val result = value as UseCaseResult

                // Only UseCaseSuccess results pass; any other result is dropped.
                if (result is UseCaseSuccess<*>) {
                    downstream.emit(result)
                }
            }
            25 -> {
                val success = value as UseCaseItem

                // Only ItemHandler items pass, the same rule that kind 26 applies.
                if (success is ItemHandler<*, *>) {
                    downstream.emit(success)
                }
            }
            26 -> {
                val success = value as UseCaseItem

                if (success is ItemHandler<*, *>) {
                    downstream.emit(success)
                }
            }
            27 -> {
                val plans = value as List<FastingPlan>

                // Picks the first selected plan, or the first plan if none is selected. An empty
                // list has no first element and throws.
                val item = plans.firstOrNull { it.isSelected } ?: plans.first()
                downstream.emit(item)
            }
            28 -> {
                val waterLog = value as Iterable<*>

                // Emits a new sorted list ordered by HydrationComparator(1), while the else branch
                // uses argument 0.
                val list = waterLog.sortedWith(HydrationComparator(1))
                downstream.emit(list)
            }
            else -> {
                // Also handles every kind outside 0 to 28, not only 29.
                val waterLog = value as Iterable<*>

                val list = waterLog.sortedWith(HydrationComparator(0))
                downstream.emit(list)
            }
        }
    }
}
