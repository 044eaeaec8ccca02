/*
 * Collects the weight history list flow into the list branch of the collector, first passing it
 * through requiresRemeasure when shouldSetDefaultWeight is true.
 */
package app.weight.history

import coroutine.core.requiresRemeasure
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.profile.weight.WeightHistoryFragment

internal suspend fun WeightHistoryListJob(
    stateFlow: Flow<List<WeightHistoryItem>>,
    shouldSetDefaultWeight: Boolean,
    fragment: WeightHistoryFragment,
) {
    val flow = if (shouldSetDefaultWeight) stateFlow.requiresRemeasure() else stateFlow
    flow.collect(WeightHistoryCollector(fragment, 0))
}
