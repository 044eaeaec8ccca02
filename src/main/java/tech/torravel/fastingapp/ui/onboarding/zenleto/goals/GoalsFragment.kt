/*
 * Asks for the main goal from four listed WeightGoal values, shown in list order, and allows
 * skipping. A tap writes the goal to the sign-up state only when it differs, records the screen
 * view and opens the next screen. The analytics map reports the stored goal's apiKey, or null
 * before any choice.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.goals

import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import ui.selector.SelectorHiltFragment
import app.fasting.model.WeightGoal
import app.selector.SingleSelectorCallback
import ui.selector.SelectEmojiView

class GoalsFragment : SelectorHiltFragment<WeightGoal>(), SingleSelectorCallback<WeightGoal> {
    override val titleRes: Int = R.string.goal_title
    override val options: List<WeightGoal> = listOf(
        WeightGoal.LOSE_WEIGHT,
        WeightGoal.MAINTAIN_WEIGHT,
        WeightGoal.GET_HEALTHIER,
        WeightGoal.MINDFUL_EATING,
    )
    override val skippable: Boolean = true

    override fun getAnalyticsProperties(): Map<String, Any?> {
        val currentGoal = signUpViewModel.currentState.goal
        return mapOf("goal" to currentGoal?.apiKey)
    }

    override fun getSelectedOption(): WeightGoal? {
        return signUpViewModel.currentState.goal
    }

    override fun onOptionSelected(option: WeightGoal) {
        signUpViewModel.apply {
            if (option != currentState.goal) {
                setState(currentState.copy(goal = option))
            }
        }
        trackScreenView()
        viewModel.openNextScreen()
    }

    /**
     * Each option row shows the goal's title with its emoji on the right.
     */
    override fun createOptionView(option: WeightGoal): View {
        val view = SelectEmojiView(requireContext())
        view.rightEmojiRes = option.emojiCodeRes
        view.titleTextRes = option.titleRes
        return view
    }
}
