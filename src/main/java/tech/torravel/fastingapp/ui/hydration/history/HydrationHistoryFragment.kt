/*
 * Lists the hydration history with one row per day, shows an empty state when nothing is logged,
 * and opens a day's detail screen when a row is tapped. It shares HydrationHistoryViewModel with
 * the daily screen. onViewCreated hides the empty state, attaches the adapter and starts
 * collectors for the history list and for navigation events on the view lifecycle scope. Row taps
 * reach onDayClick through the function reference given to the adapter. The add button and the
 * notification prompt result both call viewModel.onLogClick.
 */
package tech.torravel.fastingapp.ui.hydration.history

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import decoration.DividerDecoration
import hydration.history.HydrationHistoryDelegate
import historyscreen.HydrationHistoryBaseFragment
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.notification.permission.NotificationPermissionManager
import app.binding.HydrationHistoryBinding
import tech.torravel.fastingapp.ui.hydration.HydrationHistoryViewModel
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import fasteasy.dailyburn.fastingtracker.R
import hydration.History
import app.tracking.EventTracker

@AndroidEntryPoint
class HydrationHistoryFragment : HydrationHistoryBaseFragment<HydrationHistoryBinding>() {

    private val viewModel by viewModels<HydrationHistoryViewModel>()

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var historyDelegate: NotificationPermissionManager

    /**
     * Built once per fragment instance and kept across view recreations; onDayClick is passed as
     * its row-click callback.
     */
    private val adapter by lazy { HydrationHistoryDelegate(HydrationHistoryDelegate.itemSpec, ::onDayClick) }

    override fun onResume() {
        super.onResume()

        // Re-registering on each resume replaces the listener for this key, so a prompt result
        // triggers exactly one log click.
        setFragmentResultListener("key_notification_prompt") { _, _ ->
            viewModel.onLogClick()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Logged on every onViewCreated, so coming back from the back stack with a new view counts
        // as another screen load.
        analyticsTracker.trackEvent("hydration_history__screen__load")
        with(binding) {
            // Hidden until the first list arrives, so the empty state does not flash before any
            // data is known.
            layoutEmptyState.isGone = true
            rvHistory.adapter = adapter
            rvHistory.addItemDecoration(DividerDecoration(requireContext()))

            // Collected only while STARTED. Unlike the daily screen, no distinctUntilChanged is
            // applied, so every emission is resubmitted to the adapter.
            val historyFlow = viewModel.history
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                historyFlow.collect { dailyHistory ->
                    layoutEmptyState.isGone = dailyHistory.isNotEmpty()
                    adapter.submitList(dailyHistory)
                }
            }

            btnAddLiquid.setOnClickListener {
                viewModel.onLogClick()
            }

            val navigationFlow = viewModel.navigationEvents
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                navigationFlow.collect { direction -> findNavController().navigate(direction) }
            }
        }
    }

    // A day's row opens that day's drinks.
    private fun onDayClick(item: Any) {
        analyticsTracker.trackEvent("hydration_history__day__click")
        // The cast throws if the adapter passes anything but a History. The day's date reaches the
        // daily screen under arg_block.
        findNavController().navigate(R.id.action_hydration_history_to_hydration_daily_history, bundleOf("arg_block" to (item as History).date))
    }

    // Inflates the binding through its generated static inflate method
    override fun createBinding(group: ViewGroup?): HydrationHistoryBinding {
        val inflater = layoutInflater
        // Uses the same reflective inflate as the daily screen: the one-argument form when there
        // is no parent, otherwise the three-argument form with attachToParent false.
        return if (group == null) {
            HydrationHistoryBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as HydrationHistoryBinding
        } else {
            HydrationHistoryBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, inflater, group, false) as HydrationHistoryBinding
        }
    }
}
