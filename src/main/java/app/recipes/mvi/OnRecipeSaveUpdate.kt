/*
 * A view event that carries the SaveResult of a recipe save.
 */
package app.recipes.mvi

import app.recipe2.SaveResult

data class OnRecipeSaveUpdate(val status: SaveResult) : ViewEvent()
