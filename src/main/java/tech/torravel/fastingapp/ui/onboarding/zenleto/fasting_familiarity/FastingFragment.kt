/*
 * Asks whether the user has tried fasting, as a yes/no single choice shown as emoji rows. The
 * answer lives in the shared sign-up state's fasting field. Picking a row stores it when it
 * changed, logs the screen view and opens the next screen. Analytics reports the stored answer's
 * apiKey under "tried".
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.fasting_familiarity

import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.YesNoAnswer2
import app.selector.SingleSelectorCallback
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel
import ui.selector.SelectorHiltFragment
import ui.selector.SelectEmojiView

@AndroidEntryPoint
class FastingFragment : SelectorHiltFragment<YesNoAnswer2>(),
    SingleSelectorCallback<YesNoAnswer2> {

    override val titleRes: Int
        get() = R.string.fasting_screen

    /**
     * The order is fixed as YES then NO and does not follow the enum's declaration order.
     */
    override val options: List<YesNoAnswer2> = listOf(
        YesNoAnswer2.YES,
        YesNoAnswer2.NO,
    )

    fun isRequired(): Boolean {
        return true
    }

    override fun getAnalyticsProperties(): Map<String, String?> {
        return mapOf(
            "tried" to
            signUpViewModel.currentState.fasting?.apiKey
        )
    }

    /**
     * A null value means nothing is preselected when the screen opens.
     */
    override fun getSelectedOption(): YesNoAnswer2? =
        signUpViewModel.currentState.fasting

    /**
     * Tracking runs after the state update, so the "tried" property already holds the new answer.
     */
    override fun onOptionSelected(item: YesNoAnswer2) {
        val viewModel: SignUpViewModel = signUpViewModel
        if (item != viewModel.currentState.fasting) {
            viewModel.updateState(viewModel.currentState.copy(fasting = item))
        }
        trackScreenView()
        this.viewModel.openNextScreen()
    }

    /**
     * Each row gets its emoji and title from the option itself.
     */
    override fun createOptionView(option: YesNoAnswer2): View {
        return SelectEmojiView(requireContext()).apply {
            this.rightEmojiRes = option.emojiCodeRes
            this.titleTextRes = option.titleRes
        }
    }
}
