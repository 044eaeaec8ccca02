/*
 * Multi-select onboarding step that offers every CancellationReason and keeps the chosen ones in
 * the shared sign-up state. The base fragment builds one row per item with createItemView and
 * marks the rows listed by getSelectedItems as chosen. It reports picks back through
 * onItemsSelected, which writes to the state only when the list differs. The skip icon logs the
 * screen view and advances without touching the selection.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.cancellation_reasons

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import extensions.getColorCompat
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.CancellationReason
import ui.hilt.fragment.HiltBaseFragment
import selection.MultiSelectorCallback
import ui.selector.SelectIconView

class CancellationReasonsFragment : HiltBaseFragment<CancellationReason>(), MultiSelectorCallback<CancellationReason> {

    /**
     * The value is null, not an empty list, while no reasons are stored, because the safe call
     * skips the map.
     */
    override fun getAnalyticsProperties(): Map<String, Any?> =
        mapOf("cancellation_reasons" to signUpViewModel.currentState
            .cancellationReasons?.map { it.apiKey })

    @StringRes
    override val titleRes: Int = R.string.cancellation_title
    override fun getItems(): List<CancellationReason> = CancellationReason.values().toList()

    override fun getSelectedItems(): List<CancellationReason> =
        signUpViewModel.currentState.cancellationReasons ?: emptyList()

    override fun createItemView(item: CancellationReason): View {
        return SelectIconView(requireContext()).apply {
            titleTextRes = item.titleRes
            titleTextColor = getColorCompat(R.color.primary_text)
            setBackgroundResource(R.drawable.bg_multiselect_item)
            imgRightIconRes = R.drawable.selector_ic_multiselect_item
        }
    }

    /**
     * List equality compares elements in order, so the same reasons picked in a different order
     * still count as a change and trigger setState.
     */
    override fun onItemsSelected(items: ArrayList<CancellationReason>) {
        signUpViewModel.apply {
            if (items != currentState.cancellationReasons) {
                val user = currentState.copy(
                    cancellationReasons = items,
                )
                setState(user)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skip leaves any stored reasons as they are.
        binding.ivSkip.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                trackScreenView()
                viewModel.openNextScreen()
            }
        }

        setContinueButtonVisible(true)
    }

    /**
     * Selection mode changes need no reaction on this screen.
     */
    override fun onSelectionModeChanged(isSelectionModeOn: Boolean) {
    }
}
