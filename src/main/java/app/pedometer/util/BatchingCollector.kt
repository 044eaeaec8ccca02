/*
 * Gathers events into a batch shared under mutex and sends it to the producer channel as soon as
 * it reaches maxBatchSize, or after delayTime with no newer item. Each emit cancels the timer job
 * kept in jobHolder, so the wait restarts from the latest item.
 */
package app.pedometer.util

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BatchingCollector(
    private val jobHolder: Ref.ObjectRef<Job?>,
    private val mutex: Mutex,
    private val batch: MutableList<Any>,
    private val maxBatchSize: Int,
    private val scope: ProducerScope<List<Any>>,
    private val delayTime: Duration
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Stop the pending delayed flush before adding the new item
        jobHolder.element?.cancelAndJoin()

        mutex.withLock {
            batch.add(value)
        }

        // With maxBatchSize 3, the third item flushes at once and no timer is launched.
        if (batch.size >= maxBatchSize) {
            BatchedEventFlow.flushBatch(batch, scope, mutex)
        } else {
            jobHolder.element = scope.launch {
                BatchFlushDelayed(delayTime, batch, scope, mutex).invoke()
            }
        }
    }
}
