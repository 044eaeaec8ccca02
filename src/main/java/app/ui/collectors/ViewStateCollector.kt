package app.ui.collectors

import app.download.LoaderManager
import app.download.PriorityHolder
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects flow values and hands each one to [target]; [kind] selects how the value is applied.
 */
class ViewStateCollector(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {
    /**
     * Kinds 2 and 20 are the ones whose classes compile. The other kinds, the channel
     * constructor of kind 1 and the last branch moved whole to ViewStateCollectorPending; they
     * move back here when their screens compile. Until then they end in
     * NoWhenBranchMatchedException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Suspends until the channel accepts the signal, which holds back the upstream flow.
            2 -> {
                (target as Channel<Unit>).send(value as Unit)
            }

            20 -> {
                coroutineContext.ensureActive()
                (target as LoaderManager).dispatchStrategy(value as PriorityHolder)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
