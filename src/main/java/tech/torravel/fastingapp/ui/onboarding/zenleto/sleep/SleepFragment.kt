package tech.torravel.fastingapp.ui.onboarding.zenleto.sleep

import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import ui.selector.SelectIconView
import app.fasting.model.SleepDuration
import app.selector.SingleSelectorCallback
import singleselect.SingleSelectorFragment

/**
 * Single-choice sleep step; the selection lives in the view model state, not in the fragment.
 */
class SleepFragment : SingleSelectorFragment<SleepDuration>(), SingleSelectorCallback<SleepDuration> {
    override val titleRes: Int = R.string.sleep_title
    override val items: List<SleepDuration> = SleepDuration.values().toList()
    override val selectedItem: SleepDuration? get() = viewModel.getState().sleep

    override fun onItemSelected(item: SleepDuration) {
        // State is written only on a real change, but the selection refresh and host notification
        // still run when the same item is tapped again.
        if (item != viewModel.getState().sleep) {
            viewModel.setState(viewModel.getState().copy(sleep = item))
        }

        updateSelection()
        selectorHost.notifyChanged()
    }

    override fun createItemView(item: SleepDuration): View {
        val iconView = SelectIconView(requireContext())
        iconView.titleTextRes = item.titleRes
        return iconView
    }

    /**
     * The value is null while nothing is chosen.
     */
    override val analyticsParams: Map<String, Any?>
        get() = mapOf("sleep" to viewModel.getState().sleep?.apiKey)
}
