/*
 * Step handlers shared by two view models. Codes 0 and 1 toggle an ingredient on the ingredients
 * screen, and code 1 exchanges the regular and popular lists. Any other code scales the recipe on
 * the details screen by one portion. The receiver and input must match the branch's casts, or a
 * ClassCastException is thrown.
 */
package app.fasting4

import app.core.LazyContentLambda
import app.event.RecipeDetailsState
import app.event.SimpleDialogEvent
import app.ingredient.IngredientsConfigurationsState
import app.ui.compose2.BaseNetworkViewModel
import app.state4.BatchingReducer
import tech.torravel.fastingapp.ui.recipes.details.RecipeDetailsViewModel
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsViewModel

private fun IngredientsConfigurationsViewModel.toggleStep(
    g: BatchingReducer, step: Int, forward: Boolean, swapped: Boolean,
) {
    val state = g.getState() as IngredientsConfigurationsState
    // When swapped, the popular list is passed as the primary list and the regular list as the
    // secondary one.
    val ingredientList = if (swapped) state.popularIngredientList else state.ingredientList
    val popularIngredientList = if (swapped) state.ingredientList else state.popularIngredientList
    toggleIngredient(
        g,
        ingredientList,
        popularIngredientList,
        step,
        forward,
        swapped
    )
}

private suspend fun RecipeDetailsViewModel.scaleRecipe(g: BatchingReducer, step: Boolean) {
    val state = g.getState() as RecipeDetailsState
    val basePortions = state.servingSize

    // Early return if boundaries reached
    if ((step && basePortions == 99) || (!step && basePortions == 1)) return
    sendEffect(g, SimpleDialogEvent.showLoading, true)
    // Portions stay within 1..99: 4 stepped forward gives 5, while 99 forward or 1 backward
    // returns before showing loading.
    val targetPortions = if (step) basePortions + 1 else basePortions - 1
    val scaledRecipe = FastingHelpers.scaleBy(recipeMetadata, targetPortions)

    // The scaled recipe and new portion count go to the reducer together.
    g.dispatch(LazyContentLambda(scaledRecipe, this, targetPortions, 12))
}

internal suspend fun BaseNetworkViewModel.newCoroutine(
    g: BatchingReducer, input: Any?, output: Int, event: Boolean,
) {
    // The event flag is the forward direction for toggles and the increase direction for scaling.
    when (output) {
        0 -> {
            (this as IngredientsConfigurationsViewModel).toggleStep(
                g,
                input as Int,
                event,
                false
            )
        }

        1 -> {
            (this as IngredientsConfigurationsViewModel).toggleStep(
                g,
                input as Int,
                event,
                true
            )
        }

        else -> {
            (this as RecipeDetailsViewModel).scaleRecipe(g, event)
        }
    }
}
