package savedrecipes

import app.recipe2.SaveResult
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The updates of recipe saves (save, unsave, failure) that the screens showing recipes follow.
 */
class SaveRecipeManager {
    val saveRecipeUpdates = MutableSharedFlow<SaveResult>()
}
