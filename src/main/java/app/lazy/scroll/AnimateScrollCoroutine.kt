/*
 * Builds a ScrollStep from the scrolling state, the item's mutex and receiver, and a ScrollAction
 * wrapping the item and block. It runs that step in a child scope through coroutineScope, which
 * returns only after the step and its children finish.
 */
package app.lazy.scroll

import app.core.ScrollStep
import app.core.ScrollingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class AnimateScrollCoroutine(
    private val item: CaptureWindowContinuation,
    private val offset: ScrollingState,
    private val block: (Int, Int) -> Unit
) {
    suspend fun invoke(scope: CoroutineScope) {
        val receiver = item.receiver
        val mutex = item.mutex
        coroutineScope(ScrollStep(offset, mutex, ScrollAction(item, block), receiver))
    }
}
