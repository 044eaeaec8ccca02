/*
 * Calendar effect carrying the MealInfo needed to open the meal screen.
 */
package app.fasting.events

import app.meal2.MealInfo

data class MoveToMealScreen(val mealInfo: MealInfo) : CalendarEffect()
