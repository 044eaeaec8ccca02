/*
 * Immutable UI state holding ingredient groups, all ingredients, popular ingredients, the group
 * name, save and loading flags, and an error resource id.
 */
package app.ingredient

import app.meal3.Ingredient
import app.recipe2.IngredientGroup
import app.state4.UiState

data class IngredientsConfigurationsState(
    val ingredientGroupList: List<IngredientGroup>,
    val ingredientList: List<Ingredient>,
    val popularIngredientList: List<Ingredient>,
    val groupName: String,
    val isSaveVisible: Boolean,
    val isLoading: Boolean,
    val errorMessageResId: Int
) : UiState
