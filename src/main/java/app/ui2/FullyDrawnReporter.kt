/*
 * Queues callbacks. markFullyDrawn, under a lock, sets the reported flag, then runs and clears
 * every pending callback.
 */
package app.ui2

class FullyDrawnReporter(
    executor: AppComponent,
    reportFullyDrawn: ActivityLambda
) {

    private val lock = Any()

    private val pendingCallbacks = ArrayList<() -> Unit>()
    private var fullyDrawnListener: (() -> Unit)? = null

    private var reported = false

    fun markFullyDrawn() {
        synchronized(lock) {
            reported = true
            // Callbacks run while the lock is still held.
            pendingCallbacks.forEach { it() }
            pendingCallbacks.clear()
        }
    }
}
