package fastingplan

import fasting.FastingPlan
import java.time.LocalTime

/**
 * Saves the plan with the given first and last meal times as its eating window.
 */
interface UpdateFastingPlanInteractor {
    suspend operator fun invoke(plan: FastingPlan, firstMealTime: LocalTime, lastMealTime: LocalTime)
}
