/*
 * Hosts the recipe details Compose screen and forwards dialog answers and cook-again clicks.
 * Listeners for the left and right dialog result keys are registered in onStart and cleared in
 * onStop, so dialog answers are handled only while the fragment is started. The left key sends
 * fourth, which unsaves the recipe, and the right key sends third, which saves it. renderContent
 * draws RecipeDetailsLayout inside StoryTheme and passes each view-model effect to an
 * EffectHandlerAdapter.
 */
package tech.torravel.fastingapp.ui.recipes.details

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.recipe.compose.HiltRecipeDetailsFragment
import app.common.SharedHelpers as RoundRecipeIngredientsInteractor
import app.mealplan4.EffectHandlerAdapter
import app.state4.CollectEffects
import kotlin.properties.ReadOnlyProperty
import javax.inject.Inject
import app.event.ScreenAction as RecipeDetailsAction
import app.theme.StoryTheme

@AndroidEntryPoint
class RecipeDetailsFragment : HiltRecipeDetailsFragment() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    val viewModel by viewModels<RecipeDetailsViewModel>()

    /**
     * Base parameters added to every cook-again event.
     */
    // The recipe's analytics map (SharedHelpers.getRecipeAnalyticsMap over the arguments).
    @Suppress("UNCHECKED_CAST")
    val analyticsParams: Map<String, Any?> by (RoundRecipeIngredientsInteractor() as ReadOnlyProperty<Any?, Map<String, Any?>>)

    /**
     * On a key clash the right-hand map wins, so "cook_again" and "is_saved" override any keys of
     * the same name in analyticsParams.
     */
    private fun trackCookAgainClick(source: String, isSaved: Boolean) {
        val params = mapOf(
            "cook_again" to source,
            "is_saved" to isSaved
        )
        analyticsTracker.trackEvent("recipe_details__cook_again__click", analyticsParams + params)
    }

    override fun onStop() {
        super.onStop()
        // Cleared on parentFragmentManager because setFragmentResultListener registers there. A
        // result that arrives while stopped is not handled by this fragment.
        parentFragmentManager.clearFragmentResultListener("key_click_left_btn_dialog")
        parentFragmentManager.clearFragmentResultListener("key_click_right_btn_dialog")
    }

    override fun onStart() {
        super.onStart()

        // Re-registered on each start because onStop removed it.
        setFragmentResultListener("key_click_left_btn_dialog") { _, _ ->
            viewModel.sendEvent(RecipeDetailsAction.fourth)
        }
        setFragmentResultListener("key_click_right_btn_dialog") { _, _ ->
            viewModel.sendEvent(RecipeDetailsAction.third)
        }
    }

    @Composable
    override fun renderContent() {
        StoryTheme {
            // Cook-again clicks from the layout come back through the lambda, so tracking stays in
            // this fragment with its injected tracker.
            RecipeDetailsLayout(
                viewModel = viewModel,
                trackCookAgainClick = { source, isSaved ->
                    trackCookAgainClick(source, isSaved)
                }
            )
        }
        // Each effect from the view model goes to an EffectHandlerAdapter built with 14 and this
        // fragment, invoked with a null second argument.
        viewModel.CollectEffects { EffectHandlerAdapter(14, this@RecipeDetailsFragment)(it, null) }
    }

    companion object

}
