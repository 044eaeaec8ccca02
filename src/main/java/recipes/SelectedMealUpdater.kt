/*
 * Applies a save result to screen state. Kind 0 maps a RecipeListState and updates only the recipe
 * whose id matches. Any other kind sets isSaved on the single recipe of a RecipeDetailsState.
 */
package recipes

import app.recipe2.SaveResult
import app.event.RecipeDetailsState
import mealplan.RecipeListState

class SelectedMealUpdater(private val selection: SaveResult, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = p1 as RecipeListState
                // Recipes that do not match are kept as the same objects. If no id matches, the
                // list content stays the same but a new state copy is still returned.
                val recipes = state.recipes.map { recipe ->
                    if (selection.recipeId == recipe.id) {
                        recipe.copy(isSaved = selection.isSaved)
                    } else {
                        recipe
                    }
                }
                state.copy(recipes = recipes)
            }
            else -> {
                val state = p1 as RecipeDetailsState
                // There is no id check here: the detail recipe takes selection.isSaved whatever
                // recipeId holds.
                state.copy(recipe = state.recipe.copy(isSaved = selection.isSaved))
            }
        }
    }
}
