/*
 * Runs a mutation under a MutatorMutex. It first claims the current-mutator slot by priority,
 * cancelling the mutation it displaces, then runs the mutation while holding the mutex and frees
 * the slot afterwards.
 */
package app.content

import androidx.compose.animation.core.MutatePriority
import androidx.compose.animation.core.MutationInterruptedException
import androidx.compose.animation.core.MutatorMutex
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class MutatorQueueLambda<R>(
    private val source: MutatePriority,
    private val mutatorQueue: MutatorMutex,
    private val mutation: suspend () -> R
) : suspend (CoroutineScope) -> R {

    override suspend fun invoke(scope: CoroutineScope): R {
        // Requires a Job in the caller's context; without one, the !! throws.
        val mutator = MutatorMutex.Mutator(source, scope.coroutineContext[Job]!!)
        val currentMutator = mutatorQueue.currentMutator
        // Takes over from the running mutation unless that one has a higher priority.
        while (true) {
            val oldMutator = currentMutator.get()
            // An equal priority does not throw, so a new mutation replaces a running one of the
            // same priority.
            if (oldMutator != null && mutator.priority < oldMutator.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // The loop retries if another mutator changed the slot between the read and the swap.
            if (currentMutator.compareAndSet(oldMutator, mutator)) {
                if (oldMutator != null) {
                    oldMutator.job.cancel(MutationInterruptedException())
                }
                break
            }
        }
        return mutatorQueue.mutex.withLock {
            try {
                mutation()
            } finally {
                // The slot is cleared only if it still holds this mutator, which leaves a newer
                // one in place.
                currentMutator.compareAndSet(mutator, null)
            }
        }
    }
}
