package tech.torravel.fastingapp.ui.onboarding.zenleto.sleep

import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import ui.selector.SelectIconView
import app.fasting.model.SleepDuration
import app.selector.SingleSelectorCallback
import ui.selector.SelectorHiltFragment

/**
 * Single-choice sleep step; the selection lives in the view model state, not in the fragment.
 */
class SleepFragment : SelectorHiltFragment<SleepDuration>(), SingleSelectorCallback<SleepDuration> {
    override val titleRes: Int = R.string.sleep_title
    override val options: List<SleepDuration> = SleepDuration.values().toList()
    override fun getSelectedOption(): SleepDuration? = signUpViewModel.currentState.sleep

    override fun onOptionSelected(item: SleepDuration) {
        // State is written only on a real change, but the tracking and the move to the next screen
        // still run when the same item is tapped again.
        if (item != signUpViewModel.currentState.sleep) {
            signUpViewModel.setState(signUpViewModel.currentState.copy(sleep = item))
        }

        trackScreenView()
        viewModel.openNextScreen()
    }

    override fun createOptionView(item: SleepDuration): View {
        val iconView = SelectIconView(requireContext())
        iconView.titleTextRes = item.titleRes
        return iconView
    }

    /**
     * The value is null while nothing is chosen.
     */
    override fun getAnalyticsProperties(): Map<String, Any?> =
        mapOf("sleep" to signUpViewModel.currentState.sleep?.apiKey)
}
