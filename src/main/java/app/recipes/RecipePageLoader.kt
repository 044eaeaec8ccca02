package app.recipes

import app.recipe.RecipeRepository
import app.recipe2.MealType
import app.recipe2.RecipeDetails
import extensions.toArrayList

class RecipePageLoader(
    val repository: RecipeRepository
) {
    /**
     * Requests at most 30 recipes starting after skip, and pairs them with the server's total
     * count for paging.
     */
    suspend fun loadRecipePage(mealType: MealType, skip: Int): Pair<ArrayList<RecipeDetails>, Int> {
        val response = repository.api.getRecipes(mealType.apiKey, skip, 30)
        val items = response.items
        val itemsList = items.toArrayList()
        return itemsList to response.pageInfo.totalCount
    }
}
