/*
 * Waits 100 ms, then calls ActivityClassResolver.animateIn on the controller with 1.0f.
 */
package app.pager

import app.activity.ActivityClassResolver
import app.click.ClickHandler
import kotlinx.coroutines.delay

class DelayedCoroutine100(
    private val controller: ClickHandler,
) {
    suspend fun invoke() {
        delay(100L)
        ActivityClassResolver.animateIn(controller, 1.0f)
    }
}
