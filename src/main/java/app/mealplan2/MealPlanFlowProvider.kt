/*
 * Builds a flow of meal plans that is fetched again whenever the user's rounded daily calorie goal
 * changes or the fasting plans flow emits. Each fetched list is mapped through the mapper and
 * handed to the caller's state function. Fetch failures are reported, and only the renewal
 * destination carries on past them, with an empty list.
 */
package app.mealplan2

import app.fasting.usecase.FastingPlansFlowProvider
import kotlinx.coroutines.flow.Flow
import app.mealplan.mapper.MealPlanApiModelMapper
import app.meal.MealPlan
import app.remote.DataSource
import app.remote.RemoteDataSource
import app.user2.UserFlowInteractor
import kotlin.math.roundToInt
import codec.BinaryCodec
import fasting.FastingPlan
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class MealPlanFlowProvider(
    mealPlanRepository: RemoteDataSource,
    val getSelectedFastingPlanFlowInteractor: FastingPlansFlowProvider,
    val getUserFlowInteractor: UserFlowInteractor,
    mapper: MealPlanApiModelMapper
) {
    val mealPlanRepository: DataSource = mealPlanRepository
    val mapper: MealPlanApiModelMapper = mapper

    // The user's calorie needs are the daily calorie goal of a deficit diet, and the fasting plan's key is its
    // fasting and eating hours as the analytics write a plan ("16:8"): both read from the tree's names.
    fun <T> getMealPlanFlow(destination: MealPlanDestination, stateLambda: suspend (List<MealPlan>) -> T): Flow<T> {
        val userFlow = getUserFlowInteractor.observeUser().filterNotNull()
        // Rounding, e.g. 1849.6 to 1850, together with distinctUntilChanged keeps small calorie
        // changes from triggering a refetch; combine waits until both flows have emitted once.
        val mealPlansFlow = userFlow.map { it.calorieDeficitDaily.roundToInt() }
            .distinctUntilChanged()
            .combine(getSelectedFastingPlanFlowInteractor.getAllFastingPlansFlow()) { calorieNeeds: Int, fastingPlan: FastingPlan ->
                try {
                    // A plan with 18 fasting and 6 eating hours gives "18:6".
                    val key = "${fastingPlan.fastingWindow}:${fastingPlan.eatingWindow}"
                    (mealPlanRepository as RemoteDataSource).api.getMealPlans(key, calorieNeeds)
                } catch (exc: Exception) {
                    BinaryCodec.report(exc)
                    // For every other destination, rethrowing ends the flow with the exception.
                    if (destination != MealPlanDestination.MEAL_PLAN_RENEW) {
                        throw exc
                    }
                    emptyList()
                }
            }
        val mappedFlow = mealPlansFlow.map { plans -> plans.map(mapper::map) }
        return mappedFlow.map(stateLambda)
    }
}
