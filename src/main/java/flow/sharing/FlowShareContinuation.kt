package flow.sharing

import collectors.IndexedFlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into a collector bound to [errorReporter].
 * When [shared] is set, the flow is first passed through [distinctUntilChanged].
 */
class FlowShareContinuation(
  private val flow: Flow<Any>,
  private val shared: Boolean,
  private val errorReporter: SessionState
) {
  suspend fun invoke(scope: CoroutineScope) {
    val flowToShare = if (shared) {
      flow.distinctUntilChanged()
    } else {
      flow
    }

    // Suspends until the chosen flow completes. Each invoke builds a fresh collector, so every
    // call collects from the start.
    flowToShare.collect(IndexedFlowCollector(21, errorReporter))
  }
}
