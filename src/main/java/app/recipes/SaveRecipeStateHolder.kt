/*
 * Holds a SaveRecipeManager reference and nothing else; it declares no methods.
 */
package app.recipes

import savedrecipes.SaveRecipeManager

class SaveRecipeStateHolder(
    val saveRecipeManager: SaveRecipeManager
)
