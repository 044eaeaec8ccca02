package tech.torravel.fastingapp.ui.meal_plan.plan

import app.meal.DailyMeal
import app.state4.Effect

/** One-shot effects of the meal plan screen (MealPlanViewModel). */
sealed class CalendarSideEffect : Effect

/** Opens the recipe of a planned meal. */
data class NavigateToRecipeInfo(val meal: DailyMeal) : CalendarSideEffect()
