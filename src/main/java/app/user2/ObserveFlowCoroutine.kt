/*
 * Collects the given flow until it completes, handing each value to a FlowDispatcher built from
 * the caller's collector and the ObserveTarget.
 */
package app.user2

import app.flow3.FlowDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveFlowCoroutine(
    private val repository: Flow<Any?>,
    private val apiRepository: ObserveTarget,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        repository.collect(
            FlowDispatcher(
                collector = collector,
                apiRepository = apiRepository,
            ),
        )
    }
}
