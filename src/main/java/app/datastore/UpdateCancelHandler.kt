/*
 * A callback for a message and an optional cause. An UpdateMessage has its deferred job failed
 * with the cause, or with a new CancellationException when the cause is null. Other messages are
 * ignored.
 */
package app.datastore

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

internal object UpdateCancelHandler : Function2<DataMessage, Throwable?, Unit> {
    override fun invoke(msg: DataMessage, cause: Throwable?) {
        if (msg is UpdateMessage) {
            val exception = cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
            (msg.job as CompletableDeferred<*>).completeExceptionally(exception)
        }
    }
}
