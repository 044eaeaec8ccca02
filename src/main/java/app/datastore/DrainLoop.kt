package app.datastore

import app.database2.DrainContext
import kotlinx.coroutines.ensureActive

internal suspend fun drainLoop(context: DrainContext) {
    val counter = context.counter.get()
    // Callers must count a queued message before draining; zero here means nothing to handle.
    check(counter > 0)
    // Handles queued messages until the pending count drops to zero
    while (true) {
        context.scope.coroutineContext.ensureActive()
        context.action(context.channel.receive())
        val key = context.counter.decrementAndGet()
        if (key == 0)
            break
    }
}
