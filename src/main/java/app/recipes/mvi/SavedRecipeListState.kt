/*
 * UI state for the saved recipe list. DEFAULT has no items, errorMessageResId -1 and isLoading
 * true.
 */
package app.recipes.mvi

import app.state4.UiState

data class SavedRecipeListState(val savedRecipeItemList: List<Any>, val errorMessageResId: Int, val isLoading: Boolean) :
    UiState {
    companion object {
        val DEFAULT = SavedRecipeListState(emptyList(), -1, true)
    }

}
