package app.recipes

import kotlinx.coroutines.launch
import savedrecipes.SaveRecipeManager

/**
 * Saves a recipe through the SaveRecipeManager, in its scope (the save outlives the screen).
 */
class SaveRecipeCommand(
    val saveRecipeManager: SaveRecipeManager
) {
    operator fun invoke(recipeId: Int) {
        saveRecipeManager.scope.launch { saveRecipeManager.setSaved(recipeId, true) }
    }
}
