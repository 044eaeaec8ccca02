/*
 * Shows the user's weight history list and keeps its empty, refreshing and no-internet views in
 * step with the view model's flows. Adding an entry goes through openWeightPicker to the picker
 * screen. The picked value comes back as a fragment result, which is observed between onResume and
 * onPause, and the view model saves it. Deletes, pull-to-refresh and retry also call the view
 * model. Its updated list reaches the adapter through a collector that runs only while the view is
 * started. The adapter is detached in onDestroyView.
 */
package tech.torravel.fastingapp.ui.profile.weight

import app.weight.history.WeightHistoryAdapter
import app.weight.history.WeightHistoryItem
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import javax.inject.Inject
import app.binding.WeightHistoryFragmentBinding
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import app.util2.launchAndRepeatWhileStarted
import decoration.DividerDecoration
import listeners.OnDeleteClickListener as OnItemDeleteListener
import app.analytics5.ZenletoUnlockGate
import app.notification.permission.NotificationPermissionManager
import app.ui.compose2.BaseScreenFragment
import app.database2.observeResult
import androidx.navigation.fragment.findNavController
import navigation.safeNavigate

@AndroidEntryPoint
class WeightHistoryFragment : app.weight.history.WeightHistoryBaseFragment<WeightHistoryFragmentBinding>(),
    OnItemDeleteListener<WeightHistoryItem> {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var freemiumManager: ZenletoUnlockGate

    @Inject
    lateinit var notificationPermissionHandler: NotificationPermissionManager

    val viewModel: WeightHistoryViewModel by viewModels()
    /**
     * The adapter is created lazily on first use and kept for the fragment's lifetime, across view
     * recreation. This fragment receives its delete clicks.
     */
    private val adapter: WeightHistoryAdapter by lazy { WeightHistoryAdapter(this) }

    companion object {
        const val DEFAULT_FLAG = 0

        private const val FRAGMENT_NAME_KEY = "key_picker_user_field"
        private const val NOTIFICATION_REQUEST_KEY = "key_notification_prompt"
    }

    override fun onPause() {
        super.onPause()

        // Stops listening for picker results while paused; onResume observes the same key again,
        // so results are handled only while the screen is resumed.
        parentFragmentManager.clearFragmentResultListener(FRAGMENT_NAME_KEY)
    }

    override fun onResume() {
        super.onResume()

        // A weight picked in the picker is saved, then the list reloads, so the new weight appears
        // in the list.
        observeResult(FRAGMENT_NAME_KEY) {
            // The result bundle carries the weight as a Double under arg_value, and it is narrowed
            // to Float for saveWeight.
            viewModel.saveWeight(it.getDouble("arg_value").toFloat())
        }

        observeResult(NOTIFICATION_REQUEST_KEY) {
        }
    }

    override fun onDeleteClick(item: WeightHistoryItem) {
        analyticsTracker.trackEvent("my_weight__delete__click")
        // The delete is keyed by the calendar date taken from createdEt, not by the full
        // timestamp.
        viewModel.deleteWeightHistory(item.dataWeight.createdEt.toLocalDate())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsTracker.trackEvent("my_weight__screen__load")
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerDecoration(requireContext()))
        binding.swipeRefresh.setOnRefreshListener {
            // Reloads in the view model scope; the new list then reaches the adapter through the
            // items collector below.
            viewModel.safeVmLaunch { viewModel.loadWeightHistory() }
        }

        // Empty View
        binding.viewEmptyState.setOnActionClickListener {
            // The empty-state action and the toolbar add button both lead to the same gated
            // picker.
            openWeightPicker()
        }

        // Add New Entry Action
        binding.toolbar.addActionButton(R.drawable.ic_add_primary) {
            openWeightPicker()
        }

        // No Internet View
        binding.viewNoInternet.setOnActionClickListener {
            viewModel.safeVmLaunch { viewModel.loadWeightHistory() }
        }

        val itemsOwner = viewLifecycleOwner
        // With STARTED, collection stops while the view is stopped and restarts on start. Because
        // items is a StateFlow, the restart delivers the latest list at once.
        val itemsFlow = viewModel.items.flowWithLifecycle(itemsOwner.lifecycle, Lifecycle.State.STARTED)
        itemsOwner.lifecycleScope.launch {
            itemsFlow.collect { list ->
                adapter.submitList(list)

                // The empty view shows only when the submitted list has no entries, for example
                // after the last one is deleted.
                binding.viewEmptyState.isVisible = list.isEmpty()
            }
        }

        val loadingOwner = viewLifecycleOwner
        val loadingFlow = viewModel.loadingState.flowWithLifecycle(loadingOwner.lifecycle, Lifecycle.State.STARTED)
        loadingOwner.lifecycleScope.launch {
            loadingFlow.collect { isRefreshing ->
                binding.swipeRefresh.isRefreshing = isRefreshing
            }
        }

        launchAndRepeatWhileStarted(viewModel.networkState) {
            binding.viewNoInternet.isVisible = it.not()
        }
    }

    /**
     * Opens the weight picker on a weight of 74.0 in the list's unit, for a user the freemium gate lets in (else its
     * unlock flow), as app.weight.history.WeightHistoryClickHandler kind 0 and WeightHistoryAction kinds 2/3 do.
     */
    private fun openWeightPicker() {
        freemiumManager.runIfUnlocked(app.analytics5.AnalyticsEvent2.WEIGHT_HISTORY) {
            val args = app.shared.AppUtils.createUserFieldArgs(app.fasting.model.ProfileField.WEIGHT, viewModel.weightUnit, 74.0)
            findNavController().safeNavigate(R.id.action_wight_history_to_user_field_picker_compose, args)
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so clearing it drops the RecyclerView's link before the
        // view is destroyed.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun createBinding(container: ViewGroup?): WeightHistoryFragmentBinding {
        val inflater = layoutInflater
        // Without a container the layout is inflated with no parent. Otherwise the container
        // supplies layout params, and attachToRoot false leaves adding the view to the fragment.
        return if (container == null) {
            WeightHistoryFragmentBinding.inflate(inflater)
        } else {
            WeightHistoryFragmentBinding.inflate(inflater, container, false)
        }
    }
}
