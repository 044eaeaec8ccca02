/*
 * UI effect carrying a Recipe, delivered to the handlers of UiEffect.
 */
package app.event

import app.recipe2.Recipe

data class TrackSaveRecipe(
    val recipe: Recipe
) : UiEffect()
