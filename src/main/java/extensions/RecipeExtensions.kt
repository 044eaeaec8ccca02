/*
 * Converts recipe API models into the app's Recipe and Nutrients, scaling nutrients by a factor
 * and resolving cooking level and meal types.
 */
package extensions

import app.recipe2.MealTypeLookup
import app.recipe2.Nutrients
import app.recipe2.Recipe
import app.recipe2.RecipeCookingLevel
import java.time.Duration
import tech.torravel.fastingapp.data.network.model.recipes.NutrientsApiModel
import tech.torravel.fastingapp.data.network.model.recipes.RecipeShortApiModel

/**
 * Every value is multiplied by factor: 200 calories with factor 1.5 gives 300.
 */
fun NutrientsApiModel.toNutrients(factor: Float): Nutrients = Nutrients(
    calories * factor, fat * factor, saturatedFat * factor, carbs * factor,
    sugar * factor, fibre * factor, protein * factor, salt * factor
)

/**
 * Throws NoSuchElementException when no RecipeCookingLevel has the response's cookingLevel as
 * apiKey; cookingTime is read as seconds and nutrients keep factor 1.
 */
fun List<RecipeShortApiModel>.toArrayList(): ArrayList<Recipe> = mapTo(ArrayList()) { response ->
    val cookingLevel = RecipeCookingLevel.entries.first { it.apiKey == response.cookingLevel }
    Recipe(
        id = response.id,
        title = response.name,
        serviceName = response.serviceName,
        servingName = response.servingName,
        cookingLevelResId = cookingLevel.nameResId,
        cookingLevel = response.cookingLevel,
        coverUrl = response.cover,
        defaultServingSize = response.defaultServingSize,
        cookingTime = Duration.ofSeconds(response.cookingTime.toLong()),
        isSaved = response.isSaved,
        nutrients = response.nutrients.toNutrients(1f),
        mealTypes = response.mealTypes.map { MealTypeLookup.fromApiKey(it) }
    )
}
