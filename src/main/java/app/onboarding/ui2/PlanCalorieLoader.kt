/*
 * Builds the plan-edit update for onboarding: it creates a calorie source for the user, computes a
 * recommended hydration goal and dispatches one EditPlanStateChange, which fills in the rest of
 * the plan fields when the reducer runs it.
 */
package app.onboarding.ui2

import app.hydration.functions.DailyCalorieGoal
import app.fasting.event.PlanState
import fasting.FastingPlan
import java.time.LocalTime
import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty
import app.state4.BatchingReducer
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel
import app.meal3.User

internal class PlanCalorieLoader(
    private val user: User,
    private val viewModel: PlanViewModel,
    private val plan: FastingPlan,
    private val dayIndex: Int,
    private val deficit: Double,
    private val startTime: LocalTime,
    private val endTime: LocalTime
) {
    suspend operator fun invoke(reducer: BatchingReducer<PlanState>) {
        // Only the source is created here; its value is read later inside EditPlanStateChange,
        // using calorieProperties[0].
        val calorieSource = DailyCalorieGoal(0, user)

        // A null hydration result falls back to 2000.
        val weight = viewModel.calculateRecommendedDailyHydrationGoalInteractor.calculateHydrationGoal(user) ?: 2000f

        reducer.dispatch(
            EditPlanStateChange(
                user, plan, dayIndex, deficit,
                startTime, endTime, weight,
                calorieSource
            )
        )
    }

    internal companion object {
        // Property metadata handed to the calorie delegate when its value is read
        internal val calorieProperties: Array<KProperty<*>> = arrayOf(
            Reflection.property0(
                PropertyReference0Impl(PlanViewModel::class.java, "calorieDeficitDaily", "<v#0>", 0)
            )
        )
    }
}
