/*
 * Sends the "recipes_saved__screen__load" event through the fragment's analytics tracker when
 * invoked.
 */
package app.recipes.saved

import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.recipes.saved_list.SavedRecipeListFragment

class SavedRecipeListLoadAction(
    private val fragment: SavedRecipeListFragment
) {

    /**
     * The scope parameter is not used.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.analyticsTracker.trackEvent("recipes_saved__screen__load")
    }
}
