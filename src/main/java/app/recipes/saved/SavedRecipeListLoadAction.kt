package app.recipes.saved

import coroutine.core.i0_2
import tech.torravel.fastingapp.ui.recipes.saved_list.SavedRecipeListFragment

class SavedRecipeListLoadAction(
    private val fragment: SavedRecipeListFragment
) {

    /**
     * The scope argument is never read; this only records the load event.
     */
    suspend operator fun invoke(scope: i0_2) {
        fragment.analyticsTracker.trackEvent("recipes_saved__screen__load")
    }
}
