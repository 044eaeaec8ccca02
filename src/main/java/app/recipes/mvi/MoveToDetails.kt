/*
 * A view effect that carries the Recipe whose details are opened.
 */
package app.recipes.mvi

import app.recipe2.Recipe

data class MoveToDetails(val recipe: Recipe) : ViewEffect()
