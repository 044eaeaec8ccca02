/*
 * A view event raised with the Recipe whose unsave was clicked.
 */
package app.recipes.mvi

import app.recipe2.Recipe

data class OnUnsaveRecipeClicked(val recipe: Recipe) : ViewEvent()
