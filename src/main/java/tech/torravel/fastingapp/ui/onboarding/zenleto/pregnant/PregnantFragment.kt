/*
 * A single-choice onboarding question with YES and NO answers for PregnancyStatus, each drawn as a
 * SelectEmojiView. The current answer is read from signUpViewModel's state and written back to it.
 * Picking an answer stores it, records a screen view and moves on to the next screen.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.pregnant

import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.PregnancyStatus
import app.selector.SingleSelectorCallback
import ui.selector.SelectorHiltFragment
import ui.selector.SelectEmojiView

class PregnantFragment : SelectorHiltFragment<PregnancyStatus>(), SingleSelectorCallback<PregnancyStatus> {

    override val titleRes = R.string.pregnant_title
    override val options = listOf(
        PregnancyStatus.YES,
        PregnancyStatus.NO
    )

    fun getTitle(): Int {
        return titleRes
    }

    fun getItems(): List<PregnancyStatus> {
        return options
    }

    override fun getSelectedOption(): PregnancyStatus? {
        return signUpViewModel.currentState.pregnant
    }

    override fun onOptionSelected(item: PregnancyStatus) {
        // The state is replaced only when the answer changes; copy keeps every other field.
        // Picking the same answer again still tracks the view and advances.
        if (item != signUpViewModel.currentState.pregnant) {
            signUpViewModel.setState(signUpViewModel.currentState.copy(pregnant = item))
        }
        trackScreenView()
        viewModel.openNextScreen()
    }

    override fun createOptionView(item: PregnancyStatus): View {
        return SelectEmojiView(requireContext()).apply {
            // Both the emoji and the title text come from the enum value.
            rightEmojiRes = item.emojiCodeRes
            titleTextRes = item.titleRes
        }
    }
}
