/*
 * Holds the recipe landing screen's dependencies, two event streams exposed read-only, and the
 * list of all recipe categories.
 */
package tech.torravel.fastingapp.ui.recipes.landing_page

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import recipecategories.RecipeCategory
import recipedata.LandingRecipesRepository
import app.recipe.RecipeRepository
import app.recipe.UserRepository
import viewmodels.ScreenViewModel

class LandingRecipeViewModel(
    private val landingRecipes: LandingRecipesRepository,
    private val userRepository: UserRepository,
    private val snackbarHostState: SnackbarHostState,
    private val recipeRepository: RecipeRepository,
) : ScreenViewModel(0) {

    /**
     * Created with no replay, so an event emitted while nothing collects is not delivered later.
     */
    private val _uiEvents = MutableSharedFlow<Any>()
    val uiEvents = _uiEvents.asSharedFlow()

    private val _navigationEvents = MutableSharedFlow<Any>()
    val navigationEvents = _navigationEvents.asSharedFlow()

    /**
     * Every RecipeCategory value, in declaration order.
     */
    val categories = RecipeCategory.values().toList()
}
