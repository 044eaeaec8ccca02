package tech.torravel.fastingapp.ui.recipes.details

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ui.base.BaseFragment
import ingredients.RoundRecipeIngredientsInteractor
import javax.inject.Inject
import model.RecipeDetailsAction
import app.theme.StoryTheme

@AndroidEntryPoint
class RecipeDetailsFragment : BaseFragment() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private val viewModel by viewModels<RecipeDetailsViewModel>()

    /**
     * Base parameters added to every cook-again event.
     */
    private val analyticsParams: Map<String, Any?> by RoundRecipeIngredientsInteractor()

    private fun trackCookAgainClick(source: String, isSaved: Boolean) {
        val params = mapOf(
            "cook_again" to source,
            "is_saved" to isSaved
        )
        // On duplicate keys in the map sum, the click-specific values win.
        analyticsTracker.trackEvent("recipe_details__cook_again__click", analyticsParams + params)
    }

    override fun onStop() {
        super.onStop()
        // The listeners are added in onStart and removed here, so dialog results are only handled
        // while this fragment is started.
        parentFragmentManager.clearFragmentResultListener("key_click_left_btn_dialog")
        parentFragmentManager.clearFragmentResultListener("key_click_right_btn_dialog")
    }

    override fun onStart() {
        super.onStart()

        // The left dialog button unsaves the recipe and the right one saves it.
        setFragmentResultListener("key_click_left_btn_dialog") { _, _ ->
            viewModel.sendEvent(RecipeDetailsAction.UnsaveClicked)
        }
        setFragmentResultListener("key_click_right_btn_dialog") { _, _ ->
            viewModel.sendEvent(RecipeDetailsAction.SaveClicked)
        }
    }

    @Composable
    override fun renderContent() {
        StoryTheme {
            RecipeDetailsLayout(
                viewModel = viewModel,
                trackCookAgainClick = { source, isSaved ->
                    trackCookAgainClick(source, isSaved)
                }
            )
        }
    }

    companion object

}
