package multichoice

import selection.MultiSelectorCallback
import ui.selector.SelectorHiltFragment
import ui.selector.mode.DimmingSelector

/**
 * A multiple-choice question with a none-of-the-above option (MedicationsFragment). Its host is the
 * fragment itself, so SwitchLambda kind 3 gives it selection.SelectionAdapter. Picking the option
 * at [noIndex] dims and deselects the others (BaseSelectorFragment.setOtherItemsAlpha), and the
 * answer becomes that option alone (onNoneSelected).
 */
abstract class BaseMultiChoiceFragment<T> : SelectorHiltFragment<T>(), MultiSelectorCallback<T>, DimmingSelector {
    /** Position of the none-of-the-above option among the items. */
    abstract val noIndex: Int

    override val selectedIndex: Int
        get() = noIndex

    /** Stores the none-of-the-above option as the whole answer. */
    abstract fun onNoneSelected()

    override fun onDimmed() {
        onNoneSelected()
    }

    override fun onSelectionModeChanged(isSelectionModeOn: Boolean) {
    }
}
