package app.mealplan

import app.meal.MealPlan
import app.meal.SettingsSection

/**
 * State when plans are successfully loaded.
 */
data class DataState(
    override val sourceType: SettingsSection,
    val plans: List<MealPlan>
) : PlanState()
