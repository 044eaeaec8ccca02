package app.errors

import kotlin.coroutines.cancellation.CancellationException

/**
 * Rethrows [exception] when it is a coroutine cancellation, so a catch-all keeps cancellation
 * working.
 */
fun rethrowIfCancelled(exception: Throwable) {
    if (exception is CancellationException) throw exception
}
