/*
 * Asks a single-choice question whose options are every HappyWeightAnswer value, in enum
 * declaration order, so a new enum constant appears here without further changes. The chosen
 * answer is stored in the sign-up state only when it changes, then the screen view is recorded and
 * the next screen opens.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.happy_weight

import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import ui.selector.SelectorHiltFragment
import app.fasting.model.HappyWeightAnswer
import app.selector.SingleSelectorCallback
import ui.selector.SelectEmojiView

class HappyWeightFragment : SelectorHiltFragment<HappyWeightAnswer>(), SingleSelectorCallback<HappyWeightAnswer> {
    override val titleRes: Int = R.string.happy_weight_title
    override val options: List<HappyWeightAnswer> = HappyWeightAnswer.values().toList()

    override fun getAnalyticsProperties(): Map<String, Any?> {
        val happyWeightAnswer = signUpViewModel.currentState.happyWeight
        // Reports null until an answer has been stored.
        return mapOf("happy_weight" to happyWeightAnswer?.apiKey)
    }

    override fun getSelectedOption(): HappyWeightAnswer? {
        return signUpViewModel.currentState.happyWeight
    }

    override fun onOptionSelected(option: HappyWeightAnswer) {
        signUpViewModel.apply {
            if (option != currentState.happyWeight) {
                setState(currentState.copy(happyWeight = option))
            }
        }
        trackScreenView()
        viewModel.openNextScreen()
    }

    override fun createOptionView(option: HappyWeightAnswer): View {
        val view = SelectEmojiView(requireContext())
        view.rightEmojiRes = option.emojiCodeRes
        view.titleTextRes = option.titleRes
        return view
    }
}
