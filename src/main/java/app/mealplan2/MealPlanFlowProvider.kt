package app.mealplan2

import app.fasting.usecase.FastingPlansFlowProvider
import app.datastore.FlowSource
import app.mealplan.mapper.MealPlanApiModelMapper
import app.reducers.StateLambda
import app.remote.DataSource
import app.remote.RemoteDataSource
import app.user2.UserFlowInteractor
import app.util2.BaseEncoder
import codec.BinaryCodec
import fasting.FastingPlan
import flows.combineWith
import flows.distinctValues
import flows.filterValues
import mapping.ResultMapper

class MealPlanFlowProvider(
    mealPlanRepository: RemoteDataSource,
    val getSelectedFastingPlanFlowInteractor: FastingPlansFlowProvider,
    val getUserFlowInteractor: UserFlowInteractor,
    mapper: MealPlanApiModelMapper
) {
    val mealPlanRepository: DataSource = mealPlanRepository
    val mapper: ResultMapper = mapper

    fun getMealPlanFlow(destination: MealPlanDestination, stateLambda: StateLambda): FlowSource {
        val userFlow = getUserFlowInteractor.getUserFlow().filterValues()
        // Repeated calorie values are dropped, so an unchanged value alone triggers no new fetch.
        val mealPlansFlow = FlowSource(userFlow, 15, this)
            .distinctValues()
            .combineWith(getSelectedFastingPlanFlowInteractor.getAllFastingPlansFlow()) { calorieNeeds: Int, fastingPlan: FastingPlan ->
                try {
                    // The file name derived from the fasting plan keys the remote meal plan, which
                    // is requested for the user's calorie needs.
                    val key = BaseEncoder.planFileName(fastingPlan)
                    (mealPlanRepository as RemoteDataSource).api.getMealPlans(key, calorieNeeds)
                } catch (exc: Exception) {
                    BinaryCodec.recordException(exc)
                    // The failure is always recorded. Only the renew destination then swallows it
                    // and emits an empty list. Elsewhere it propagates to the collector.
                    if (destination != MealPlanDestination.MEAL_PLAN_RENEW) {
                        throw exc
                    }
                    emptyList()
                }
            }
        // Results pass through the mapper first and through stateLambda second.
        val mappedFlow = FlowSource(mealPlansFlow, 13, mapper)
        return FlowSource(mappedFlow, 14, stateLambda)
    }
}
