package fastingplan

import fasting.FastingPlan

/**
 * Makes the given plan the user's selected fasting plan.
 */
interface SelectFastingPlanInteractor {
    suspend operator fun invoke(plan: FastingPlan)
}
