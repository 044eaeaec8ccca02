/*
 * Calendar event that carries one daily meal and defines no behavior.
 */
package app.calendar.events

import app.meal.DailyMeal

data class OnRecipeClicked(val meal: DailyMeal) : CalendarEvent()
