/*
 * Loads the ingredient catalogue and the user's own ingredients from the API and returns them as a
 * pair: every catalogue ingredient, and one summary per catalogue group. Catalogue DTOs are read
 * once and used twice, once flattened into Ingredient rows and once reduced to group entities. The
 * user's ingredients are fetched through the other interactor's repository and mapped. Each group
 * is then matched against them by groupId. The catalogue request runs before the user-ingredient
 * request.
 */
package app.coroutine

import app.enummap.IngredientMapper
import extensions.capitalizeFirst
import app.meal3.Ingredient
import app.recipe.RecipeRepository
import app.recipe2.IngredientGroup
import app.shared.AppUtils
import ingredient.IngredientGroupEntity

class LoadIngredientsInteractor(
    private val recipeRepository: RecipeRepository,
    private val loadUserIngredientsInteractor: LoadUserIngredientsInteractor,
    private val userIngredientMapper: IngredientMapper
) {
    private val ingredientCache = AppUtils()

    suspend fun loadIngredients(): Pair<List<Ingredient>, List<IngredientGroup>> {
        val ingredientDTOs = recipeRepository.api.getIngredients()

        // Flattens each group's nested list so every Ingredient carries its parent DTO's groupId;
        // all start unselected, and only those tagged "popular" are marked popular.
        val ingredients =
            ingredientDTOs.flatMap { ingredientDto ->
                ingredientDto.ingredients.map {
                    Ingredient(
                        id = it.id,
                        groupId = ingredientDto.groupId,
                        title = it.title.capitalizeFirst(),
                        serviceName = it.serviceName,
                        cover = it.cover,
                        isSelected = false,
                        isPopular = it.tags.contains("popular")
                    )
                }
            }.toList()

        val groups =
            ingredientDTOs.map {
                IngredientGroupEntity(it.groupId, it.groupName, it.groupServiceName)
            }

        // Reaches into LoadUserIngredientsInteractor's repository directly, since that class only
        // holds the repository and has no behaviour of its own.
        val userIngredients = loadUserIngredientsInteractor.repository.api.getUserIngredients()
        val userIngredientDTOs = userIngredientMapper.mapList(userIngredients)
        
        // A group with no matching user ingredients still appears, with an empty names string and
        // an empty id list.
        val ingredientGroups =
            groups
                .map {
                    val ingredientDtos =
                        userIngredientDTOs.filter { ingredient -> ingredient.groupId == it.groupId }
                    var names = ""
                    // Two matches give "first, second": the first name gets no prefix and each
                    // later one gets ", ", both after capitalizeFirst.
                    ingredientDtos.forEach { ingredient ->
                        if (names.isEmpty()) {
                            names += ingredient.name.capitalizeFirst()
                        } else {
                            names += ", ${ingredient.name.capitalizeFirst()}"
                        }
                    }
                    // A colon is appended to the group name, so "Dairy" becomes "Dairy:".
                    IngredientGroup(
                        groupId = it.groupId,
                        groupName = "${it.groupName}:",
                        groupServiceName = it.groupServiceName,
                        ingredients = names,
                        ingredientsIds = userIngredientDTOs.filter { ingredient -> ingredient.groupId == it.groupId }
                            .map { it.id })
                }
        return Pair(ingredients, ingredientGroups)
    }
}
