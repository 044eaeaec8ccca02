/*
 * List event carrying a recipe save result.
 */
package mealplan

import app.recipe2.SaveResult

data class OnRecipeSaveUpdate(val status: SaveResult) : RecipeListEvent()
