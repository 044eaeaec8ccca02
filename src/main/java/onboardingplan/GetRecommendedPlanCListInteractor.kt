package onboardingplan

import app.coroutines.FastingPlansQuery
import app.familiarity.FastingFamiliarityLevel
import app.fasting.event.PlanModel
import kotlinx.coroutines.flow.first

/**
 * The plans recommended for a fasting level, one of them marked as the default.
 */
interface GetRecommendedPlanCListInteractor {
    suspend operator fun invoke(level: FastingFamiliarityLevel): List<PlanModel>
}

/**
 * The stored plans of the level (FastingPlan.level, whose keys the familiarity levels share); the
 * default is the selected one, else the first of them.
 */
class StoredRecommendedPlans(private val plansQuery: FastingPlansQuery) : GetRecommendedPlanCListInteractor {
    override suspend fun invoke(level: FastingFamiliarityLevel): List<PlanModel> {
        val plans = plansQuery.getFastingPlans().first().filter { it.level.key == level.analyticParam }
        val default = plans.firstOrNull { it.isSelected } ?: plans.firstOrNull()
        return plans.map { PlanModel(it, it == default) }
    }
}
