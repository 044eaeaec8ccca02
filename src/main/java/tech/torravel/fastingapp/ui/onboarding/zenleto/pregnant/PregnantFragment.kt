package tech.torravel.fastingapp.ui.onboarding.zenleto.pregnant

import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.PregnancyStatus
import app.selector.SingleSelectorCallback
import singleselect.BaseSingleSelectorFragment
import ui.selector.SelectEmojiView

class PregnantFragment : BaseSingleSelectorFragment<PregnancyStatus>(), SingleSelectorCallback<PregnancyStatus> {

    private val titleRes = R.string.pregnant_title
    private val options = listOf(
        PregnancyStatus.YES,
        PregnancyStatus.NO
    )

    override fun getTitle(): Int {
        return titleRes
    }

    override fun getItems(): List<PregnancyStatus> {
        return options
    }

    override fun getSelected(): PregnancyStatus? {
        // Null until a status has been stored.
        return signUpViewModel.currentState.pregnant
    }

    override fun onItemSelected(item: PregnancyStatus) {
        // State is replaced only when the choice differs from the stored one.
        if (item != signUpViewModel.currentState.pregnant) {
            signUpViewModel.setState(signUpViewModel.currentState.copy(pregnant = item))
        }
        // Tracking and proceed run even when the same item is picked again.
        trackScreenView()
        viewModel.proceed()
    }

    override fun createItemView(item: PregnancyStatus): View {
        return SelectEmojiView(requireContext()).apply {
            setRightEmojiRes(item.emojiCodeRes)
            setTitleTextRes(item.titleRes)
        }
    }
}
