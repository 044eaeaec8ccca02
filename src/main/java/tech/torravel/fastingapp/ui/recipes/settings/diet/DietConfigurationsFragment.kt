/*
 * Hosts the diet settings screen, rendering DietConfigurationsScreen from the view model's state
 * and sending user events back through sendEvent. Back presses are intercepted while a changed
 * diet is unsaved, opening the save-change warning. The warning's confirm result is listened for
 * only between onStart and onStop. On confirm, the view model is told to restore the saved diet
 * before this screen is popped. Error and saved effects become toasts.
 */
package tech.torravel.fastingapp.ui.recipes.settings.diet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.DialogArguments
import app.fasting4.FastingHelpers.Companion.buildResultArgs as createBigWarningArguments
import analytics.AnalyticsTracker
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.diet.selection.DietConfigurationsEvent
import app.diet.ui.InjectedFragment
import app.state4.CollectEffects
import app.theme.StoryTheme
import extensions.showToast
import navigation.safeNavigate
import fasteasy.dailyburn.fastingtracker.R

class DietConfigurationsFragment : InjectedFragment() {

    val viewModel: DietConfigurationsViewModel by viewModels()

    lateinit var analyticsTracker: AnalyticsTracker

    // Back goes through handleBackPress: with unsaved changes the save-changes warning opens instead.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disables itself before re-dispatching, so a press with nothing unsaved reaches the next
        // handler instead of looping back here.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!handleBackPress()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    // The warning's confirm drops the unsaved diet (back to the saved one) and leaves; its other button stays.
    override fun onStart() {
        super.onStart()
        setFragmentResultListener("key_click_right_btn_dialog") { _, _ ->
            viewModel.sendEvent(DietConfigurationsEvent.CLEAR)
            findNavController().popBackStack()
        }
    }

    override fun onStop() {
        super.onStop()
        // Removes, from the parent manager, the listener that the onStart extension registered
        // there.
        parentFragmentManager.clearFragmentResultListener("key_click_right_btn_dialog")
    }

    /**
     * Returns true, consuming the press, exactly when save is visible, and then opens the big
     * warning with the save-change arguments.
     */
    fun handleBackPress(): Boolean {
        if (viewModel.state.value.isSaveVisible) {
            if (viewModel.state.value.isSaveVisible) {
                findNavController().safeNavigate(
                    R.id.action_diet_to_compose_big_warning,
                    createBigWarningArguments(DialogArguments.SAVE_CHANGE)
                )
            } else {
                findNavController().popBackStack()
            }
        }
        return viewModel.state.value.isSaveVisible
    }

    @Composable
    override fun renderContent() {
        val state = viewModel.state.collectAsState()
        // Runs when the content enters composition: it loads the saved diet again, in addition to
        // the init load, and logs the screen load.
        LaunchedEffect(Unit) {
            viewModel.sendEvent(DietConfigurationsEvent.DEFAULT)
            analyticsTracker.trackEvent("recipes_diet__screen__load")
        }
        viewModel.CollectEffects { effect ->
            when (effect) {
                is DietConfigurationsEffect.ShowError -> requireContext().showToast(effect.messageRes)
                DietConfigurationsEffect.Saved -> requireContext().showToast(R.string.recipe_configurations_diet_saved_success)
            }
        }
        StoryTheme { DietConfigurationsScreen(state.value, viewModel::sendEvent) }
    }
}
