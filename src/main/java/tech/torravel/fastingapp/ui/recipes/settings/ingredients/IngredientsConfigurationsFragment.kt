/*
 * Shows one group's ingredients for picking. Its view model is shared with the groups screen
 * through the activity scope, so picks survive moving between the two screens. State and one-shot
 * effects come from that view model: success and error effects become toasts, and every tap goes
 * back as an event. Leaving with unsaved picks opens a warning dialog, whose confirm result comes
 * through a listener that is registered in onStart and removed in onStop.
 */
package tech.torravel.fastingapp.ui.recipes.settings.ingredients

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.dialog.DialogArguments
import app.state4.CollectEffects
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import app.fasting4.ingredientsScreenLoadAction
import app.ingredient.ShowErrorToast
import app.ingredient.ShowSuccessToast
import app.theme.StoryTheme
import extensions.showToast
import fasteasy.dailyburn.fastingtracker.R
import app.ingredient.IngredientEvents
import navigation.safeNavigate
import recipesettings.BaseConfigurationsFragment
import app.fasting4.FastingHelpers.Companion.buildResultArgs as buildTypeArgs
import screens.IngredientsConfigurationsScreen

class IngredientsConfigurationsFragment :
    BaseConfigurationsFragment()
{
    /**
     * Activity scope, so this is the same instance the groups screen uses, and the groups it
     * loaded are visible here.
     */
    internal val viewModel: IngredientsConfigurationsViewModel by activityViewModels()

    @Composable
    override fun ScreenContent() {
        val state by viewModel.state.collectAsState()
        viewModel.CollectEffects { effect ->
            when (effect) {
                is ShowSuccessToast -> android.widget.Toast.makeText(requireContext(), getString(R.string.recipe_configurations_ingredients_saved_success, effect.groupName), android.widget.Toast.LENGTH_SHORT).show()
                is ShowErrorToast -> requireContext().showToast(effect.messageResId)
                else -> Unit
            }
        }

        // The Unit key runs the load action once each time the screen enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            ingredientsScreenLoadAction()
        }
        StoryTheme { IngredientsConfigurationsScreen(state, viewModel::sendEvent) }
    }

    // The warning's confirm drops the unsaved picks (the groups and the user's ingredients load again) and leaves.
    override fun onStart() {
        super.onStart()
        // The key has to match the one the warning dialog posts its confirm under; the result
        // bundle is not read.
        setFragmentResultListener("key_click_right_btn_dialog") { _, _ ->
            viewModel.sendEvent(IngredientEvents.refresh)
            findNavController().popBackStack()
        }
    }

    override fun onStop() {
        super.onStop()
        // setFragmentResultListener registers on the parent fragment manager, so the listener is
        // removed there to keep a stopped fragment from reacting to the dialog.
        parentFragmentManager.clearFragmentResultListener("key_click_right_btn_dialog")
    }

    override fun onBackPressed() : Boolean {
        if(viewModel.state.value.isSaveVisible) {
            if (viewModel.state.value.isSaveVisible) {
                findNavController().safeNavigate(
                    R.id.action_diet_to_compose_big_warning,
                    buildTypeArgs(DialogArguments.SAVE_CHANGE)
                )
            } else {
                findNavController().navigateUp()
            }
        }
        // Returns isSaveVisible, which is true exactly when the warning was navigated to above.
        return viewModel.state.value.isSaveVisible
    }
}
