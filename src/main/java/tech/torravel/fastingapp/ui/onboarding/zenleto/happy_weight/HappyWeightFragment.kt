package tech.torravel.fastingapp.ui.onboarding.zenleto.happy_weight

import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import ui.selector.BaseSelectorFragment
import app.fasting.model.HappyWeightAnswer
import app.selector.SingleSelectorCallback
import ui.selector.SelectEmojiView

/**
 * Single-choice happy weight question; the answer is stored in the sign-up state's happyWeight.
 */
class HappyWeightFragment : BaseSelectorFragment<HappyWeightAnswer>(), SingleSelectorCallback {
    override val titleRes: Int = R.string.happy_weight_title
    /**
     * Options follow the enum's declaration order, so a new constant shows up here with no change
     * to this list.
     */
    override val options: List<HappyWeightAnswer> = HappyWeightAnswer.values().toList()

    override fun getAnswerParams(): Map<String, String?> {
        val happyWeightAnswer = getSignUpViewModel().getCurrentState().happyWeight
        // The value is null when nothing has been chosen.
        return mapOf("happy_weight" to happyWeightAnswer?.apiKey)
    }

    override fun getSelectedOption(): HappyWeightAnswer? {
        return getSignUpViewModel().getCurrentState().happyWeight
    }

    override fun onOptionSelected(option: HappyWeightAnswer) {
        getSignUpViewModel().apply {
            // State is written only when the answer actually changes.
            if (option != getCurrentState().happyWeight) {
                setState(getCurrentState().copy(happyWeight = option))
            }
        }
        trackScreenView()
        getViewModel().getState()
    }

    override fun createOptionView(option: HappyWeightAnswer): View {
        val view = SelectEmojiView(requireContext())
        view.setRightEmojiRes(option.emojiCodeRes)
        view.setTitleTextRes(option.titleRes)
        return view
    }
}
