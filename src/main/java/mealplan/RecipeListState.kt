package mealplan

import app.recipe2.Recipe
import app.recipe2.RecipeMealType
import app.recipe2.SaveResult
import app.state4.UiState

data class RecipeListState(
    val mealTypesList: List<RecipeMealType>,
    val recipeItemList: List<Any>,
    val errorMessageResId: Int,
    val isLoading: Boolean,
    /** The meal type whose recipes are listed (null until the list picks one for the time of day). */
    val mealType: RecipeMealType? = null,
    val isPremium: Boolean = false,
) : UiState {
    /** A loaded page of recipes: the first replaces the list, later ones add to it. */
    fun addRecipes(recipes: List<Recipe>, page: Int): RecipeListState =
        copy(recipeItemList = if (page == 1) recipes else recipeItemList + recipes)

    /** A save update marks the recipe of its id saved or not. */
    fun applyUpdate(update: SaveResult): RecipeListState = copy(
        recipeItemList = recipeItemList.map { if (it is Recipe && it.id == update.id) it.copy(isSaved = update.isSaved) else it }
    )

    companion object {
        /**
         * Starting state: empty meal types and items, errorMessageResId -1, not loading.
         */
        val initial = RecipeListState(
            mealTypesList = emptyList(),
            recipeItemList = emptyList(),
            errorMessageResId = -1,
            isLoading = false
        )
    }
}
