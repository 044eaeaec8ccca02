package app.recipes

import kotlinx.coroutines.launch
import savedrecipes.SaveRecipeManager

/**
 * Unsaves a recipe through the SaveRecipeManager, in its scope (the save outlives the screen).
 */
class RecipeSaveCommandAlt(
    val saveRecipeManager: SaveRecipeManager
) {
    operator fun invoke(recipeId: Int) {
        saveRecipeManager.scope.launch { saveRecipeManager.setSaved(recipeId, false) }
    }
}
