/*
 * Fetches one recipe's details from the repository API and maps the response field by field into a
 * RecipeDetails model. Most fields pass through unchanged. Cooking time becomes a Duration from
 * seconds, steps get zero-padded display numbers, ingredient names are capitalized and their
 * measure keys resolved to MeasureUnit, and meal types go through MealTypeLookup.
 */
package app.recipes

import app.recipe.RecipeRepository
import app.recipe2.Ingredient
import app.recipe2.MealTypeLookup
import app.recipe2.MeasureUnit
import app.recipe2.RecipeDetails
import app.recipe2.Steps
import extensions.toNutrients
import extensions.capitalizeFirst
import java.time.Duration
import java.util.Locale

class RecipeDetailsLoader(
    val repository: RecipeRepository
) {
    /**
     * Suspends for the network call. An ingredient whose measure key matches no MeasureUnit apiKey
     * throws IllegalArgumentException, so the whole load fails rather than dropping that
     * ingredient.
     */
    suspend fun loadRecipeDetails(recipeId: Int): RecipeDetails {
        val recipeDetailsResponse = repository.api.getRecipeDetails(recipeId)
        return RecipeDetails(
            id = recipeDetailsResponse.id,
            cookingLevel = recipeDetailsResponse.cookingLevel,
            serviceName = recipeDetailsResponse.serviceName,
            defaultServingSize = recipeDetailsResponse.defaultServingSize,
            cover = recipeDetailsResponse.cover,
            cookingTime = Duration.ofSeconds(recipeDetailsResponse.cookingTime.toLong()),
            isSaved = recipeDetailsResponse.isSaved,
            name = recipeDetailsResponse.name,
            servingName = recipeDetailsResponse.servingName,
            nutrients = recipeDetailsResponse.nutrients.toNutrients(1f),
            steps = recipeDetailsResponse.steps.map { response ->
                val number = String.format(Locale.US, "%02d", response.position + 1)
                // Position is zero-based, so position 0 shows as "01" and 11 as "12". %02d only
                // pads and never truncates, so position 99 gives "100". Locale.US keeps the digits
                // ASCII.
                Steps(number, response.text)
            },
            form = recipeDetailsResponse.form,
            servingCount = recipeDetailsResponse.servingCount,
            servingWeight = recipeDetailsResponse.servingWeight,
            updatedAt = recipeDetailsResponse.updatedAt,
            ingredients = recipeDetailsResponse.ingredients.map { response ->
                val name = response.name.capitalizeFirst()
                val measure = MeasureUnit.values().find { it.apiKey == response.measure }
                if (measure == null) {
                    throw IllegalArgumentException("Incorrect apiKey ${response.measure} in RecipeMeasure")
                }
                Ingredient(
                    id = response.id,
                    name = name,
                    measure = measure,
                    measureName = response.measureName,
                    quantity = response.quantity,
                    isOptional = response.isOptional,
                    alternatives = response.alternatives,
                )
            },
            mealTypes = recipeDetailsResponse.mealTypes.map { MealTypeLookup.fromApiKey(it) },
        )
    }
}
