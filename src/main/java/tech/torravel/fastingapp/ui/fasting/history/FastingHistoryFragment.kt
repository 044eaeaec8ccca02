/*
 * Lists stored fasts and lets the user delete or edit them. The list comes only from
 * FastingHistoryViewModel.historyFlow, and each emission is submitted to the adapter. The adapter
 * gets this fragment as its ValueCallback2, whose accept asks the view model to delete. It also
 * gets onItemClicked, which opens the editor. A deletion therefore appears on screen only when the
 * flow emits again.
 */
package tech.torravel.fastingapp.ui.fasting.history

import app.history.adapter.FastingHistoryAdapter
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import callback.ValueCallback2
import dagger.hilt.android.AndroidEntryPoint
import decoration.DividerDecoration
import fasting.Fasting
import fasteasy.dailyburn.fastingtracker.R
import app.history.HiltHistoryFragment
import app.history.FastingHistoryClickHandler
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.binding.FragmentFastingHistoryBinding
import app.analytics5.ZenletoUnlockGate

@AndroidEntryPoint
class FastingHistoryFragment : HiltHistoryFragment<FragmentFastingHistoryBinding>(), ValueCallback2<Fasting> {

    @Inject
    lateinit var zenletoUnlockGate: ZenletoUnlockGate

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private val viewModel by viewModels<FastingHistoryViewModel>()
    /**
     * Lazy and held by the fragment, not the view, so the same adapter and its list outlive a
     * destroyed view and are set on each new RecyclerView.
     */
    private val adapter: FastingHistoryAdapter by lazy { FastingHistoryAdapter(this, ::onItemClicked) }

    override fun accept(item: Fasting) {
        analyticsTracker.trackEvent("fasting_history__delete__click")
        viewModel.deleteFasting(item)
    }

    /**
     * A row's click (the member ReferenceCallbackAdapter kind 23 names, with that kind's body): a stored fast
     * opens in the editor.
     */
    fun onItemClicked(fasting: Fasting) {
        // A fast without an id is ignored: no analytics event and no navigation.
        val fastingId = fasting.id ?: return
        analyticsTracker.trackEvent("fasting_history__edit__click")
        NavHostFragment.findNavController(this).navigate(R.id.action_fasting_history_to_edit_fasting,
            bundleOf("arg_fasting_id" to fastingId, "arg_open_from_journal" to false))
    }

    override fun createBinding(container: ViewGroup?): FragmentFastingHistoryBinding {
        // Without a parent the view is inflated bare. With one, the parent's layout params apply
        // but attachToRoot is false, because the FragmentManager adds the view itself.
        if (container == null) {
            return FragmentFastingHistoryBinding.inflate(layoutInflater)
        }
        return FragmentFastingHistoryBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = binding

        // Hidden until the first list is committed, so the empty state does not flash before data
        // arrives.
        viewBinding.layoutEmptyState.isVisible = false

        analyticsTracker.trackEvent("fasting_history__screen__load")

        viewBinding.rvHistory.adapter = adapter
        viewBinding.rvHistory.addItemDecoration(DividerDecoration(requireContext()))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.historyFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { result ->
                    adapter.submitList(result) {
                        // Runs after the diff is committed: an empty list shows the empty state
                        // and any other list hides it.
                        viewBinding.layoutEmptyState.isVisible = result.isEmpty()
                    }
                }
        }

        binding.collapsingToolbar.addActionButton(R.drawable.ic_add_primary) {
            FastingHistoryClickHandler(this, 2)()
        }
    }
}
