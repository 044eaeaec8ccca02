/*
 * Forwards every list, null included, from the wrapped treat-days flow to the given collector in
 * order until that flow completes.
 */
package app.fasting.usecase

import kotlinx.coroutines.flow.FlowCollector
import java.time.DayOfWeek
import kotlinx.coroutines.flow.Flow

class FastingStateFlowCollector(
    private val flow: Flow<List<DayOfWeek>?>
) {

    suspend fun invoke(collector: FlowCollector<List<DayOfWeek>?>) {
        flow.collect { typedCollector ->
            collector.emit(typedCollector)
        }
    }
}
