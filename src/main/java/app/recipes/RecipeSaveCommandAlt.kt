package app.recipes

import savedrecipes.SaveRecipeManager

/**
 * Only holds the SaveRecipeManager. No save logic is defined here.
 */
class RecipeSaveCommandAlt(
    val saveRecipeManager: SaveRecipeManager
)
