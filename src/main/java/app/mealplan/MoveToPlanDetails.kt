package app.mealplan

import app.meal.MealPlan
import app.meal.SettingsSection
import app.navigation.NavigationEvent

/**
 * Event to start move-to-plan flow.
 */
data class MoveToPlanDetails(
    val plan: MealPlan,
    val sourceType: SettingsSection
) : NavigationEvent()
