package app.feedback2

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

internal class FeedbackFlowCollector(
    private val flow: Flow<*>,
    private val ioDispatch: Boolean,
    private val viewModel: FeedbackViewModel,
) {
    suspend fun collect() {
        // When ioDispatch is false the flow is collected as given.
        val sourceFlow = if (ioDispatch) flow.distinctUntilChanged() else flow
        sourceFlow.collect(FeedbackStateCollector(viewModel, 1))
    }
}
