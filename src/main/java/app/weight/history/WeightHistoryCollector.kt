/*
 * Applies values from the view model's flows to the weight history views. Code 0 expects a list of
 * WeightHistoryItem and fills the adapter, and any other code expects the refreshing flag for the
 * swipe layout; both casts from Any are unchecked.
 */
package app.weight.history

import androidx.core.view.isVisible
import app.binding.WeightHistoryFragmentBinding
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fastingapp.ui.profile.weight.WeightHistoryFragment

// [action] 0 collects the weight history list, anything else the refreshing state.
class WeightHistoryCollector(
    private val fragment: WeightHistoryFragment,
    private val action: Int,
) : FlowCollector<Any> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        // Throws CancellationException if the collecting coroutine has been cancelled, so no view
        // is touched after that.
        currentCoroutineContext().ensureActive()

        when (action) {
            0 -> {
                val weightHistory = value as List<WeightHistoryItem>

                val adapter = fragment.adapter.value

                adapter.submitList(weightHistory)

                (fragment.viewBinding!! as WeightHistoryFragmentBinding).run {
                    recyclerView.isVisible = true
                    viewNoInternet.isVisible = false
                    // The recycler view stays visible even for an empty list, which only adds the
                    // empty-state view; a successful emission also hides the no-internet view that
                    // the error handler may have shown.
                    viewEmptyState.isVisible = weightHistory.isEmpty()
                }
            }
            else -> {
                val isRefreshing = value as Boolean

                (fragment.viewBinding!! as WeightHistoryFragmentBinding).swipeRefreshLayout.isRefreshing = isRefreshing
            }
        }
    }
}
