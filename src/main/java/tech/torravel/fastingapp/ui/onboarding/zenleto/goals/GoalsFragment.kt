package tech.torravel.fastingapp.ui.onboarding.zenleto.goals

import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import ui.selector.BaseSelectorFragment
import app.fasting.model.WeightGoal
import app.selector.SingleSelectorCallback
import ui.selector.SelectEmojiView

/**
 * Single-choice goal question; the answer is stored in the sign-up state's goal.
 */
class GoalsFragment : BaseSelectorFragment<WeightGoal>(), SingleSelectorCallback {
    override val titleRes: Int = R.string.goal_title
    /**
     * List order is the order the options are shown in.
     */
    override val options: List<WeightGoal> = listOf(
        WeightGoal.LOSE_WEIGHT,
        WeightGoal.MAINTAIN_WEIGHT,
        WeightGoal.GET_HEALTHIER,
        WeightGoal.MINDFUL_EATING,
    )
    override val skippable: Boolean = true

    override fun getAnswerParams(): Map<String, String?> {
        val currentGoal = getSignUpViewModel().getCurrentState().goal
        // The value is null when the question was skipped.
        return mapOf("goal" to currentGoal?.apiKey)
    }

    override fun getSelectedOption(): WeightGoal? {
        return getSignUpViewModel().getCurrentState().goal
    }

    override fun onOptionSelected(option: WeightGoal) {
        getSignUpViewModel().apply {
            // State is written only when the goal actually changes.
            if (option != getCurrentState().goal) {
                setState(getCurrentState().copy(goal = option))
            }
        }
        trackScreenView()
        getViewModel().getState()
    }

    override fun createOptionView(option: WeightGoal): View {
        val view = SelectEmojiView(requireContext())
        view.setRightEmojiRes(option.emojiCodeRes)
        view.setTitleTextRes(option.titleRes)
        return view
    }
}
