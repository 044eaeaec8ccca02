package mealplan

import app.recipe2.RecipeMealType
import app.state4.UiState

data class RecipeListState(
    val mealTypesList: List<RecipeMealType>,
    val recipeItemList: List<Any>,
    val errorMessageResId: Int,
    val isLoading: Boolean
) : UiState {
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
