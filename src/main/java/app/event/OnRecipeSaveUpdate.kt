/*
 * UI action wrapping a SaveResult status so UiAction handlers can react to it.
 */
package app.event

import app.recipe2.SaveResult

data class OnRecipeSaveUpdate(
    val status: SaveResult
) : UiAction()
