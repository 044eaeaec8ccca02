/*
 * Supplies lambdas for the saved recipe list: a null provider, a recipe ID reader, and three state
 * transforms that use copy to set the error message and the loading flag.
 */
package app.recipes.saved

import app.recipe2.Recipe
import app.recipes.mvi.SavedRecipeListState
import fasteasy.dailyburn.fastingtracker.R

/**
 * Provides mapper functions for managing the state of saved recipe list.
 */
object SavedRecipeStateMapper {

    val nullProvider: (Any?) -> Void? = {
        null
    }

    /**
     * A null recipe yields 0.
     */
    val idExtractor: (Recipe?) -> Int = { recipe ->
        recipe?.id ?: 0
    }
    val internetErrorState: SavedRecipeListState.() -> SavedRecipeListState = {
        copy(
            errorMessageResId = R.string.check_internet_connection,
            isLoading = false
        )
    }

    val serverErrorState: SavedRecipeListState.() -> SavedRecipeListState = {
        copy(
            errorMessageResId = R.string.server_error_message,
            isLoading = false
        )
    }

    /**
     * Unlike the other two error states, this one sets the message to -1 and keeps loading true.
     */
    val unknownErrorState: SavedRecipeListState.() -> SavedRecipeListState = {
        copy(
            errorMessageResId = -1,
            isLoading = true
        )
    }

}
