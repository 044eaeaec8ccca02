/*
 * Drives a press tracker and two optional callbacks. It resets the tracker, takes the first
 * measure step and calls release on it, and passes that step's offset to previousValue. It then
 * waits on the main pass. A null result cancels the tracker; otherwise it releases the step and
 * the tracker and hands the end offset to functionName.
 */
package app.lazy.scroll

import app.functions.Action
import app.geometry.OffsetValue
import app.input.EventPass
import app.input.PointerAwaitScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LayoutUpdateCoroutine(
    private val scope: CoroutineScope,
    private val previousValue: Action,
    private val functionName: ((OffsetValue) -> Unit)?,
    private val pressTracker: PressTracker,
) {
    // Waits for a press, then for it to be released or cancelled
    suspend fun invoke(scopeArg: PointerAwaitScope) {
        scope.launch { pressTracker.reset() }

        val measureStep = measureNode(
            step = scopeArg
        )
        measureStep.release()

        // The check is by identity, so only the UnsetAction object itself skips the down callback.
        if (previousValue !== UnsetAction) {
            scope.launch {
                previousValue.invoke(pressTracker, OffsetValue(measureStep.offset))
            }
        }

        val layoutStep = switchToMain(scopeArg, EventPass.Main)

        if (layoutStep == null) {
            scope.launch { pressTracker.cancel() }
        } else {
            layoutStep.release()
            // This tracker update is launched and not awaited, so functionName can run before it
            // completes.
            scope.launch { pressTracker.release() }
            functionName?.invoke(OffsetValue(layoutStep.offset))
        }
    }
}
