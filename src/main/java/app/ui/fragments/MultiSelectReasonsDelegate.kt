/*
 * Connects a multi-select list of UnfortunatelyReason items to the sign-up view model, reading the
 * current selection from its state and writing each change back with copy. Whenever FINE is among
 * the chosen items, the other items are dimmed to 0.6 alpha, otherwise kept at 1. The selector
 * gets its items from the fragment, builds one MultiSelectEmojiView per item, and reports changes
 * through onItemsSelected.
 */
package app.ui.fragments

import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.UnfortunatelyReason
import selection.MultiSelectorCallback
import ui.selector.MultiSelectEmojiView
import tech.torravel.fastingapp.ui.onboarding.zenleto.unfortunately.UnfortunatelyFragment
import extensions.getColorCompat
import ui.selector.mode.DimmingSelector

class MultiSelectReasonsDelegate(val fragment: UnfortunatelyFragment) : MultiSelectorCallback<UnfortunatelyReason>, DimmingSelector {

    override fun getSelectedItems(): List<UnfortunatelyReason> {
        val selectedList = fragment.signUpViewModel.currentState.unfortunatelyReasons
        // Alpha is set only when something is already chosen; a null or empty selection leaves
        // dimming as it is and yields an empty list.
        if (!selectedList.isNullOrEmpty()) {
            (if (UnfortunatelyReason.FINE !in selectedList) 1f else 0.6f).let(fragment::setOtherItemsAlpha)
        }
        return selectedList ?: emptyList()
    }

    override fun getItems(): List<UnfortunatelyReason> = fragment.getVisibleItems()

    override fun createItemView(item: UnfortunatelyReason): View = MultiSelectEmojiView(fragment.requireContext()).apply {
        val reason = item as UnfortunatelyReason
        with(reason) {
            rightEmojiRes = emojiCodeRes
            titleTextRes = titleRes
            // FINE keeps the view's default colour, background and icon; every other reason gets
            // the multiselect styling.
            if (reason != UnfortunatelyReason.FINE) {
                titleTextColor = getColorCompat(R.color.primary_text)
                setBackgroundResource(R.drawable.bg_multiselect_item)
                imgRightIconRes = R.drawable.selector_ic_multiselect_item
            }
        }
    }

    override fun onItemsSelected(items: ArrayList<UnfortunatelyReason>) {
        // While the fragment is dimmed FINE is dropped, so a selection of FINE and X is stored as
        // just X and alpha returns to 1.
        val selected = if (fragment.isDimmed) items.toMutableList().apply { remove(UnfortunatelyReason.FINE) } else items
        fragment.signUpViewModel.run { setState(currentState.copy(unfortunatelyReasons = selected)) }
        (if (UnfortunatelyReason.FINE in selected) 0.6f else 1f).let(fragment::setOtherItemsAlpha)
    }

    override fun onSelectionModeChanged(isSelectionModeOn: Boolean) {
        fragment.onSelectionModeChanged(isSelectionModeOn)
    }
}
