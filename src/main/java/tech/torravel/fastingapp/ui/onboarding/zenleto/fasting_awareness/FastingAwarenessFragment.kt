package tech.torravel.fastingapp.ui.onboarding.zenleto.fasting_awareness

import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.FastingAwareness
import app.selector.SingleSelectorCallback
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel
import util.propertyMapOf
import ui.selector.SelectEmojiView

@AndroidEntryPoint
class FastingAwarenessFragment : SignUpSingleSelectorFragment<FastingAwareness>(),
    SingleSelectorCallback<FastingAwareness> {

    override val titleRes: Int
        get() = R.string.fasting_awareness_title

    /**
     * All enum constants are offered, in declaration order.
     */
    override val options: List<FastingAwareness> = FastingAwareness.values().toList()

    override fun getAnalyticsProperties(): Map<String, String?> {
        return propertyMapOf(
            "fasting_awareness",
            this.getSignUpViewModel().currentState.fastingAwareness?.apiKey
        )
    }

    override val selectedItem: FastingAwareness?
        get() = this.getSignUpViewModel().currentState.fastingAwareness

    override fun onItemSelected(item: FastingAwareness) {
        val viewModel: SignUpViewModel = getSignUpViewModel()
        // Picking the already stored answer skips the state update. It still sends analytics and
        // moves on.
        if (item != viewModel.currentState.fastingAwareness) {
            viewModel.updateState(viewModel.currentState.copy(fastingAwareness = item))
        }
        // This runs after the update, so getAnalyticsProperties reads the new answer.
        sendAnswerAnalytics()
        onboardingNavigator.openNextScreen()
    }

    override fun createViewFor(option: FastingAwareness): View {
        return SelectEmojiView(requireContext()).apply {
            this.setRightEmojiRes(option.emojiCodeRes)
            this.setTitleTextRes(option.titleRes)
        }
    }
}
