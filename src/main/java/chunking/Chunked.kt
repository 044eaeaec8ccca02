package chunking

import kotlin.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Groups the values of this flow into lists: a list is emitted once it holds [maxSize] values or
 * [timeout] after its first value, whichever comes first; the rest is emitted when the flow ends.
 */
fun <T> Flow<T>.chunked(maxSize: Int, timeout: Duration): Flow<List<T>> = channelFlow {
    val buffer = mutableListOf<T>()
    val lock = Mutex()
    var timer: Job? = null

    suspend fun SendChannel<List<T>>.flush() {
        timer?.cancel()
        timer = null
        if (buffer.isNotEmpty()) {
            send(buffer.toList())
            buffer.clear()
        }
    }

    collect { value ->
        lock.withLock {
            buffer.add(value)
            if (buffer.size >= maxSize) {
                channel.flush()
            } else if (timer == null) {
                timer = launch {
                    delay(timeout)
                    lock.withLock {
                        timer = null
                        channel.flush()
                    }
                }
            }
        }
    }
    lock.withLock { channel.flush() }
}
