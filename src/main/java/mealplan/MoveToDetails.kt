/*
 * Navigation event carrying a recipe and its meal type string.
 */
package mealplan

import app.navigation.NavigationEvent
import app.recipe2.Recipe

data class MoveToDetails(val recipe: Recipe, val mealType: String) : NavigationEvent()
