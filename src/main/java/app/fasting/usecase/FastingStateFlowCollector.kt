package app.fasting.usecase

import kotlinx.coroutines.flow.FlowCollector
import flows.SourceFlow

class FastingStateFlowCollector(
    private val flow: SourceFlow<FastingState>
) {

    /**
     * Forwards each FastingState from the source flow to collector, unchanged and in order.
     */
    suspend fun invoke(collector: FlowCollector<FastingState>) {
        flow.collect { typedCollector ->
            collector.emit(typedCollector)
        }
    }
}
