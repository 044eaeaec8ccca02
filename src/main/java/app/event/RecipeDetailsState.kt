/*
 * Immutable UI state for one recipe: the recipe itself, its unit system, error and loading flags,
 * serving size, ingredients and steps, and an optional calorie coefficient.
 */
package app.event

import app.recipe2.Recipe
import app.state4.UiState
import units.UnitSystem
import app.recipe2.Ingredient as IngredientUi
import app.recipe2.Steps as StepUi

data class RecipeDetailsState(
    val recipe: Recipe,
    val units: UnitSystem,
    val isNoNetworkError: Boolean,
    val isError: Boolean,
    val isLoading: Boolean,
    val servingSize: Int,
    val caloriesCoefficient: Float?,
    val ingredients: List<IngredientUi>,
    val steps: List<StepUi>
) : UiState
