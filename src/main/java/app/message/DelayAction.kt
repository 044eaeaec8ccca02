/*
 * A PriorityHolder with HIGH priority whose resolve only suspends for delayMillis, so it holds
 * back whatever is handled after it.
 */
package app.message

import app.download.Priority
import app.download.PriorityHolder
import kotlinx.coroutines.delay

class DelayAction(
    private val delayMillis: Long,
) : PriorityHolder {

    private val importance = Priority.HIGH

    override suspend fun resolve() {
        delay(delayMillis)
    }

    override fun priority(): Priority = importance
}
