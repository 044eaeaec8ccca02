/*
 * Fetches saved recipes from the repository API in one call and returns them as a mutable
 * ArrayList.
 */
package app.recipes

import app.recipe.RecipeRepository
import app.recipe2.Recipe
import extensions.toArrayList

class SavedRecipesLoader(
    val repository: RecipeRepository
) {
    suspend fun loadSavedRecipes(): ArrayList<Recipe> {
        val response = repository.api.getSavedRecipes()
        return response.toArrayList()
    }
}
