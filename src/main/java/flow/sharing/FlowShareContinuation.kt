package flow.sharing

import collectors.IndexedFlowCollector
import coroutine.core.l0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into a collector bound to [errorReporter].
 * When [shared] is set, the flow is first passed through [l0_2.I1].
 */
class FlowShareContinuation(
  private val flow: Flow<Any>,
  private val shared: Boolean,
  private val errorReporter: SessionState
) {
  suspend fun invoke(scope: CoroutineScope) {
    val flowToShare = if (shared) {
      l0_2.I1(flow)
    } else {
      flow
    }

    // Suspends until the chosen flow completes. Each invoke builds a fresh collector, so every
    // call collects from the start.
    flowToShare.collect(IndexedFlowCollector(21, errorReporter))
  }
}
