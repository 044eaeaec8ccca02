package savedrecipes

import app.network.api.UserApi
import app.recipe2.Failure
import app.recipe2.PendingResult
import app.recipe2.SaveResult
import app.recipe2.SuccessResult
import errors.toAppError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The updates of recipe saves (save, unsave, failure) that the screens showing recipes follow. One for the app
 * (AppComponent2.saveRecipeManager), so a save made on one screen reaches the others.
 */
class SaveRecipeManager(private val api: UserApi) {
    val saveRecipeUpdates = MutableSharedFlow<SaveResult>()

    /** Saves outlive the screen that started them. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Marks the recipe saved (PUT /user/recipes/saved) or not (DELETE), announcing it pending first, then done or,
     * on a failure, back at its former flag with the error.
     */
    suspend fun setSaved(recipeId: Int, isSaved: Boolean) {
        saveRecipeUpdates.emit(PendingResult(recipeId, isSaved))
        try {
            if (isSaved) api.saveRecipes(listOf(recipeId)) else api.deleteSavedRecipes(listOf(recipeId))
            saveRecipeUpdates.emit(SuccessResult(recipeId, isSaved))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            saveRecipeUpdates.emit(Failure(recipeId, !isSaved, e.toAppError()))
        }
    }
}
