/*
 * A view effect that carries the Recipe to track for an unsave.
 */
package app.recipes.mvi

import app.recipe2.Recipe

data class TrackUnsaveRecipe(val recipe: Recipe) : ViewEffect()
