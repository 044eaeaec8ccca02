/*
 * Navigation event that carries a recipe together with a calories coefficient.
 */
package app.calendar.events

import app.navigation.NavigationEvent
import app.recipe2.Recipe

data class MoveToDetails(val recipe: Recipe, val caloriesCoefficient: Float) : NavigationEvent()
