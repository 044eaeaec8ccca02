package app.pedometer.util

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BatchedEventFlow(
    private val events: Flow<Any>,
    private val maxBatchSize: Int,
    private val delayTime: Duration
) {

    suspend fun invoke(scope: ProducerScope<List<Any>>) {
        val mutex = Mutex()
        val jobHolder = Ref.ObjectRef<Job?>()
        val batch = mutableListOf<Any>()

        // Returns only after the upstream flow completes.
        events.collect(BatchingCollector(jobHolder, mutex, batch, maxBatchSize, scope, delayTime))

        // Cancels the pending timer and flushes the leftovers so the last partial batch is still
        // sent.
        jobHolder.element?.cancelAndJoin()
        flushBatch(batch, scope, mutex)
    }

    companion object {
        suspend fun flushBatch(batch: MutableList<Any>, scope: ProducerScope<List<Any>>, mutex: Mutex) {
            // An empty batch sends nothing.
            if (batch.isEmpty()) return

            // Takes a copy and clears the shared list under the lock before sending, so a cancelled
            // send cannot leave delivered items in the shared list.
            val batchSnapshot = mutex.withLock {
                batch.toList().also { batch.clear() }
            }
            scope.send(batchSnapshot)
        }
    }
}
