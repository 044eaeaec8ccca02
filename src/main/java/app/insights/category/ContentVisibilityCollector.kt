/*
 * Passes loaded category content to the fragment's adapter and then shows the list in place of the
 * alternative state view. ObserveContentCoroutine feeds it each state.
 */
package app.insights.category

import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryFragment

class ContentVisibilityCollector(
    private val fragment: InsightsCategoryFragment,
) : FlowCollector<InsightsStateBase> {

    override suspend fun emit(value: InsightsStateBase) {
        // Throws if the collecting coroutine was cancelled, so the UI is not touched after
        // cancellation.
        currentCoroutineContext().ensureActive()
        when (value) {
            is ContentLoaded -> {
                fragment.adapter.submitData(value.pagingData)
                fragment.binding.apply {
                    recyclerView.isVisible = true
                    viewAlternativeState.isGone = true
                }
            }

            DefaultCategoryState.INSTANCE -> Unit
        }
    }
}
