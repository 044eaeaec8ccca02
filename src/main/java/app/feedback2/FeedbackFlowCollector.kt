/*
 * Collects the given flow into a FeedbackStateCollector bound to the view model, first passing it
 * through I1() when ioDispatch is true.
 */
package app.feedback2

import coroutine.core.I1
import gq.i_2

internal class FeedbackFlowCollector(
    private val flow: i_2<*>,
    private val ioDispatch: Boolean,
    private val viewModel: FeedbackViewModel,
) {
    suspend fun collect() {
        val sourceFlow = if (ioDispatch) flow.I1() else flow
        sourceFlow.d(FeedbackStateCollector(viewModel, 1))
    }
}
