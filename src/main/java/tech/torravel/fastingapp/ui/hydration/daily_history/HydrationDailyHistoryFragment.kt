/*
 * Shows one day's logged drinks in a list and lets the user delete an entry or add a new one. It
 * gets its data and navigation from HydrationHistoryViewModel. onViewCreated starts three
 * collectors on the view lifecycle scope: one feeds the daily list into the adapter, one turns
 * navigation events into NavController calls, and one shows or hides the add button. Deletes come
 * back from the adapter through onDeleteClick, which logs an analytics event before handing the
 * entry to the view model. The add button and the notification prompt result both end in
 * viewModel.onLogClick.
 */
package tech.torravel.fastingapp.ui.hydration.daily_history

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.distinctUntilChanged
import dagger.hilt.android.AndroidEntryPoint
import hydration.dailyhistory.DailyHistoryAdapter
import decoration.DividerDecoration
import app.hydration.history.HydrationBaseFragment
import app.bindings.ReferenceCallbackAdapter
import hydration.model.DailyHistory
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import listeners.OnDeleteClickListener
import app.notification.permission.NotificationPermissionManager
import app.binding.HydrationDailyHistoryBinding
import tech.torravel.fastingapp.ui.hydration.HydrationHistoryViewModel

@AndroidEntryPoint
class HydrationDailyHistoryFragment :
    HydrationBaseFragment<HydrationDailyHistoryBinding>(),
    OnDeleteClickListener<DailyHistory> {

    @Inject
    lateinit var dailyHistoryHelper: NotificationPermissionManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * and outlives each recreated view.
     */
    private val viewModel by viewModels<HydrationHistoryViewModel>()

    /**
     * Lazy, so the adapter is built on first use in onViewCreated and then kept for later view
     * recreations of this same fragment instance. It passes this fragment as the delete listener.
     * A drink's tap opens it for editing (ReferenceCallbackAdapter kind 26).
     */
    private val adapter by lazy { DailyHistoryAdapter(this, ReferenceCallbackAdapter(26, this)) }

    override fun onResume() {
        super.onResume()

        // Registered again on every onResume, but a new listener for the same key replaces the
        // previous one, so the handler never stacks up. A result posted under this key is handled
        // the same way as a tap on the add button.
        setFragmentResultListener("key_notification_prompt") { _, _ ->
            viewModel.onLogClick()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            rvHistory.adapter = adapter
            rvHistory.addItemDecoration(DividerDecoration(requireContext()))

            // flowWithLifecycle collects only while the view is at least STARTED, so updates pause
            // in the background and resume on return. distinctUntilChanged drops a re-emitted list
            // that equals the last one, so no redundant diff is submitted.
            val dailyHistoryFlow = viewModel.dailyHistory
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
            // Runs on the view lifecycle scope, so the collector is cancelled with the view and a
            // fresh one starts when the view is recreated.
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                dailyHistoryFlow.collect { dailyHistory ->
                    adapter.submitList(dailyHistory)
                }
            }

            btnAddLiquid.setOnClickListener {
                viewModel.onLogClick()
            }

            // Duplicates are not filtered here, because dropping equal events would swallow a
            // second navigation to the same destination.
            val navigationFlow = viewModel.navigationEvents
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                navigationFlow.collect { direction ->
                    findNavController().navigate(direction)
                }
            }

            // Only a change in visibility reaches the button; a repeated true or false is dropped.
            val addButtonVisibilityFlow = viewModel.isAddButtonVisible
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
            viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
                addButtonVisibilityFlow.collect { isVisible ->
                    btnAddLiquid.isVisible = isVisible
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter makes the RecyclerView unregister from it, so the adapter, which
        // the lazy property keeps for the next view, holds no link to the destroyed view.
        binding.rvHistory.adapter = null
        super.onDestroyView()
    }

    override fun onDeleteClick(item: DailyHistory) {
        // The click is logged before the view model handles the deletion, so every delete tap is
        // recorded whatever the outcome.
        analyticsTracker.trackEvent("hydration_history__delete__click")
        viewModel.onDeleteLogClick(item)
    }

    // Inflates the binding through its generated static inflate method
    override fun createBinding(group: ViewGroup?): HydrationDailyHistoryBinding {
        val inflater = layoutInflater
        // With no parent, the one-argument inflate is looked up. With a parent, the three-argument
        // form is called with attachToParent false, so the root is not added to the parent here.
        return if (group == null) {
            // invoke gets a null receiver because inflate is static, and its Object result is cast
            // back to the binding type. A missing method or a failing inflate surfaces as a
            // reflection exception.
            HydrationDailyHistoryBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as HydrationDailyHistoryBinding
        } else {
            HydrationDailyHistoryBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, inflater, group, false) as HydrationDailyHistoryBinding
        }
    }
}
