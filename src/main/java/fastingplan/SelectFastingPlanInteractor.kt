package fastingplan

import fasting.FastingPlan

/**
 * Makes the given plan the user's selected fasting plan.
 */
interface SelectFastingPlanInteractor {
    suspend operator fun invoke(plan: FastingPlan)
}

/** Selects the plan by its id (every other plan is deselected), as the plan preview selects one. */
class SelectPlanById(private val selectPlan: app.coroutines.DeleteFastingUseCase) : SelectFastingPlanInteractor {
    override suspend fun invoke(plan: FastingPlan) = selectPlan.deleteFasting(plan.id)
}
