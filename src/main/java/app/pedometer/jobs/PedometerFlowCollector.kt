/*
 * Turns each emission of an arbitrary flow into a refresh of the service's pedometer steps. When
 * the flag is set, the flow is conflated first.
 */
package app.pedometer.jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import tech.torravel.fastingapp.ui.pedometer.PedometerService

class PedometerFlowCollector(
    private val flow: Flow<Any>,
    private val isAfterLollipop: Boolean,
    private val service: PedometerService,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With conflate, emissions that arrive during a slow update are dropped except the latest,
        // so a backlog causes one refresh instead of many.
        val resultFlow = if (isAfterLollipop) flow.conflate() else flow
        // Emitted values are ignored, so any emission simply triggers a refresh.
        resultFlow.collect { service.updatePedometerSteps() }
    }
}
