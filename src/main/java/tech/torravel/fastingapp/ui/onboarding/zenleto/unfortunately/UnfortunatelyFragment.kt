package tech.torravel.fastingapp.ui.onboarding.zenleto.unfortunately

import android.os.Bundle
import android.view.View
import app.fasting.model.UnfortunatelyReason
import app.meal3.UnfortunatelyScreenConfig
import app.selector.SingleSelectorCallback
import app.ui.fragments.BaseHiltFragment
import app.ui.fragments.UnfortunatelyTitleSupplier
import ui.selector.SelectEmojiView

/**
 * The ob_unfortunately question (written from its pieces: its Hilt base BaseHiltFragment,
 * UnfortunatelyTitleSupplier's lambdas and MultiSelectReasonsDelegate): the events behind the
 * user's weight. The screen config picks the title and whether several may be picked. Several go
 * through the delegate, where "I'm fine" dims the others, and continue moves on; one pick is
 * stored and moves the flow on at once.
 */
class UnfortunatelyFragment : BaseHiltFragment<UnfortunatelyReason>(), SingleSelectorCallback<UnfortunatelyReason> {

    private val fineIndex = lazy(UnfortunatelyTitleSupplier(this, 0))
    private val selectionHost = lazy(UnfortunatelyTitleSupplier(this, 1))
    private val screenConfig = lazy(UnfortunatelyTitleSupplier(this, 2))
    private val title = lazy(UnfortunatelyTitleSupplier(this, 3))

    val settings: UnfortunatelyScreenConfig
        get() = screenConfig.value as UnfortunatelyScreenConfig

    override val selectedIndex: Int
        get() = fineIndex.value as Int

    override val selectorHost: Any
        get() = selectionHost.value!!

    override val titleRes: Int
        get() = title.value as Int

    fun getVisibleItems(): List<UnfortunatelyReason> = UnfortunatelyReason.values().toList()

    override val options: List<UnfortunatelyReason>
        get() = getVisibleItems()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContinueButtonVisible(settings.multiselect)
    }

    override fun getSelectedOption(): UnfortunatelyReason? =
        signUpViewModel.currentState.unfortunatelyReasons?.firstOrNull()

    override fun onOptionSelected(option: UnfortunatelyReason) {
        signUpViewModel.setState(signUpViewModel.currentState.copy(unfortunatelyReasons = listOf(option)))
        trackScreenView()
        viewModel.openNextScreen()
    }

    override fun createOptionView(option: UnfortunatelyReason): View = SelectEmojiView(requireContext()).apply {
        rightEmojiRes = option.emojiCodeRes
        titleTextRes = option.titleRes
    }

    /** Picking "I'm fine" deselects the other reasons, so it is stored alone. */
    override fun onDimmed() {
        signUpViewModel.setState(signUpViewModel.currentState.copy(unfortunatelyReasons = listOf(UnfortunatelyReason.FINE)))
    }

    fun onSelectionModeChanged(isSelectionModeOn: Boolean) {
    }
}
