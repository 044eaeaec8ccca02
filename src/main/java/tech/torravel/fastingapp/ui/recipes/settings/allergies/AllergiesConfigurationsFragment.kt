/*
 * Hosts the allergies settings screen: it renders AllergiesConfigurationsScreen from the view
 * model's state and forwards every user event back through sendEvent. One-off effects from the
 * view model become navigation, analytics events or toasts. Back presses are intercepted while
 * there are unsaved changes. The warning's confirm result is listened for only between onStart and
 * onStop, so the listener registered in onStart must be cleared in onStop.
 */
package tech.torravel.fastingapp.ui.recipes.settings.allergies

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.DialogArguments
import app.fasting4.FastingHelpers.Companion.buildResultArgs as createBigWarningArguments
import navigation.safeNavigate
import allergy.AllergiesConfigurationsEvent
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.setFragmentResultListener
import app.recipes.allergies.HiltBaseFragment
import app.state4.CollectEffects
import app.theme.StoryTheme
import extensions.showToast
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.recipes.settings.allergies.model.AllergiesAction
import tech.torravel.fastingapp.ui.recipes.settings.allergies.model.AllergiesError

class AllergiesConfigurationsFragment : HiltBaseFragment() {

    val viewModel: AllergiesConfigurationsViewModel by viewModels()

    lateinit var analyticsTracker: AnalyticsTracker

    // Back goes through handleBackPress: with unsaved changes the save-changes warning opens instead.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to the view lifecycle, so it goes away with the view. When nothing
        // is unsaved, it disables itself before re-dispatching, so the press reaches the next
        // handler instead of coming back here.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!handleBackPress()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    // The warning's confirm leaves without saving; its other button stays.
    override fun onStart() {
        super.onStart()
        setFragmentResultListener("key_click_right_btn_dialog") { _, _ -> findNavController().popBackStack() }
    }

    override fun onStop() {
        super.onStop()
        // The extension used in onStart registers on the parent fragment manager, so the listener
        // is removed from that same manager, and a later result cannot pop this screen while it is
        // stopped.
        parentFragmentManager.clearFragmentResultListener("key_click_right_btn_dialog")
    }

    /**
     * Returns true, meaning the press was consumed, whenever save is visible. In that case the big
     * warning dialog opens with the save-change arguments, and its confirm is handled by the
     * listener from onStart.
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
        // Runs each time the content enters composition: it requests a load on top of the one from
        // the view model's init, and logs the screen load.
        LaunchedEffect(Unit) {
            viewModel.sendEvent(AllergiesConfigurationsEvent.DEFAULT)
            analyticsTracker.trackEvent("recipes_allergies__screen__load")
        }
        viewModel.CollectEffects { effect ->
            when (effect) {
                AllergiesAction.BACK -> findNavController().popBackStack()
                AllergiesAction.CHANGED -> analyticsTracker.trackEvent("recipes_allergies__changed")
                AllergiesAction.SAVED -> requireContext().showToast(R.string.recipe_configurations_allergies_saved_success)
                is AllergiesError -> requireContext().showToast(effect.messageRes)
                else -> Unit
            }
        }
        StoryTheme { AllergiesConfigurationsScreen(state.value, viewModel::sendEvent) }
    }
}
