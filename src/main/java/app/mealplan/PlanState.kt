package app.mealplan

import app.meal.SettingsSection
import app.state4.UiState

/**
 * The meal-plan list's state (LoadingState, DataState, ErrorState; ContentLambda calls it MealPlanListState),
 * declared nowhere: written from those states, each of which names the section the list was opened from.
 */
sealed class PlanState : UiState {
    abstract val sourceType: SettingsSection
}
