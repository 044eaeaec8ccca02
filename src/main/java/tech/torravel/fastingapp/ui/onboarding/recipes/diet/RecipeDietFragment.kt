/*
 * Shows the diet choice step of the recipe onboarding and handles what the user does there. When
 * the content is composed, it shows the skip button and starts two collectors. Skip clicks are
 * tracked and passed to the shared recipe view model. Selection events open a warning dialog whose
 * type depends on the emitted flag. The dialog sends its button clicks back as fragment results,
 * which are listened for only between onStart and onStop. Picking a diet stores it in the view
 * model, sends it as a user property, advances the onboarding and hides skip again.
 */
package tech.torravel.fastingapp.ui.onboarding.recipes.diet

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.dialog.DialogArguments
import dietscreen.DietBaseFragment
import dietscreen.DietScreen
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import navigation.safeNavigate
import tech.torravel.fastingapp.domain.model.enums.DietType
import tech.torravel.fastingapp.ui.onboarding.recipes.RecipeOnboardingViewModel

class RecipeDietFragment : DietBaseFragment() {

    /**
     * Scoped to the activity, so this recipe state is shared with other fragments of the same
     * activity.
     */
    val recipeViewModel: RecipeOnboardingViewModel by activityViewModels()

    override val isFullScreen: Boolean = true

    @Composable
    override fun ScreenContent() {
        // Keyed on Unit, so the collectors start once when the content enters composition and are
        // cancelled when it leaves, not on each recomposition.
        LaunchedEffect(Unit) {
            val model = onboardingViewModel
            model.setSkipButtonVisible(true)

            launch {
                onboardingViewModel.skipClickEvents.collect { _ ->
                    currentCoroutineContext().ensureActive()
                    analyticsTracker.trackEvent("ob_recipes_diet__skip__click", null)
                    recipeViewModel.onSkip()
                }
            }

            launch {
                recipeViewModel.selectionEventsFlow.collect { closePopup ->
                    currentCoroutineContext().ensureActive()
                    // A true flag opens the delete-answers dialog and false opens the
                    // close-onboarding one; the left and right button listeners below treat each
                    // type differently.
                    val typePopup = if (closePopup) DialogArguments.DELETE_ANSWERS else {
                        DialogArguments.CLOSE_ONBOARDING
                    }
                    findNavController().safeNavigate(
                        R.id.action_diet_to_compose_long_warning,
                        bundleOf("type" to typePopup)
                    )
                }
            }
        }
        // The filtered flow's current value is cast to a list of diet types, and the screen
        // recomposes whenever that flow emits.
        DietScreen(
            recipeViewModel.filteredRecipes.collectAsState().value as List<DietType>,
            ::onDietSelected
        )
    }

    /**
     * Back is handled the same way as the skip button.
     */
    override fun onBackPressed(): Boolean {
        recipeViewModel.onSkip()
        return true
    }

    override fun onStart() {
        super.onStart()

        setFragmentResultListener("key_click_left_btn_dialog") { _, bundle ->
            val type = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("key_type", DialogArguments::class.java)
            } else {
                bundle.getSerializable("key_type") as DialogArguments?
            }
            // A result that carries no dialog type throws instead of being ignored.
            if (type == null) {
                throw NullPointerException(DialogArguments::class.java.name + " is null")
            }
            // Left button: for close-onboarding, the answer is logged as yes before the activity
            // finishes; delete-answers finishes it without an event.
            when (type) {
                DialogArguments.CLOSE_ONBOARDING -> {
                    sendClosePopupEvent("yes")
                    requireActivity().finish()
                }
                DialogArguments.DELETE_ANSWERS -> requireActivity().finish()
                else -> {}
            }
        }
        setFragmentResultListener("key_click_right_btn_dialog") { _, bundle ->
            val type = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("key_type", DialogArguments::class.java)
            } else {
                bundle.getSerializable("key_type") as DialogArguments?
            }
            if (type == null) {
                throw NullPointerException(DialogArguments::class.java.name + " is null")
            }
            when (type) {
                // Right button: only close-onboarding logs a no answer; any other type does
                // nothing here.
                DialogArguments.CLOSE_ONBOARDING -> sendClosePopupEvent("no")
                else -> {}
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // This pairs with the registration in onStart, so each start registers fresh listeners and
        // none stay while the fragment is stopped.
        clearFragmentResultListener("key_click_right_btn_dialog")
        clearFragmentResultListener("key_click_left_btn_dialog")
    }

    private fun onDietSelected(dietType: DietType) {
        recipeViewModel.onClickedSelectedDietType(dietType)
        sendUserProperties(mapOf("Diet" to dietType.analyticKey))
        onboardingViewModel.goToNextScreen()
        // Skip is hidden after advancing; it is shown again only when this screen's launched
        // effect runs.
        onboardingViewModel.setSkipButtonVisible(false)
    }

    private fun sendClosePopupEvent(parameter: String) {
        analyticsTracker.trackEvent("ob_recipes__close_popup__click", mapOf("closed" to parameter))
    }
}
