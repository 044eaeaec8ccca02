/*
 * A state transformer: it reads the daily calorie goal from the CalorieSource, rounds it to the
 * nearest ten, and returns a copy of the given PlanState with that value, the plan's windows, the
 * eating times, the hydration goal and the user's steps goal and units.
 */
package app.onboarding.ui2

import delegates.CalorieSource
import app.fasting.event.PlanState
import fasting.FastingPlan
import java.time.LocalTime
import app.meal3.User

internal class EditPlanStateChange(
    private val user: User,
    private val plan: FastingPlan,
    private val dayIndex: Int,
    private val deficit: Double,
    private val startTime: LocalTime,
    private val endTime: LocalTime,
    private val weight: Float,
    private val calorieSource: CalorieSource
) : (PlanState) -> PlanState {

    override fun invoke(state: PlanState): PlanState {
        val calorieValue = calorieSource.resolve<Double>(null, PlanCalorieLoader.calorieProperties[0]).toInt()
        // Округляем до десятков
        val tens = calorieValue / 10
        // Rounds half up to tens: 1847 gives tens 184 and remainder 7, so 1850, while 1844 gives
        // 1840.
        val calorie = 10 * (if (calorieValue % 10 >= 5) tens + 1 else tens)

        return state.copy(
            targetWeightResId = dayIndex,
            targetWeightValue = deficit,
            fastingWindow = plan.fastingWindow,
            eatingWindow = plan.eatingWindow,
            eatingStartTime = startTime,
            eatingEndTime = endTime,
            dailyHydrationGoalMl = weight,
            dailyCalories = calorie,
            dailyStepsGoal = user.stepsGoal ?: 10_000,
            units = user.units
        )
    }
}
