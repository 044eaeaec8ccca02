/*
 * List event carrying the meal type that was selected.
 */
package mealplan

import app.recipe2.RecipeMealType

data class OnMealTypeSelected(val mealType: RecipeMealType) : RecipeListEvent()
