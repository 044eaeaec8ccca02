package fastingplan

import fasting.FastingPlan
import java.time.LocalTime

/**
 * Saves the plan with the given first and last meal times as its eating window.
 */
interface UpdateFastingPlanInteractor {
    suspend operator fun invoke(plan: FastingPlan, firstMealTime: LocalTime, lastMealTime: LocalTime)
}

/** Stores the plan with its new eating window, as the plan details screen stores a changed plan. */
class SavePlanEatingWindow(private val insert: app.coroutines.InsertFastingSession) : UpdateFastingPlanInteractor {
    override suspend fun invoke(plan: FastingPlan, firstMealTime: LocalTime, lastMealTime: LocalTime) =
        insert.insertSession(plan.copy(eatingStartTime = firstMealTime, eatingEndTime = lastMealTime))
}
