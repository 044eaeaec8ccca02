/*
 * Collects a flow into a ViewStateCollector built with 8 and the meal tracker view model. With
 * isDelayCollectionFlow set, distinctUntilChanged drops consecutive equal values so the collector
 * sees only changes.
 */
package app.dashboard

import app.ui.collectors.ViewStateCollector
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.dashboard.MealTrackerViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

class MealTrackerCollector(
    private val flowToCollect: Flow<Any?>,
    private val isDelayCollectionFlow: Boolean,
    private val viewModel: MealTrackerViewModel
) {
    suspend fun collectFlow() {
        val sharedFlowOrigin: Flow<Any?> = if (isDelayCollectionFlow) {
            flowToCollect.distinctUntilChanged()
        } else {
            flowToCollect
        }
        val viewStateCollector = ViewStateCollector(8, viewModel)

        sharedFlowOrigin.collect(viewStateCollector)
    }
}
