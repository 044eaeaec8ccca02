/*
 * Watches a value that EmptyStateCheck derives from the two pager states and passes each emitted
 * value to the mapper through a FlowEmitter. A snapshotFlow never completes, so collect suspends
 * until the calling scope is cancelled.
 */
package app.journal2

import androidx.compose.runtime.snapshotFlow
import app.ui7.FlowEmitter
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class CollectMappedCoroutine(
    private val source: PagerState,
    private val target: PagerState,
    private val mapper: Function1<Any?, Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow reruns the block whenever snapshot state it read changes and emits only
        // values that differ from the previous one.
        val flow = snapshotFlow(
            EmptyStateCheck(
                source,
                target,
                0
            )
        )

        flow.collect(
            FlowEmitter(1, mapper)
        )
    }
}
