/*
 * Waits 1000 ms, then calls ActivityClassResolver.animateIn with 1.0f. Cancellation during the
 * delay skips the call.
 */
package app.pager

import app.activity.ActivityClassResolver
import app.click.ClickHandler
import kotlinx.coroutines.delay

class DelayedStartCoroutine(
    private val controller: ClickHandler,
) {
    suspend fun invoke() {
        delay(1000L)
        ActivityClassResolver.animateIn(controller, 1.0f)
    }
}
