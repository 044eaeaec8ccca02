/*
 * Drives the category screen from two flows. Boolean values from ObserveBookmarkStateCoroutine can
 * trigger an adapter retry. Paging load states from ObserveLoadStatesCoroutine choose between the
 * no-connection state, a favorites empty state and the plain list. Every emission first checks
 * that the coroutine is still active.
 */
package app.insights.category

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.core2.NetworkChecker
import fasteasy.dailyburn.fastingtracker.R
import java.net.UnknownHostException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import app.binding.FragmentInsightsCategoryBinding
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryFragment
import tech.torravel.fastingapp.ui.widgets.EmptyStateView

// kind 0 collects a Boolean flow, any other kind collects the adapter's load states
class LoadStateListener(private val fragment: InsightsCategoryFragment, private val kind: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                currentCoroutineContext().ensureActive()
                if ((value as Boolean) == false) {
                    // A false value retries failed loads, and true is ignored.
                    fragment.adapter.retry()
                }
            }

            else -> {
                currentCoroutineContext().ensureActive()
                val state: CombinedLoadStates = value as CombinedLoadStates
                val binding: FragmentInsightsCategoryBinding = fragment.binding
                // The alternative view is shown before the decision is made, and only the final
                // branch hides it again.
                binding.viewAlternativeState.isVisible = true
                // Takes the first error in the order prepend, append, refresh. For example, an
                // append error hides a refresh error, and null means no load failed.
                val loadState: LoadState.Error? =
                    if (state.prepend is LoadState.Error) {
                        state.prepend as LoadState.Error
                    } else {
                        if (state.append is LoadState.Error) {
                            state.append as LoadState.Error
                        } else {
                            if (state.refresh is LoadState.Error) {
                                state.refresh as LoadState.Error
                            } else {
                                null
                            }
                        }
                    }
                val itemCount: Int = fragment.adapter.itemCount
                // Counts as empty only when the source refresh has finished, appending has reached
                // the end and the adapter holds zero items.
                val isEmpty: Boolean =
                    state.source.refresh is LoadState.NotLoading && state.append.endOfPaginationReached && itemCount == 0
                val context = fragment.requireContext()
                val isOffline = !NetworkChecker(context).isOnline()
                // An UnknownHostException in the chosen error, or having no network at all, shows
                // the no-connection state before any other case is checked.
                if ((loadState?.error as? UnknownHostException != null) || isOffline) {
                    fragment.showNoConnectionState()
                } else if (loadState == null && isEmpty && fragment.viewModel.getCategoryId() == "-1") {
                    binding.recyclerView.isVisible = false
                    val alternativeStateView: EmptyStateView = binding.viewAlternativeState
                    alternativeStateView.isGone = false
                    alternativeStateView.image =
                        androidx.core.content.ContextCompat.getDrawable(
                            fragment.requireContext(), R.drawable.img_empty_favorites
                        )
                    alternativeStateView.title = alternativeStateView.resources.getString(
                        R.string.insights_favorites_empty_state_title
                    )
                    alternativeStateView.buttonTitle =
                        alternativeStateView.resources.getString(R.string.insights_open)
                    alternativeStateView.setOnActionClickListener {
                        InsightsClickAction(fragment, 1)(it) }
                } else {
                    // Every other case, including non-network errors, shows the list.
                    binding.recyclerView.isVisible = true
                    binding.viewAlternativeState.isGone = true
                }
            }
        }
    }
}
