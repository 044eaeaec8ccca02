package app.state

import app.core2.EmptyLabel
import app.core2.LabelProvider
import app.state4.UiState
import app.meal.MealPlan
import fasting.FastingPlan

data class RenewMealPlanState(
    val currentMealPlan: LabelProvider = EmptyLabel.INSTANCE,
    val isLoading: Boolean = false,
    // The plans for the user's calorie needs and the selected fasting plan (RenewMealPlanViewModel's load).
    val mealPlans: List<MealPlan> = emptyList(),
    val fastingPlan: FastingPlan? = null,
) : UiState {
    companion object {
        /**
         * Shared default instance: empty label and not loading.
         */
        val DEFAULT = RenewMealPlanState()
    }
}
