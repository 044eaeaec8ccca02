package mealplan

import app.recipe2.Recipe
import app.recipe2.RecipeMealType
import app.state4.UiEvent

/**
 * The meal plan tab's recipe list events (tech.torravel.fastingapp.ui.meal_plan.recipes.RecipeListViewModel). The
 * meal type picked and a save update are the tree's OnMealTypeSelected and OnRecipeSaveUpdate.
 */
abstract class RecipeListEvent : UiEvent {
    object Init : RecipeListEvent()

    /** The selected meal type, as the state announces it (null before the first pick). */
    data class MealTypeChanged(val mealType: RecipeMealType?) : RecipeListEvent()

    data class SaveRecipe(val recipeId: Int) : RecipeListEvent()

    data class UnsaveRecipe(val recipeId: Int) : RecipeListEvent()

    object Retry : RecipeListEvent()

    /** The list's last visible position, for the next page. */
    data class LastVisibleItemChanged(val position: Int) : RecipeListEvent()

    object ScreenResumed : RecipeListEvent()

    /** A tap on a recipe of the list. */
    data class RecipeClicked(val recipe: Recipe) : RecipeListEvent()
}
