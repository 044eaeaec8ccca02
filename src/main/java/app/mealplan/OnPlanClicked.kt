package app.mealplan

import app.meal.MealPlan

/**
 * Event when navigating to plan details.
 */
data class OnPlanClicked(val mealPlan: MealPlan) : MealPlanListEvent()
