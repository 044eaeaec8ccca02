package app.flow.transform

import app.course.cache.CourseResult
import app.course.cache.CourseResultUi
import app.fasting.usecase.WeekDays
import app.loadingscreen.TimedFlow
import app.loadingscreen.TimedFlowSource
import app.mappers.insights.mapToCourse
import app.ui.events.FoodCategory
import app.util.sort.OrderComparator
import ingredient.IngredientState
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.data.network.model.insights.CourseApiModel
import kotlin.math.min
import kotlinx.coroutines.flow.FlowCollector

private const val K_FLOW2_FLAT_MAP_LATEST = 2
private const val K_MAPPER_TO_COURSE = 10
private const val K_MAPPER_TO_COURSE_UI = 11
private const val K_WEEK_DAYS_EXCLUDE = 13
private const val K_KBP_PLAN_FIRST = 16
private const val K_MEALS_FILTER_PREFERRED = 26
private const val K_MEALS_FILTER_AVOIDABLE = 27

/**
 * The kinds of SuspendTransform whose classes are still out of the build, moved here whole. They
 * move back into SuspendTransform when those classes compile.
 */
class SuspendTransformPending(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            K_FLOW2_FLAT_MAP_LATEST -> { // 2
                val timedFlowSource = value as TimedFlowSource
                downstream.emit(
                    TimedFlow(
                        flow = timedFlowSource.source.flow,
                        timeoutMillis = timedFlowSource.config.timeoutMillis,
                    )
                )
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
            K_WEEK_DAYS_EXCLUDE -> { // 13
                // Emits the days of WeekDays.all not in the input, keeping the order of
                // WeekDays.all.
                downstream.emit((value as List<DayOfWeek>).let { it -> WeekDays.all.filterNot(it::contains) })
            }
            K_KBP_PLAN_FIRST -> { // 16
                // This throws NoSuchElementException on an empty list. The whole list is sorted to
                // pick the lowest by OrderComparator.
                downstream.emit((value as List<FastingPlan>).sortedWith(OrderComparator).first())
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
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
