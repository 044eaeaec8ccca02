/*
 * Requests one page of 30 recipes for a meal type, starting after skip items, and pairs them with
 * the server's total item count.
 */
package app.recipes

import app.recipe.RecipeRepository
import app.recipe2.Recipe
import app.recipe2.RecipeMealType
import extensions.toArrayList

class RecipePageLoader(
    val repository: RecipeRepository
) {
    suspend fun loadRecipePage(mealType: RecipeMealType, skip: Int): Pair<ArrayList<Recipe>, Int> {
        // With the page size fixed at 30, paging forward means skip goes 0, 30, 60.
        val response = repository.api.getRecipes(mealType.apiKey, skip, 30)
        val items = response.items
        val itemsList = items.toArrayList()
        return itemsList to response.pageInfo.totalItems
    }
}
