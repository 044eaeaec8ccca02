/*
 * Invoking it hands back the SaveRecipeManager's saveRecipeUpdates property as is.
 */
package app.recipes

import savedrecipes.SaveRecipeManager

class UnsaveRecipeStateHolder(
    val saveRecipeManager: SaveRecipeManager
) {
    operator fun invoke() = saveRecipeManager.saveRecipeUpdates
}
