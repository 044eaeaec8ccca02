package app.mealplan

import app.meal.MealPlan

/**
 * Event when plans are successfully loaded.
 */
data class OnPlansLoaded(val plan: List<MealPlan>) : MealPlanListEvent()
