package onboardingplan

import app.familiarity.FastingFamiliarityLevel
import app.fasting.event.PlanModel

/**
 * The plans recommended for a fasting level, one of them marked as the default.
 */
interface GetRecommendedPlanCListInteractor {
    suspend operator fun invoke(level: FastingFamiliarityLevel): List<PlanModel>
}
