/*
 * Waits delayTime, then flushes the shared batch to the producer. BatchingCollector launches one
 * of these for each emit that leaves the batch below maxBatchSize, and cancels it when the next
 * item arrives.
 */
package app.pedometer.util

import kotlin.time.Duration
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex

class BatchFlushDelayed(
    private val delayTime: Duration,
    private val batch: MutableList<Any>,
    private val scope: ProducerScope<List<Any>>,
    private val mutex: Mutex
) {
    suspend fun invoke() {
        delay(delayTime)
        BatchedEventFlow.flushBatch(batch, scope, mutex)
    }
}
