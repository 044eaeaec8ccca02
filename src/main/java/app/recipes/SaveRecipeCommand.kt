package app.recipes

import savedrecipes.SaveRecipeManager

/**
 * Only holds the SaveRecipeManager. No command logic is defined here.
 */
class SaveRecipeCommand(
    val saveRecipeManager: SaveRecipeManager
)
