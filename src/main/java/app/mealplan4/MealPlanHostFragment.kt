/*
 * Hosts the meal plan screens in a fragment. It creates five view models tied to this fragment's
 * lifetime and passes them to MealPlanNavHostScreen inside StoryTheme. handleEvent is passed as
 * the callback for one-off effects. Each effect handled there becomes either a toast or a
 * navigation action on the fragment's nav controller. onResume notifies the recipe list each time
 * the fragment comes back to the screen.
 */
package app.mealplan4

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import app.core2.ResultStatus
import app.core2.ToastUtils
import tech.torravel.fastingapp.ui.meal_plan.host.MealPlanNavHostViewModel
import tech.torravel.fastingapp.ui.meal_plan.list.MealPlanListViewModel
import tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel
import tech.torravel.fastingapp.ui.meal_plan.recipes.RecipeListViewModel
import tech.torravel.fastingapp.ui.meal_plan.renew.RenewMealPlanViewModel
import app.shared.AppUtils
import tech.torravel.fastingapp.ui.meal_plan.details.MealPlanDetailsFragment
import app.navigation.MoveToProfile
import app.navigation.MoveToSavedRecipes
import app.navigation.MoveToSettings
import navigation.safeNavigate
import app.calendar.events.MoveToDetails as OpenRecipe
import app.mealplan.MoveToPlanDetails
import mealplan.MoveToDetails
import mealplan.RecipeListEvent
import app.fasting.events.ShowNoConnectionErrorMessage as ShowNoInternetError
import app.fasting.events.ShowServerErrorMessage as ShowServerError
import app.state.ShowToast
import app.recipe2.Recipe
import app.state4.Effect
import app.theme.StoryTheme

@AndroidEntryPoint
internal class MealPlanHostFragment : InjectedFragmentBase() {

    /**
     * Because viewModels() scopes these to the fragment, the composable always receives the same
     * instances, and they survive configuration changes.
     */
    private val hostViewModel: MealPlanNavHostViewModel by viewModels()
    private val listViewModel: MealPlanListViewModel by viewModels()
    private val planViewModel: MealPlanViewModel by viewModels()
    private val recipeListViewModel: RecipeListViewModel by viewModels()
    private val renewViewModel: RenewMealPlanViewModel by viewModels()

    // Back on the tab (from the recipe settings, say), the recipes reload when the settings flagged a change.
    override fun onResume() {
        super.onResume()
        // This is sent on every resume, including the first one after the fragment is created, so
        // the view model has to cope with it at start-up.
        recipeListViewModel.sendEvent(RecipeListEvent.ScreenResumed)
    }

    @Composable
    override fun renderContent() {
        StoryTheme {
            MealPlanNavHostScreen(
                hostViewModel = hostViewModel,
                listViewModel = listViewModel,
                planViewModel = planViewModel,
                recipeListViewModel = recipeListViewModel,
                renewViewModel = renewViewModel,
                onEvent = ::handleEvent,
            )
        }
    }

    /**
     * Effects arrive as the base Effect type. Any class not matched below falls into else and is
     * dropped silently, so a new effect type needs its own branch here.
     */
    private fun handleEvent(event: Effect) {
        // The two error branches ignore any data on the effect and always show a fixed string with
        // ResultStatus.DEFAULT. ShowToast instead takes its message and type from the effect.
        when (event) {
            is ShowToast -> ToastUtils.showToast(
                requireContext(),
                event.messageResId,
                event.toastType
            )
            is MoveToProfile -> {
                findNavController().safeNavigate(R.id.action_to_profile)
            }
            is MoveToSavedRecipes -> {
                findNavController().safeNavigate(R.id.action_to_saved_recipe_list)
            }
            is MoveToSettings -> {
                // The keto flag goes into the bundle under a plain string key, so the destination
                // must read that exact key to see it.
                findNavController()
                    .safeNavigate(
                        actionId = R.id.action_to_recipes_configurations,
                        args = bundleOf(
                            "arg_open_keto_meal_plan" to
                                event.forceOpenKetoMealPlan,
                        ),
                    )
            }
            is MoveToPlanDetails -> {
                // Building the bundle is left to MealPlanDetailsFragment.generateArgs, which keeps
                // the argument format next to the screen that reads it.
                findNavController().safeNavigate(
                    actionId = R.id.action_to_meal_plan_details,
                    args = MealPlanDetailsFragment.generateArgs(mealPlan = event.plan, sourceType = event.sourceType),
                )
            }
            is MoveToDetails -> navigateToRecipeDetails(
                recipe = event.recipe,
                mealType = event.mealType,
            )
            is ShowNoInternetError -> ToastUtils.showToast(
                requireContext(),
                R.string.no_internet_error,
                ResultStatus.DEFAULT
            )
            is ShowServerError -> ToastUtils.showToast(
                requireContext(),
                R.string.server_error,
                ResultStatus.DEFAULT
            )
            is OpenRecipe -> navigateToRecipeDetails(
                recipe = event.recipe,
                caloriesCoefficient = event.caloriesCoefficient,
            )
            else -> Unit
        }
    }

    /**
     * Two different effect classes end here, and each one supplies only one optional value. For
     * example, an OpenRecipe with coefficient 1.2 gives calories = 1.2 and mealType = null. A
     * MoveToDetails with meal type "lunch" gives calories = null and mealType = "lunch".
     */
    private fun navigateToRecipeDetails(
        recipe: Recipe,
        caloriesCoefficient: Float? = null,
        mealType: String? = null,
    ) {
        findNavController().safeNavigate(
            actionId = R.id.action_to_recipe_details,
            args = AppUtils.createRecipeArgs(
                recipe = recipe,
                calories = caloriesCoefficient,
                mealType = mealType,
            ),
        )
    }
}
