/*
 * Asks how aware the user is of fasting, as a single choice among emoji rows built from the
 * FastingAwareness enum. The current answer is read from and written to the shared sign-up state.
 * A pick stores the answer, logs the screen view and advances onboarding at once.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.fasting_awareness

import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.FastingAwareness
import app.selector.SingleSelectorCallback
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel
import app.fragment2.BaseHiltFragment
import ui.selector.SelectEmojiView

@AndroidEntryPoint
class FastingAwarenessFragment : BaseHiltFragment<FastingAwareness>(),
    SingleSelectorCallback<FastingAwareness> {

    override val titleRes: Int
        get() = R.string.fasting_awareness_title

    /**
     * Lists every enum constant in declaration order, so adding a constant adds a row.
     */
    override val options: List<FastingAwareness> = FastingAwareness.values().toList()

    /**
     * The value is null until an answer is stored.
     */
    override fun getAnalyticsProperties(): Map<String, String?> {
        return mapOf(
            "fasting_awareness" to
            signUpViewModel.currentState.fastingAwareness?.apiKey
        )
    }

    override fun getSelectedOption(): FastingAwareness? =
        signUpViewModel.currentState.fastingAwareness

    /**
     * The state is written only when the pick differs, so re-selecting the same answer just tracks
     * and advances.
     */
    override fun onOptionSelected(item: FastingAwareness) {
        val viewModel: SignUpViewModel = signUpViewModel
        if (item != viewModel.currentState.fastingAwareness) {
            viewModel.updateState(viewModel.currentState.copy(fastingAwareness = item))
        }
        trackScreenView()
        this.viewModel.openNextScreen()
    }

    override fun createOptionView(option: FastingAwareness): View {
        return SelectEmojiView(requireContext()).apply {
            this.rightEmojiRes = option.emojiCodeRes
            this.titleTextRes = option.titleRes
        }
    }
}
