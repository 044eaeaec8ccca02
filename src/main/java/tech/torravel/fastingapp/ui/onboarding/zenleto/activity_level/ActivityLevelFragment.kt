/*
 * Builds the activity-level onboarding step on the shared selector base class. The base class gets
 * five options, the current choice and a view for each option. A tap stores the level in the
 * sign-up state only if it changed, then logs the screen view and moves to the next screen.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.activity_level

import android.view.View
import app.fasting.model.ActivityLevel
import app.selector.SingleSelectorCallback
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import onboarding.ActivityLayoutItem
import ui.selector.SelectorHiltFragment

@AndroidEntryPoint
class ActivityLevelFragment : SelectorHiltFragment<ActivityLevel>(),
    SingleSelectorCallback<ActivityLevel> {
    override val titleRes = R.string.activity_level_screen
    override val options = listOf(
        ActivityLevel.SEDENTARY,
        ActivityLevel.LIGHTLY_ACTIVE,
        ActivityLevel.MODERATELY_ACTIVE,
        ActivityLevel.VERY_ACTIVE,
        ActivityLevel.EXTREMELY_ACTIVE,
    )
    /**
     * Returns null until a level is chosen, so a new user sees no preselected option.
     */
    override fun getSelectedOption(): ActivityLevel? =
        signUpViewModel.currentState.activityLevel
    /**
     * Lets the user leave this step without choosing a level.
     */
    override val skippable = true

    override fun createOptionView(item: ActivityLevel): View {
        return ActivityLayoutItem(requireContext()).apply { activityLevel = item }
    }

    override fun onOptionSelected(item: ActivityLevel) {
        // Re-tapping the level already held does not copy or push the state again.
        if (item != signUpViewModel.currentState.activityLevel) {
            signUpViewModel.updateState(signUpViewModel.currentState.copy(activityLevel = item))
        }
        // Runs after the update, so getAnalyticsProperties reads the level just chosen.
        trackScreenView()
        viewModel.openNextScreen()
    }

    /**
     * The value is null if the screen is tracked before any level is set.
     */
    override fun getAnalyticsProperties() = mapOf(
        "activity_level" to signUpViewModel.currentState.activityLevel?.apiKey,
    )
}
