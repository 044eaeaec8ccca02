package app.coroutine

import app.recipe.RecipeRepository

/**
 * Stores the user's excluded ingredients (the ingredient settings' save): the ids replace the user's list on the
 * backend (PUT user/ingredients).
 */
class SetUserIngredientsInteractor(private val recipeRepository: RecipeRepository) {
    suspend fun setUserIngredients(ids: List<Int>) {
        recipeRepository.api.updateIngredients(ids)
    }
}
