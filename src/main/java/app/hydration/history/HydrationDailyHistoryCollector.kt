/*
 * Flow collector whose behavior depends on which constructor built it. The constructor taking
 * (binding, fragment) gives mode 1, which turns each numeric value into the formatted toolbar
 * title. The constructor taking (fragment, binding) gives mode 0, which submits a list to the
 * fragment's adapter and then either posts IndexedRunnable(3, binding) to the RecyclerView or pops
 * the back stack.
 */
package app.hydration.history

import androidx.navigation.fragment.findNavController
import app.binding.HydrationDailyHistoryBinding
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import lambdas.IndexedRunnable
import tech.torravel.fastingapp.ui.hydration.daily_history.HydrationDailyHistoryFragment
import app.ui.BundlingScreens
import kotlin.coroutines.coroutineContext

// Mode 0 shows the history list, mode 1 shows the hydration total in the toolbar title.
internal class HydrationDailyHistoryCollector private constructor(
    private val mode: Int,
    private val binding: HydrationDailyHistoryBinding,
    private val fragment: HydrationDailyHistoryFragment,
) : FlowCollector<Any?> {

    /**
     * The constructors differ only in parameter order, and that order alone picks the mode.
     */
    constructor(
        binding: HydrationDailyHistoryBinding,
        fragment: HydrationDailyHistoryFragment,
    ) : this(1, binding, fragment)

    constructor(
        fragment: HydrationDailyHistoryFragment,
        binding: HydrationDailyHistoryBinding,
    ) : this(0, binding, fragment)

    override suspend fun emit(value: Any?) {
        when (this.mode) {
            0 -> {
                // Throws CancellationException once the collecting coroutine is cancelled, so no
                // adapter or navigation work runs after cancellation.
                coroutineContext.ensureActive()
                // Throws ClassCastException if a non-list value reaches a mode 0 collector.
                val list = value as List<*>
                fragment.adapter.submitList(list)
                if (list.isNotEmpty()) {
                    // Posting queues the runnable on the view's UI-thread message queue instead of
                    // running it inline during emit.
                    binding.rvHistory.post(
                        IndexedRunnable(3, binding)
                    )
                } else {
                    // An empty history closes this screen instead of showing an empty list.
                    fragment.findNavController().popBackStack()
                }
            }
            else -> {
                coroutineContext.ensureActive()
                // Accepts any Number, so an Int 2 becomes 2.0f before formatting.
                val floatValue = (value as Number).toFloat()
                binding.collapsingToolbar.setTitle(
                    BundlingScreens.formatHydrationValue(
                        fragment.viewModel.settings.unitSystem.value,
                        fragment.requireContext(),
                        floatValue,
                        false
                    )
                )
            }
        }
    }
}
