/*
 * Builds a state update from an optional config. Kind 0 copies appliedAt into a
 * MealPlanNavHostState, and other kinds set PlanConfigState.hasConfig. The input must match the
 * kind, or the cast throws.
 */
package app.mealplan4

import app.meal.MealPlanConfig
import app.navigation.MealPlanNavHostState
import app.planstate.PlanConfigState

internal class MealPlanStateReducer(
    private val config: MealPlanConfig?,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(
        p1: Any,
    ): Any = when (kind) {
        0 -> (p1 as MealPlanNavHostState)
            .copy(appliedAt = config?.appliedAt)
        else -> (p1 as PlanConfigState)
            .copy(hasConfig = config != null)
    }
}
