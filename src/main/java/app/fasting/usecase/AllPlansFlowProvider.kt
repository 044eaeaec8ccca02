package app.fasting.usecase

import app.coroutines.FastingPlansQuery
import app.fasting.model.ExperienceLevel
import fasting.FastingPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The plans of the given fasting hours, grouped by their experience level.
 */
class AllPlansFlowProvider(
    val allPlansFlowInteractor: FastingPlansQuery
) {
    operator fun invoke(fastingDurations: MutableList<Int>): Flow<Map<ExperienceLevel, List<FastingPlan>>> =
        allPlansFlowInteractor.getFastingPlans().map { plans -> plans.filter { it.fastingWindow in fastingDurations }.groupBy { it.level } }
}
