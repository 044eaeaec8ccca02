package app.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

class LoaderManager {
    val scope: kotlinx.coroutines.CoroutineScope = CoroutineScope(Dispatchers.Default)

    var job: Job? = null
    /**
     * One channel per Priority entry, so every ordinal used in dispatchStrategy is a valid index.
     */
    val loaders: ArrayList<Channel<PriorityHolder>> =
        ArrayList<Channel<PriorityHolder>>(Priority.entries.size).apply {
            repeat(Priority.entries.size) {
                add(Channel(5))
            }
        }

    /**
     * Cancels the running job, if any, and starts a new one that
     * receives strategies from all loader channels and runs them one by one.
     */
    suspend fun startLoaders() {
        // Cancel any existing job
        this.job?.cancel(null)
        // Restart fresh
        job = scope.launch {
            try {
                while (true) {
                    // Take the first strategy available on any channel
                    val next = select<PriorityHolder> {
                        // Clauses are registered in Priority order; when several channels are
                        // ready at once, select favours the earliest clause.
                        for (loader in loaders) {
                            loader.onReceive { it }
                        }
                    }
                    // Run the received strategy
                    try {
                        next.resolve()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // A strategy that fails is skipped so the loop keeps serving the others
                    }
                    // Let other coroutines run before taking the next strategy
                    yield()
                }
            } finally {
                if (!scope.isActive)
                    for (channel in loaders)
                        channel.close(null)
            }
        }
    }

    fun dispatchStrategy(strategy: PriorityHolder) {
        // Routes the strategy to the channel matching its priority's ordinal.
        loaders[strategy.priority().ordinal].trySendBlocking(strategy)
    }
}
