/*
 * Has the same shape as the list job, but routes the refreshing-state flow to the collector's
 * swipe-refresh branch.
 */
package app.weight.history

import coroutine.core.requiresRemeasure
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.weight.WeightHistoryFragment

internal suspend fun WeightHistoryRefreshJob(
    stateFlow: Flow<Boolean>,
    shouldSetDefaultWeight: Boolean,
    fragment: WeightHistoryFragment,
) {
    val flow = if (shouldSetDefaultWeight) stateFlow.requiresRemeasure() else stateFlow
    flow.collect(WeightHistoryCollector(fragment, 1))
}
