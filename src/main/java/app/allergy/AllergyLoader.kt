/*
 * Loads allergens from the recipe API, throws IllegalStateException when the result is null or
 * empty, and maps each one into an Allergy.
 */
package app.allergy

import app.meal3.Allergy
import app.recipe.RecipeRepository

class AllergyLoader(
    private val recipeRepository: RecipeRepository,
) {

    suspend fun fetchAllergies(): List<Allergy> = recipeRepository.api.getAllergens()
        .orEmpty()
        .also { if (it.isEmpty()) error("allergiesList can't be empty") }
        .map { Allergy(apiKey = it.slug, name = it.name, preview = it.preview) }
}
