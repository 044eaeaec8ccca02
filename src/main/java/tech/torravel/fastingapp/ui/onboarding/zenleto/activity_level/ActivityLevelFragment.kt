package tech.torravel.fastingapp.ui.onboarding.zenleto.activity_level

import android.view.View
import app.fasting.model.ActivityLevel
import app.selector.SingleSelectorCallback
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import onboarding.ActivityLayoutItem
import onboarding.BaseOnboardingBindingFragment

@AndroidEntryPoint
class ActivityLevelFragment : BaseOnboardingBindingFragment<ActivityLevel>(),
    SingleSelectorCallback {
    override val titleRes = R.string.activity_level_screen
    /**
     * This list order is the on-screen order, from least to most active.
     */
    override val items = listOf(
        ActivityLevel.SEDENTARY,
        ActivityLevel.LIGHTLY_ACTIVE,
        ActivityLevel.MODERATELY_ACTIVE,
        ActivityLevel.VERY_ACTIVE,
        ActivityLevel.EXTREMELY_ACTIVE,
    )
    override val selectedItem: ActivityLevel?
        get() = viewModel.state.activityLevel
    override val isSkippable = true

    override fun createItemView(item: ActivityLevel): View {
        return ActivityLayoutItem(requireContext()).apply { activityLevel = item }
    }

    override fun onItemSelected(item: ActivityLevel) {
        // State is written only when the choice differs, so picking the same level again does no
        // update.
        if (item != viewModel.state.activityLevel) {
            viewModel.updateState(viewModel.state.copy(activityLevel = item))
        }
        // The screen view is tracked after the update, so the analytics params carry the level
        // just picked.
        trackScreenView()
        navigator.openNextScreen()
    }

    override fun buildAnalyticsParams() = mapOf(
        "activity_level" to viewModel.state.activityLevel?.apiKey,
    )
}
