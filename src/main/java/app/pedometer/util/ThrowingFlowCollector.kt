package app.pedometer.util

import androidx.compose.runtime.State
import app.state4.ViewModelHelper

class ThrowingFlowCollector(
    private val viewModel: ViewModelHelper<*, *, *>,
    private val collectorState: State<suspend (Any?) -> Unit>
) {
    suspend fun invoke() {
        val events = viewModel.events
        // The handler is read for each event, so later collectorState updates reach this collection.
        val handler = collectorState.value
        events.collect { event -> collectorState.value(event) }
    }
}
