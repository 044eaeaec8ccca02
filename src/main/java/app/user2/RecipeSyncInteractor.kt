package app.user2

import app.recipe.RecipeRepository
import app.recipe.UserRepository

class RecipeSyncInteractor(
    private val repository: UserRepository,
    private val recipeRepository: RecipeRepository,
) {
    suspend fun refreshRecipes(recipeTagIds: ArrayList<Int>, countryId: Int) {
        // The same id list goes to the remote call first and is then stored for the country.
        repository.apiService
            .getRecipesFromNetwork(recipeTagIds)
        // If the network call throws, nothing is saved for the country.
        recipeRepository.saveRecipes(recipeTagIds, countryId)
    }
}
